/*
 * Forwards an invocation to the wrapped callback and returns its result unchanged; construction
 * fails for any id other than 1.
 */
package unnamed;

// Id 1: invokes the callback.
public class ClickLambda implements Func0 {
    private final Func0 callback;

    public ClickLambda(Func0 callback, int id) {
        if (id != 1) {
            throw new IllegalArgumentException("id " + id);
        }
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        return callback.invoke();
    }
}
