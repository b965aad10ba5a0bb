// Stand-in for a UI toolkit's list view over a node's children.
package unnamed;

import java.util.AbstractList;
import java.util.Objects;

/**
 * A view that reads the live vector, so later changes show through; AbstractList makes add and set
 * throw.
 */
public class ChildList extends AbstractList {
    public final NodeVector vector;

    public ChildList(NodeVector vector) {
        this.vector = vector;
    }

    public Object get(int index) {
        // An index at or beyond size throws IndexOutOfBoundsException, even when content has spare
        // capacity.
        return vector.content[Objects.checkIndex(index, vector.size)];
    }

    public int size() {
        return vector.size;
    }
}
