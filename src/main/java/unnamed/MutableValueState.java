// Stand-in for a composition runtime's mutable state: a write tells the write observers.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MutableValueState implements ValueState {
    /**
     * Static and shared by every state; the copy-on-write list lets observers be added or removed
     * while a write walks it.
     */
    public static final List<Runnable> writeObservers = new CopyOnWriteArrayList<>();
    private final EqualityPolicy policy;
    /**
     * Volatile, so a read on another thread sees the latest write.
     */
    private volatile Object value;

    public MutableValueState(Object value, EqualityPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        Object old = this.value;
        this.value = value;
        // Observers run on the writing thread, and only when policy.equivalent says the old and
        // new values differ.
        if (!policy.equivalent(old, value)) {
            writeObservers.forEach(Runnable::run);
        }
    }
}
