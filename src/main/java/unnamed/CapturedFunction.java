// Stand-in for a composition runtime's lambdas: an animation's disposable effect (13), a state's restore (24).
package unnamed;

/**
 * For id 24, a is the ArgSaver and arg is the saved form; for id 13, a is the transition, b is the
 * animation, and arg is ignored.
 */
public final class CapturedFunction implements Func1 {
    private final int id;
    private final Object a;
    private final Object b;

    public CapturedFunction(int id, Object a, Object b) {
        // Ids other than 13 and 24 fail here, so invoke only has to test for 24.
        if (id != 13 && id != 24) {
            throw new IllegalArgumentException("id " + id);
        }
        this.id = id;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(Object arg) {
        if (id == 24) {
            return ComposeComponents.mutableStateOf(((ArgSaver) a).restore(arg));
        }
        TransitionHost transition = (TransitionHost) a;
        AnimatedValue animation = (AnimatedValue) b;
        transition.addAnimation(animation);
        // The returned Func0 removes the same animation instance that was added just above.
        return (Func0) () -> {
            transition.removeAnimation(animation);
            return null;
        };
    }
}
