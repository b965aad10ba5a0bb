// Stand-in for an animation library's infinite transition.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TransitionHost {
    /**
     * Kept in insertion order; removeAnimation drops only the first equal entry.
     */
    public final List<AnimatedValue> animations = new ArrayList<>();
    long playTimeMillis;

    public void addAnimation(AnimatedValue animation) {
        animations.add(animation);
    }

    public void removeAnimation(AnimatedValue animation) {
        animations.remove(animation);
    }

    public void advanceTo(long playTimeMillis) {
        this.playTimeMillis = playTimeMillis;
        for (AnimatedValue a : animations) {
            // Each value is recomputed from the shared play time and from its own initial and
            // target values.
            a.value = a.spec.valueAt(playTimeMillis, a.initialValue, a.targetValue);
        }
    }
}
