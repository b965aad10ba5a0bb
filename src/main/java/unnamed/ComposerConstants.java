/*
 * Holds the shared marker that composer slot reads return for an empty slot.
 */
package unnamed;

public final class ComposerConstants {
    // The "nothing remembered here" marker, compared by identity.
    public static final SharedObject EMPTY = new SharedObject(-3);
}
