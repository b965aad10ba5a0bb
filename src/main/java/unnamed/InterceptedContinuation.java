// Stand-in for a coroutine library: resumes a step through its context's interceptor.
package unnamed;

public final class InterceptedContinuation implements Continuation {
    private final ContinuationInterceptor interceptor;
    private final ContinuationImpl impl;

    public InterceptedContinuation(ContinuationInterceptor interceptor, ContinuationImpl impl) {
        this.interceptor = interceptor;
        this.impl = impl;
    }

    @Override
    public CoroutineContext getContext() {
        // The context is the wrapped step's own, so dispatching does not change it.
        return impl.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // The result is captured and the step resumes wherever the interceptor runs the lambda,
        // possibly on another thread; nothing resumes if dispatch never calls it.
        interceptor.dispatch(() -> impl.resumeWith(result));
    }
}
