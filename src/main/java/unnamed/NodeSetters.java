// Stand-in for a UI toolkit's layout node constructor and property setters.
package unnamed;

public final class NodeSetters {
    public static final NodeFactory CONSTRUCTOR = LayoutNode::new;
    /**
     * Each setter casts its value, so a value of the wrong type throws ClassCastException.
     */
    public static final Func2 SET_MEASURE_POLICY = (node, value) -> ((LayoutNode) node).measurePolicy = (MeasurePolicy) value;
    public static final Func2 SET_LOCAL_MAP = (node, value) -> ((LayoutNode) node).localMap = (LocalMap) value;
    /**
     * The value is unboxed from Integer; null throws NullPointerException.
     */
    public static final Func2 SET_KEY_HASH = (node, value) -> ((LayoutNode) node).compositeKeyHash = (Integer) value;
    public static final Func2 SET_MODIFIER = (node, value) -> ((LayoutNode) node).modifier = (ModifierChain) value;
    /**
     * Ignores value and only marks the node as measuring.
     */
    public static final Func2 UPDATE_NODE = (node, value) -> ((LayoutNode) node).layoutDelegate.layoutState = LayoutNode.LayoutState.Measuring;
}
