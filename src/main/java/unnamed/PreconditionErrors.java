/*
 * Throws an IllegalArgumentException carrying the given message; the method never returns
 * normally.
 */
package unnamed;

public final class PreconditionErrors {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
