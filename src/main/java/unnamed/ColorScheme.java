// Stand-in for a UI toolkit's colour scheme (packed colours).
package unnamed;

/**
 * Background and border colours for the checked and unchecked states, each packed into a long and
 * fixed at construction.
 */
public final class ColorScheme {
    public final long checkedBackground;
    public final long uncheckedBackground;
    public final long checkedBorder;
    public final long uncheckedBorder;

    /**
     * The arguments alternate checked then unchecked, first for background, then for border.
     */
    public ColorScheme(long checkedBackground, long uncheckedBackground, long checkedBorder, long uncheckedBorder) {
        this.checkedBackground = checkedBackground;
        this.uncheckedBackground = uncheckedBackground;
        this.checkedBorder = checkedBorder;
        this.uncheckedBorder = uncheckedBorder;
    }
}
