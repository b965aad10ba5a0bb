// Stand-in for a view-model library: whatever owns a view-model store.
package unnamed;

public interface ViewModelStoreOwnerRef {
    /**
     * The returned store's lock guards its tags map.
     */
    TagStore getViewModelStore();
}
