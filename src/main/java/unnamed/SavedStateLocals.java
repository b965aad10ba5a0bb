// Stand-in for a saved-state library: the composition local of the registry owner.
package unnamed;

public final class SavedStateLocals {
    /**
     * Key under which the composition's LocalMap supplies the SavedStateOwner.
     */
    public static final Object LOCAL_OWNER = "LocalSavedStateRegistryOwner";
}
