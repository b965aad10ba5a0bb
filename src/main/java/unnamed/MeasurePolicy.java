// Stand-in for a UI toolkit's measure policy; nothing measures here, the policy is only stored.
package unnamed;

/**
 * A marker with no methods; NodeSetters.SET_MEASURE_POLICY stores one on a node.
 */
public interface MeasurePolicy {
}
