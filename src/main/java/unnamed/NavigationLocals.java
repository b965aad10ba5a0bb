/*
 * Holds the string key under which a Navigator sits among composition locals; HostActivity puts
 * itself there.
 */
package unnamed;

public final class NavigationLocals {
    public static final Object LOCAL_NAVIGATOR = "LocalNavigator";
}
