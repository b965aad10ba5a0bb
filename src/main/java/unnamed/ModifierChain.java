// Stand-in for a UI toolkit's modifier: an immutable list of named elements.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModifierChain {
    /**
     * Null only on the root, where every walk stops, so the root's name and value never count.
     */
    private final ModifierChain previous;
    private final String name;
    private final Object value;

    ModifierChain(ModifierChain previous, String name, Object value) {
        this.previous = previous;
        this.name = name;
        this.value = value;
    }

    /**
     * Leaves this chain unchanged; the new link goes in front, so in get it shadows earlier
     * elements of the same name.
     */
    public ModifierChain then(String name, Object value) {
        return new ModifierChain(this, name, value);
    }

    public Object get(String name) {
        // Walks newest to oldest: EMPTY.then("a", 1).then("a", 2).get("a") gives 2, and a missing
        // name gives null.
        for (ModifierChain m = this; m.previous != null; m = m.previous) {
            if (m.name.equals(name)) {
                return m.value;
            }
        }
        return null;
    }

    // "name=value" for plain values, a packed colour as "name=#AARRGGBB", the name alone for anything else.
    public String toString() {
        List<String> parts = new ArrayList<>();
        for (ModifierChain m = this; m.previous != null; m = m.previous) {
            Object v = m.value;
            // Inserting at index 0 reverses the walk so the output runs oldest first; e.g. a Long
            // 0xFF000000L << 32 named "bg" prints "bg=#FF000000".
            parts.add(0, v instanceof Long ? m.name + "=#" + String.format("%08X", ((Long) v) >>> 32)
                    : v instanceof String || v instanceof Boolean || v instanceof Float || v instanceof Integer
                    || v instanceof Painter ? m.name + "=" + v : m.name);
        }
        return String.join(", ", parts);
    }
}
