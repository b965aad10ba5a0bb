// Stand-in for a composition runtime's node factory.
package unnamed;

public interface NodeFactory {
    /**
     * NodeSetters.CONSTRUCTOR makes a new node on every call.
     */
    LayoutNode create();
}
