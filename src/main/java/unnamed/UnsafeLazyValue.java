/*
 * Lazy value with no locking and no volatile fields, so only a single thread may read it.
 */
package unnamed;

public final class UnsafeLazyValue implements LazyValue {
    public Func0 initializer;
    public Object value = SharedObject.DEFAULT;

    @Override
    public Object getValue() {
        if (value == SharedObject.DEFAULT) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
