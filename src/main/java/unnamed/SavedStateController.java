// Stand-in for a saved-state library: the tag that binds a view model to its registry once.
package unnamed;

public class SavedStateController implements AutoCloseable {
    /**
     * Public flag, true from attach until close.
     */
    public boolean attached;

    /**
     * Only records that binding happened; the registry and lifecycle are not kept.
     */
    public void attach(MultiFunction registry, Lifecycle lifecycle) {
        attached = true;
    }

    // Closed with its view model: a later bind attaches again.
    @Override
    public void close() {
        attached = false;
    }
}
