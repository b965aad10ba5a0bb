// Stand-in for an animation library's defaults.
package unnamed;

public final class AnimationDefaults {
    /**
     * One shared 300 ms spec instance for every caller.
     */
    public static final AnimationSpecValue defaultSpec = new AnimationSpecValue(300);
}
