// Stand-in for a text layout library: the style a paragraph is measured with.
package unnamed;

/**
 * Immutable pair of size and weight, stored without range checks.
 */
public class TextStyleSpec {
    public final float fontSize;
    public final int fontWeight;

    public TextStyleSpec(float fontSize, int fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
