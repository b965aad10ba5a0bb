// Stand-in for a UI toolkit's coordinates of a layout node.
package unnamed;

public class NodeCoordinates implements CoordinatesRef {
    private final LayoutNode layoutNode;

    public NodeCoordinates(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /**
     * Returns the node given at construction; equals is not overridden, so two wrappers of one
     * node differ.
     */
    public LayoutNode getLayoutNode() {
        return layoutNode;
    }
}
