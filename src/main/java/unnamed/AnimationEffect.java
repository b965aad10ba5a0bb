// Stand-in for an animation library's side effect that updates an animation's bounds.
package unnamed;

import java.util.Objects;

/**
 * Pushes its captured bounds and spec into the animation when invoked, but only if at least one of
 * the three differs.
 */
public final class AnimationEffect implements Func0 {
    private final Float from;
    private final AnimatedValue animation;
    private final Float to;
    private final AnimationSpec spec;

    public AnimationEffect(Float from, AnimatedValue animation, Float to, AnimationSpec spec, int id) {
        // Only id 1 is accepted; any other id fails at construction.
        if (id != 1) {
            throw new IllegalArgumentException("id " + id);
        }
        this.from = from;
        this.animation = animation;
        this.to = to;
        this.spec = spec;
    }

    @Override
    public Object invoke() {
        // Comparing first stops updateValues, which resamples the value at the current play time,
        // from running on calls whose inputs are unchanged.
        if (!Objects.equals(from, animation.initialValue) || !Objects.equals(to, animation.targetValue)
                || !Objects.equals(spec, animation.spec)) {
            animation.updateValues(from, to, spec);
        }
        return null;
    }
}
