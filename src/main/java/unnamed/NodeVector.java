// Stand-in for a UI toolkit's growable node array.
package unnamed;

import java.util.Arrays;

public class NodeVector {
    /**
     * Starts with room for 8; only indices below size hold items.
     */
    public Object[] content = new Object[8];
    public int size;

    public void add(Object item) {
        if (size == content.length) {
            // Doubling keeps adds amortised constant: the ninth add grows the array from 8 to 16.
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = item;
    }

    public void clear() {
        // Nulls the used slots so removed items can be collected; the array keeps its length.
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
