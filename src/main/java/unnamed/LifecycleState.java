// Stand-in for a lifecycle library: the states of a lifecycle, in order.
package unnamed;

public enum LifecycleState {
    /**
     * DESTROYED is declared first, so ordinal comparisons place it below INITIALIZED.
     */
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
