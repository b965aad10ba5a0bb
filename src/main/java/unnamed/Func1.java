/*
 * A one-argument function returning an Object, used for transforms, observers and restore
 * functions.
 */
package unnamed;

public interface Func1 {
    Object invoke(Object p1);
}
