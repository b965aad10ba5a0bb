// Stand-in for a text layout library: the empty list of spans.
package unnamed;

import java.util.AbstractList;

/**
 * One shared empty list: get always throws IndexOutOfBoundsException, and AbstractList makes add
 * and set throw UnsupportedOperationException.
 */
public final class EmptySpanList extends AbstractList<Object> {
    public static final EmptySpanList INSTANCE = new EmptySpanList();

    private EmptySpanList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("index " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
