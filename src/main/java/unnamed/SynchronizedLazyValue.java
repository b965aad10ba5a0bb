package unnamed;

public final class SynchronizedLazyValue implements LazyValue {
    private Func0 initializer;
    private volatile Object value = SharedObject.DEFAULT;

    public SynchronizedLazyValue(Func0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != SharedObject.DEFAULT) {
            return current;
        }
        synchronized (this) {
            if (value == SharedObject.DEFAULT) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
