// Stand-in for a coroutine library: hands a started block's later result to the completion.
package unnamed;

public final class StartContinuation extends ContinuationImpl {
    public StartContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    /**
     * Returns the result untouched; only the context passed to the constructor sets it apart from
     * the restricted form.
     */
    @Override
    public Object invokeSuspend(Object result) {
        return result;
    }
}
