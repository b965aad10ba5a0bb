// Stand-in for a coroutine library: a context element that runs resumptions on an executor.
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationInterceptor implements CoroutineContext {
    private final Executor executor;

    public ContinuationInterceptor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public Object get(Object key) {
        // Matches only SharedHelpers.interceptorKey, compared by identity; every other key gives
        // null.
        return key == SharedHelpers.interceptorKey ? this : null;
    }

    public void dispatch(Runnable task) {
        // Whether the task runs at once or on another thread depends on the executor.
        executor.execute(task);
    }
}
