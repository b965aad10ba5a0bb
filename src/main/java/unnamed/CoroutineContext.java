// Stand-in for a coroutine library: the elements a coroutine runs with, by key.
package unnamed;

public interface CoroutineContext {
    /**
     * Looks up an element by key; the contexts here return null for a missing key.
     */
    Object get(Object key);
}
