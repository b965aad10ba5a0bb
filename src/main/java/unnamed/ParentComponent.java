// Stand-in for a view-model library: the owners a view model is created for.
package unnamed;

public class ParentComponent {
    public final LifecycleOwnerRef lifecycleOwner;
    public final SavedStateOwner registryOwner;
    public final ViewModelStoreOwnerRef storeOwner;

    /**
     * All three are stored as given; HostActivity implements all three interfaces, so it can fill
     * every slot.
     */
    public ParentComponent(LifecycleOwnerRef lifecycleOwner, SavedStateOwner registryOwner, ViewModelStoreOwnerRef storeOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.registryOwner = registryOwner;
        this.storeOwner = storeOwner;
    }
}
