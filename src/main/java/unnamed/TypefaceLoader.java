/*
 * Shifts a font weight and clamps it to 1..1000: 900 plus 200 gives 1000.
 */
package unnamed;

public class TypefaceLoader {
    private final int weightAdjustment;

    public TypefaceLoader(int weightAdjustment) {
        this.weightAdjustment = weightAdjustment;
    }

    public int adjust(int weight) {
        return Math.max(1, Math.min(1000, weight + weightAdjustment));
    }
}
