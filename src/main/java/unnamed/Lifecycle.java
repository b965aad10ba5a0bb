// Stand-in for a lifecycle library: an owner's current state and its observers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    /**
     * Starts at INITIALIZED; setCurrentState accepts any state in any order and does not require
     * single steps.
     */
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    private final List<Func1> observers = new ArrayList<>();

    /**
     * Duplicates are kept: an observer added twice is told twice, and removeObserver drops only
     * its first copy.
     */
    public void addObserver(Func1 observer) {
        observers.add(observer);
    }

    public void removeObserver(Func1 observer) {
        observers.remove(observer);
    }

    public void setCurrentState(LifecycleState state) {
        currentState = state;
        // A copy, since an observer may remove itself while told.
        for (Func1 observer : new ArrayList<>(observers)) {
            observer.invoke(state);
        }
    }
}
