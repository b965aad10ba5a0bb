// Stand-in for a lifecycle library: the composition local of the lifecycle owner.
package unnamed;

public final class LifecycleLocals {
    /**
     * A plain string key; LocalMap finds it by equals.
     */
    public static final Object LOCAL_OWNER = "LocalLifecycleOwner";
}
