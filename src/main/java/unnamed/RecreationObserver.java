// Stand-in for a saved-state library: attaches a registry once its lifecycle is started.
package unnamed;

/**
 * Lifecycle observer that fires once: invoke receives the new LifecycleState and acts only from
 * STARTED onward, by the enum's declaration order.
 */
public class RecreationObserver implements Func1 {
    private final MultiFunction registry;
    private final Lifecycle lifecycle;

    public RecreationObserver(MultiFunction registry, Lifecycle lifecycle) {
        this.registry = registry;
        this.lifecycle = lifecycle;
    }

    @Override
    public Object invoke(Object state) {
        if (((LifecycleState) state).compareTo(LifecycleState.STARTED) >= 0) {
            // Unsubscribed before onAttach, so later state changes cannot attach the registry a
            // second time.
            lifecycle.removeObserver(this);
            registry.onAttach();
        }
        return null;
    }
}
