// Stand-in for a UI toolkit's layout node: holds what composition set on it and its children; nothing is drawn.
package unnamed;

import java.util.List;

public class LayoutNode {
    public enum LayoutState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

    public static final class LayoutDelegate {
        public LayoutState layoutState = LayoutState.Idle;
    }

    // One of the node's two measure-pass entries.
    public final class PassEntry {
    }

    /**
     * Starts as the empty chain, which prints as an empty string in toString.
     */
    public ModifierChain modifier = ModifierRoot.EMPTY;
    public MeasurePolicy measurePolicy;
    public LocalMap localMap;
    public int compositeKeyHash;
    public final LayoutDelegate layoutDelegate = new LayoutDelegate();
    /**
     * Only the first size slots of its array hold children, in insertion order.
     */
    final NodeVector children = new NodeVector();
    /**
     * Null for the root; NodeApplier.moveUp reads it through getParent.
     */
    LayoutNode parent;
    /**
     * Each entry is made once per node, so its getter returns the same object on every call.
     */
    private final PassEntry activeEntry = new PassEntry();
    private final PassEntry inactiveEntry = new PassEntry();

    public LayoutNode getParent() {
        return parent;
    }

    public List getChildren() {
        // Builds a new ChildList over the vector on every call.
        return new ChildList(children);
    }

    public PassEntry getActiveEntry() {
        return activeEntry;
    }

    public PassEntry getInactiveEntry() {
        return inactiveEntry;
    }

    // The node's modifier on one line, each child below it indented two more spaces.
    public String toString() {
        StringBuilder text = new StringBuilder();
        append(text, "");
        return text.toString();
    }

    private void append(StringBuilder text, String indent) {
        text.append(indent).append(modifier);
        // Each level adds two spaces: a root with the empty modifier and one child whose modifier
        // is "a=1" prints an empty line, then "  a=1".
        for (int i = 0; i < children.size; i++) {
            text.append('\n');
            ((LayoutNode) children.content[i]).append(text, indent + "  ");
        }
    }
}
