// Stand-in for a coroutine library: a step with its own context and a cached intercepted delegate.
package unnamed;

public abstract class ContinuationImpl extends BaseContinuation {
    private final CoroutineContext context;
    /**
     * Public and null at first; nothing in this class assigns it.
     */
    public Continuation intercepted;

    public ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
