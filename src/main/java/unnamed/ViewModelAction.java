/*
 * Wraps one of three ScreenViewModel calls as a click callback. The id is checked once at
 * construction, so invoke never meets an unknown id.
 */
package unnamed;

// Id 0 dismisses the dialog, 1 loads the list again, 2 hides the loading overlay.
public class ViewModelAction implements Func0 {
    private final ScreenViewModel viewModel;
    private final int id;

    public ViewModelAction(ScreenViewModel viewModel, int id) {
        if (id < 0 || id > 2) {
            throw new IllegalArgumentException("id " + id);
        }
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 0) {
            viewModel.dismissDialog();
        } else if (id == 1) {
            viewModel.load();
        } else {
            // Every id other than 0 and 1 reaches this branch, and construction narrows that to 2.
            viewModel.hideLoading();
        }
        return null;
    }
}
