/*
 * Reads the state on every invoke and renders each entry. A tap hands the tapped entry back to the
 * view model's toggle, which replaces the state with a new list.
 */
package unnamed;

// Id 2: the list, one replace group per entry keyed by its package name.
public class StateContentLambda implements Func2 {
    private final MutableValueState state;
    private final ScreenViewModel viewModel;

    public StateContentLambda(int id, MutableValueState state, ScreenViewModel viewModel) {
        if (id != 2) {
            throw new IllegalArgumentException("id " + id);
        }
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        for (ImageEntry entry : ((ScreenState) state.getValue()).entries) {
            // Keys are hash codes, so two sources with equal hash codes share a key.
            composer.startReplaceGroup(entry.source.hashCode());
            CommonUtils.renderImageContent(entry, e -> {
                viewModel.toggle((ImageEntry) e);
                return null;
            }, composer, 0);
            composer.endGroup(false);
        }
        return null;
    }
}
