// Stand-in for a coroutine library: the context without elements.
package unnamed;

public final class EmptyCoroutineContext implements CoroutineContext {
    /**
     * One shared instance; the private constructor blocks any others.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public Object get(Object key) {
        // Every lookup misses, so no interceptor is found through this context.
        return null;
    }
}
