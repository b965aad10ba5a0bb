/*
 * Throws NullPointerException with the given message when value is null.
 */
package unnamed;

public final class Checks {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
