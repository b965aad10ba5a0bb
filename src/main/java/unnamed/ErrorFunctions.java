/*
 * Failure helpers that always throw IllegalStateException, with the given message or, for
 * noWhenBranchMatched, with none; they never return.
 */
package unnamed;

public final class ErrorFunctions {
    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void noWhenBranchMatched() {
        throw new IllegalStateException();
    }
}
