// Stand-in for a UI toolkit's empty modifier.
package unnamed;

public final class ModifierRoot {
    /**
     * Its null previous ends every chain, so it adds no element and prints as an empty string.
     */
    public static final ModifierChain EMPTY = new ModifierChain(null, null, null);
}
