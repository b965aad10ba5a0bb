// Stand-in for a UI toolkit's rounded corner shape.
package unnamed;

public final class RoundedShape {
    /**
     * Corner radius exactly as given; the constructor accepts any float.
     */
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }
}
