/*
 * A no-argument function returning an Object, used for factories, suppliers, providers and click
 * handlers.
 */
package unnamed;

public interface Func0 {
    Object invoke();
}
