/*
 * Unwraps a KClassRef to its Java Class; a null ref throws NullPointerException.
 */
package unnamed;

public final class JvmClasses {
    public static Class<?> toJavaClass(KClassRef ref) {
        return ref.jClass;
    }
}
