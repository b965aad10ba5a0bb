// Stand-in for a composition runtime's lambdas: a state's save function (15), composeNodeLayout's restart (17).
package unnamed;

public final class CapturingLambda implements Func2 {
    private final int id;
    private final int changed;
    private final ArgSaver saver;
    private final ModifierChain modifier;
    private final ComposableContent content;

    /**
     * When a saver is given, the shared constructor accepts only id 15.
     */
    public CapturingLambda(int id, ArgSaver saver, EqualityPolicy policy) {
        this(id, 0, saver, null, null);
    }

    /**
     * The argument order differs from the other constructor: changed comes first, then id.
     */
    public CapturingLambda(int changed, int id, ModifierChain modifier, ComposableContent content) {
        this(id, changed, null, modifier, content);
    }

    private CapturingLambda(int id, int changed, ArgSaver saver, ModifierChain modifier, ComposableContent content) {
        // The required id follows from saver: 15 when it is set, 17 when it is null; for example,
        // id 15 with a null saver throws.
        if (id != (saver != null ? 15 : 17)) {
            throw new IllegalArgumentException("id " + id);
        }
        this.id = id;
        this.changed = changed;
        this.saver = saver;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public Object invoke(Object a, Object b) {
        if (id == 15) {
            // b must be a ValueState, or a ClassCastException follows; its current value goes
            // through saver.save.
            return saver.save(((ValueState) b).getValue());
        }
        // Reruns the same node layout with the captured flags and the low bit set; for example,
        // changed 4 becomes 5.
        CommonUtils.composeNodeLayout(modifier, content, (Composer) a, changed | 1);
        return null;
    }
}
