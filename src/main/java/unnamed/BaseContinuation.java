// Stand-in for a coroutine library: a state-machine step that hands its outcome to its completion.
package unnamed;

/**
 * invokeSuspend runs one step, and any result other than SUSPENDED is handed on to completion.
 */
public abstract class BaseContinuation implements Continuation, Func2 {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /**
     * Steps started through invoke must override this to build a fresh step for the receiver and
     * completion.
     */
    public Continuation create(Continuation completion, Object receiver) {
        throw new UnsupportedOperationException("create has not been overridden");
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // Starts the new step with a null result; create must return a BaseContinuation or the
        // cast throws.
        return ((BaseContinuation) create((Continuation) completion, receiver)).invokeSuspend(null);
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    // Steps up the completion chain in a loop until a step suspends.
    @Override
    public void resumeWith(Object result) {
        BaseContinuation step = this;
        // Walking the chain in a loop, rather than nesting resumeWith calls, keeps the stack flat;
        // SUSPENDED stops it until a later resumeWith.
        while ((result = step.invokeSuspend(result)) != SharedObject.SUSPENDED) {
            // The first completion that is not a BaseContinuation receives the final result.
            if (!(step.completion instanceof BaseContinuation)) {
                step.completion.resumeWith(result);
                return;
            }
            step = (BaseContinuation) step.completion;
        }
    }
}
