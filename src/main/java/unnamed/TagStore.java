package unnamed;

import java.util.HashMap;
import java.util.Map;

// A map guarded by its lock: a view model's tags, or the activity's view models by key.
public class TagStore {
    /**
     * HashMap does no locking, so readers and writers hold this lock, as createViewModel does.
     */
    public final Object lock = new Object();
    public final Map<String, Object> tags = new HashMap<>();
}
