// Stand-in for an animation library's spec.
package unnamed;

public interface AnimationSpec {
    /**
     * Maps a play time to a value between from and to.
     */
    float valueAt(long playTimeMillis, float from, float to);
}
