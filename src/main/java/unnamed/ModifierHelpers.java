// Stand-in for a UI toolkit's modifier helpers.
package unnamed;

public final class ModifierHelpers {
    // Bit 0 of defaults: enabled takes its default, true.
    public static ModifierChain clickable(ModifierChain modifier, boolean enabled, String label, Func0 onClick, int defaults) {
        // Adds onClick when bit 0 of defaults is set or enabled is true; defaults 0 with enabled
        // false returns modifier itself.
        return (defaults & 1) != 0 || enabled ? modifier.then("onClick", onClick) : modifier;
    }
}
