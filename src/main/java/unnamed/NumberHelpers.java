/*
 * Rounds a float to the nearest int, halves upward, rejecting NaN; also wraps a state in a
 * one-element nestedScroll modifier.
 */
package unnamed;

public final class NumberHelpers {
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static ModifierChain wrapState(Object state) {
        return ModifierRoot.EMPTY.then("nestedScroll", state);
    }
}
