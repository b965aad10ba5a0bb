// Stand-in for saved state: savers (id 27: save/restore functions, id 1: SaveableHolder) and the registry (id 0).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MultiFunction implements ArgSaver {
    /**
     * Selects the role for every method; save and restore throw for id 0, and the registry methods
     * do not check it.
     */
    private final int id;
    /**
     * For id 0, the restored map from key to list of values, or null; for id 27, the save
     * function.
     */
    private final Object a;
    /**
     * For id 27, the restore function.
     */
    private final Object b;
    // Registry: values are lists, one item per provider of a key, consumed in order.
    private final Map<String, List<Func0>> providers = new LinkedHashMap<>();
    public boolean attachOnRecreation;

    public MultiFunction(int id, Object a, Object b) {
        if (id != 0 && id != 1 && id != 27) {
            throw new IllegalArgumentException("id " + id);
        }
        this.id = id;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object save(Object value) {
        if (id == 27) {
            // The save function receives this saver as its first argument.
            return ((Func2) a).invoke(this, value);
        }
        if (id == 1) {
            SaveableHolder h = (SaveableHolder) value;
            // Order is heightOffsetLimit, heightOffset, contentOffset; restore reads the same
            // positions back.
            return new ArrayList<>(List.of(h.heightOffsetLimit, h.heightOffset, h.contentOffset));
        }
        throw new IllegalArgumentException("not a saver");
    }

    @Override
    public Object restore(Object saved) {
        if (id == 27) {
            return ((Func1) b).invoke(saved);
        }
        if (id == 1) {
            List<?> l = (List<?>) saved;
            // Each element must be a Float, or the cast throws ClassCastException.
            return new SaveableHolder((Float) l.get(0), (Float) l.get(1), (Float) l.get(2));
        }
        throw new IllegalArgumentException("not a saver");
    }

    public Object consumeRestored(String key) {
        // Hands out the restored values for key one at a time in saved order and drops the key
        // once its list is empty; a saved list [x, y] under "k" gives x, then y, then null.
        List<?> values = a != null ? (List<?>) ((Map<?, ?>) a).get(key) : null;
        if (values == null || values.isEmpty()) {
            return null;
        }
        Object value = values.remove(0);
        if (values.isEmpty()) {
            ((Map<?, ?>) a).remove(key);
        }
        return value;
    }

    // Returns a Func0 that unregisters the provider.
    public Func0 registerProvider(String key, Func0 provider) {
        // Several providers may share a key; each joins the key's list in registration order.
        providers.computeIfAbsent(key, k -> new ArrayList<>()).add(provider);
        // Once the key's last provider is gone the list is absent, so calling a returned remover
        // after that throws NullPointerException.
        return () -> {
            List<Func0> list = providers.get(key);
            list.remove(provider);
            if (list.isEmpty()) {
                providers.remove(key);
            }
            return null;
        };
    }

    // Restored values nobody consumed are kept, then each key gets its providers' values.
    @SuppressWarnings("unchecked")
    public HashMap<String, Object> performSave() {
        // The copy leaves the restored map unchanged; a key that has providers overwrites any
        // leftover restored values under it.
        HashMap<String, Object> out = a != null ? new HashMap<>((Map<String, Object>) a) : new HashMap<>();
        for (Map.Entry<String, List<Func0>> e : providers.entrySet()) {
            ArrayList<Object> values = new ArrayList<>();
            for (Func0 provider : e.getValue()) {
                // Providers run now, in registration order, so the values reflect state at save
                // time.
                values.add(provider.invoke());
            }
            out.put(e.getKey(), values);
        }
        return out;
    }

    public void onAttach() {
        attachOnRecreation = true;
    }
}
