/*
 * Which job invoke does depends only on whether changed was given, never on invoke's second
 * argument.
 */
package unnamed;

// (vm): the dialog's OK button; (vm, changed): restart of provideViewModelScreen.
public class ScreenLambda implements Func2 {
    private final ScreenViewModel viewModel;
    private final Integer changed;

    public ScreenLambda(ScreenViewModel viewModel) {
        this(viewModel, null);
    }

    public ScreenLambda(ScreenViewModel viewModel, Integer changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object c, Object unused) {
        Composer composer = (Composer) c;
        if (changed != null) {
            // Reruns the screen with the stored flags and the low bit forced on.
            CommonUtils.provideViewModelScreen(viewModel, composer, changed | 1);
        } else {
            // The label is the platform "ok" string from resources; clicking runs ViewModelAction
            // id 0, which dismisses the dialog.
            ScreenContentLambda.button(CommonUtils.getStringResource(android.R.string.ok, composer),
                    new ViewModelAction(viewModel, 0), composer);
        }
        return null;
    }
}
