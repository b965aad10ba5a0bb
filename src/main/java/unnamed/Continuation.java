// Stand-in for a coroutine library: what a suspended computation resumes.
package unnamed;

public interface Continuation {
    CoroutineContext getContext();

    /**
     * Receives the outcome of the computation that this continues.
     */
    void resumeWith(Object result);
}
