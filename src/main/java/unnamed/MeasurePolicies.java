// Stand-in for a UI toolkit's default measure policy.
package unnamed;

public final class MeasurePolicies {
    /**
     * One shared anonymous policy with no members.
     */
    public static final MeasurePolicy DEFAULT = new MeasurePolicy() {
    };
}
