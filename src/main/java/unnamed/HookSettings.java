/*
 * One mutable settings object, shared app-wide through the static current field.
 */
package unnamed;

// The hook's settings as the Xposed host sets them.
public class HookSettings {
    public static HookSettings current = new HookSettings();
    /**
     * Starts false until something sets it.
     */
    public boolean foregroundEnabled;
}
