// Stand-in for a coroutine library: an unstarted block (empty context) that runs on its first resume.
package unnamed;

public final class RestrictedOperatorContinuation extends BaseContinuation {
    private final Continuation receiver;
    private final Func2 block;
    /**
     * Counts resumes: 0 before the first, 1 before the second, and any higher value after that.
     */
    private int label;

    public RestrictedOperatorContinuation(Continuation completion, Continuation receiver, Func2 block) {
        super(completion);
        this.receiver = receiver;
        this.block = block;
    }

    // First resume runs the block, the second passes the block's later result on.
    @Override
    public Object invokeSuspend(Object result) {
        switch (label++) {
            // Hands this continuation to the block and returns whatever the block returns,
            // directly.
            case 0: return block.invoke(receiver, this);
            case 1: return result;
            // A third resume ends up here because label has already passed 1.
            default: throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
