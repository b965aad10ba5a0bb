/*
 * Base view model holding a single state object and an ordered subscriber list. setState replaces
 * the state first, then calls the subscribers in the order they subscribed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Holds a state; every new state is told to the subscribers (on the thread that sets it).
public class ViewModelBase extends ViewModelTags {
    private Object state;
    private final List<Func1> subscribers = new ArrayList<>();

    public ViewModelBase(Object initialState) {
        state = initialState;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
        for (Func1 subscriber : subscribers) {
            subscriber.invoke(state);
        }
    }

    /**
     * A new subscriber is not told the current state; read it with getState.
     */
    public void subscribe(Func1 subscriber) {
        subscribers.add(subscriber);
    }
}
