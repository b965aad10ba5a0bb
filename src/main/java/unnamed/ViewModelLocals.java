// Stand-in for a view-model library: the composition local of the view-model store owner.
package unnamed;

public final class ViewModelLocals {
    public static final Object LOCAL_OWNER = "LocalViewModelStoreOwner";

    /**
     * Casts whatever the composer supplies for LOCAL_OWNER; a value of any other type throws
     * ClassCastException here.
     */
    public static ViewModelStoreOwnerRef current(Composer composer) {
        return (ViewModelStoreOwnerRef) composer.consume(LOCAL_OWNER);
    }
}
