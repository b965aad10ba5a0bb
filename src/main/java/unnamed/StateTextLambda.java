/*
 * Composes the dialog message from whatever the state holds at each invoke; the constructor
 * rejects every id except 2.
 */
package unnamed;

// Id 2: the dialog message text.
public class StateTextLambda implements Func2 {
    private final MutableValueState state;

    public StateTextLambda(MutableValueState state, int id) {
        if (id != 2) {
            throw new IllegalArgumentException("id " + id);
        }
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The state must hold a ScreenState; a null message is passed on to text as it is.
        ComposeComponents.text(((ScreenState) state.getValue()).dialogMessage, (Composer) composer);
        return null;
    }
}
