/*
 * Lazy value whose initializer runs at most once. getValue holds the instance lock while
 * computing, then drops the initializer, which is needed no more.
 */
package unnamed;

public final class SynchronizedLazyValue implements LazyValue {
    private Func0 initializer;
    private Object value = SharedObject.DEFAULT;

    public SynchronizedLazyValue(Func0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (value == SharedObject.DEFAULT) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
