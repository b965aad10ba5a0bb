/*
 * Wraps the class in a new KClassRef on every call; nothing is cached.
 */
package unnamed;

public final class Reflection {
    public static KClassRef getKClass(Class<?> c) {
        return new KClassRef(c);
    }
}
