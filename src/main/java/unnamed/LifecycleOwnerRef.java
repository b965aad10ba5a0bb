// Stand-in for a lifecycle library: whatever owns a lifecycle.
package unnamed;

public interface LifecycleOwnerRef {
    /**
     * HostActivity returns its own Lifecycle, moved by its callbacks.
     */
    Lifecycle getLifecycle();
}
