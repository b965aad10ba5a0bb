/*
 * Lazy value that runs its initializer outside any lock and takes the lock only to store the first
 * result.
 */
package unnamed;

public final class PublicationLazyValue implements LazyValue {
    public volatile Func0 initializer;
    public volatile Object value = SharedObject.DEFAULT;

    // Racing threads may each compute; the first value stored wins.
    @Override
    public Object getValue() {
        Func0 init = initializer;
        if (value == SharedObject.DEFAULT && init != null) {
            Object computed = init.invoke();
            synchronized (this) {
                if (value == SharedObject.DEFAULT) {
                    // Written before the initializer is cleared, and both fields are volatile, so
                    // a thread that finds the initializer null also sees this value.
                    value = computed;
                    initializer = null;
                }
            }
        }
        return value;
    }
}
