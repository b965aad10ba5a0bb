// Stand-in for a UI toolkit's theme locals.
package unnamed;

public final class ThemeLocals {
    /**
     * Key string for the composition local that holds the theme colours.
     */
    public static final Object COLORS = "LocalColors";
}
