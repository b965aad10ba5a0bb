/*
 * A two-argument function returning an Object, used for savers, node setters and composable
 * bodies.
 */
package unnamed;

public interface Func2 {
    Object invoke(Object p1, Object p2);
}
