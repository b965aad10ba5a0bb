// Stand-in for a coroutine library: an iterator over the values a suspending block yields.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator implements Iterator<Object>, Continuation {
    /**
     * Must be set before the first hasNext; each resume runs the block up to its next yield or its
     * end.
     */
    public Continuation nextStep;
    private Object nextValue;
    private boolean ready;
    private boolean done;

    public Object yieldValue(Object value, Continuation next) {
        nextValue = value;
        nextStep = next;
        ready = true;
        // Stores one pending value and hands back the SUSPENDED marker for the block to return
        // from its step.
        return SharedObject.SUSPENDED;
    }

    // Resumes the block only until it yields a value or finishes.
    @Override
    public boolean hasNext() {
        // A second hasNext without a next in between resumes nothing, since ready stays true until
        // next clears it.
        while (!ready && !done) {
            nextStep.resumeWith(null);
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return nextValue;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    // The block finished.
    @Override
    public void resumeWith(Object result) {
        done = true;
    }
}
