// Stand-in for an animation library's infinite repeatable tween.
package unnamed;

public final class AnimationSpecValue implements AnimationSpec {
    private final int durationMillis;

    public AnimationSpecValue(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    // Linear from -> to, repeated forever; every odd iteration runs back.
    @Override
    public float valueAt(long playTimeMillis, float from, float to) {
        // A durationMillis of zero makes the long division throw ArithmeticException.
        float fraction = (float) (playTimeMillis % durationMillis) / durationMillis;
        // Example with 300 ms at 1000 ms: 100/300 gives 0.333, iteration 3 is odd, so the fraction
        // becomes 0.667.
        if ((playTimeMillis / durationMillis) % 2 == 1) {
            fraction = 1.0F - fraction;
        }
        return from + (to - from) * fraction;
    }
}
