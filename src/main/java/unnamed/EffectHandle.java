// Stand-in for a composition runtime's remembered effect: started after the pass that remembered it, disposed after the one that forgot it.
package unnamed;

public class EffectHandle implements Continuation {
    private final Func1 effect;
    private final Func2 task;
    /**
     * Set from the effect's return value at start, then cleared after it runs, so it runs at most
     * once.
     */
    private Func0 onDispose;

    EffectHandle(Func1 effect, Func2 task) {
        this.effect = effect;
        this.task = task;
    }

    void start(Composer composer) {
        if (effect != null) {
            // The effect receives null and must return a Func0 or null, or the cast throws
            // ClassCastException.
            onDispose = (Func0) effect.invoke(null);
        } else {
            // This handle is the coroutine's completion, so resumeWith receives the task's result.
            CommonUtils.startCoroutine(task, composer, this);
        }
    }

    void dispose() {
        if (onDispose != null) {
            onDispose.invoke();
            onDispose = null;
        }
    }

    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    // The launched task's end: nothing waits for its result here.
    public void resumeWith(Object result) {
    }
}
