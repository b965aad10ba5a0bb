// Stand-in for a UI toolkit's node applier: where new nodes go.
package unnamed;

public class NodeApplier {
    /**
     * The node new children attach to; down and moveUp must pair, since moveUp from the root
     * leaves current null.
     */
    public LayoutNode current;

    public NodeApplier(LayoutNode root) {
        current = root;
    }

    public void down(LayoutNode node) {
        current = node;
    }

    public void moveUp() {
        current = current.getParent();
    }
}
