// Stand-in for an animation library's transition animation state.
package unnamed;

/**
 * Holds one animated float; its value starts at initialValue and is recomputed from the spec only
 * when updateValues runs.
 */
public final class AnimatedValue {
    private final TransitionHost transition;
    public Float initialValue;
    public Float targetValue;
    public AnimationSpec spec;
    float value;

    public AnimatedValue(TransitionHost transition, Float initialValue, Float targetValue, AnimationSpec spec) {
        this.transition = transition;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.spec = spec;
        // Unboxing means a null initialValue throws NullPointerException here.
        value = initialValue;
    }

    public Float getValue() {
        return value;
    }

    // New bounds take effect at the transition's current play time.
    public void updateValues(Float from, Float to, AnimationSpec spec) {
        initialValue = from;
        targetValue = to;
        this.spec = spec;
        // Example with a 300 ms spec at play time 360: fraction 0.2, iteration 1 is odd so it
        // becomes 0.8, and 0 to 1 gives 0.8.
        value = spec.valueAt(transition.playTimeMillis, from, to);
    }
}
