// Stand-in for a coroutine library: hands a started block's later result to the completion (empty context).
package unnamed;

public final class RestrictedStartContinuation extends BaseContinuation {
    public RestrictedStartContinuation(Continuation completion) {
        super(completion);
    }

    /**
     * Has no step of its own: each resume returns the result it was given, unchanged.
     */
    @Override
    public Object invokeSuspend(Object result) {
        return result;
    }
}
