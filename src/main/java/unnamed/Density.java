// Stand-in for a text layout library: pixels per density-independent unit.
package unnamed;

/**
 * Fixed at construction; a density of 2.0 means 10 units span 20 pixels.
 */
public class Density {
    private final float density;

    public Density(float density) {
        this.density = density;
    }

    public float getDensity() {
        return density;
    }
}
