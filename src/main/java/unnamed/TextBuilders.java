/*
 * Starts a builder holding the prefix, the value in decimal, then the suffix.
 */
package unnamed;

public final class TextBuilders {
    public static StringBuilder startMessage(int value, String prefix, String suffix) {
        return new StringBuilder(prefix + value + suffix);
    }
}
