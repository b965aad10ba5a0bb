// Stand-in for a UI toolkit's shapes.
package unnamed;

public final class Shapes {
    /**
     * Builds a new RoundedShape on each call, with the radius unchanged.
     */
    public static RoundedShape rounded(float radiusDp) {
        return new RoundedShape(radiusDp);
    }
}
