// Stand-in for a coroutine library: an unstarted block that runs on its first resume.
package unnamed;

public final class OperatorContinuation extends ContinuationImpl {
    private final Func2 block;
    private final Continuation receiver;
    /**
     * Counts resumes; every invokeSuspend call moves it on by one, whatever the result.
     */
    private int label;

    public OperatorContinuation(Continuation completion, CoroutineContext context, Func2 block, Continuation receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    // First resume runs the block, the second passes the block's later result on.
    @Override
    public Object invokeSuspend(Object result) {
        switch (label++) {
            // The block gets this continuation, so it can resume it later; that second resume only
            // passes its result on.
            case 0: return block.invoke(receiver, this);
            case 1: return result;
            // A third resume reaches here and throws.
            default: throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
