/*
 * Helpers for a composition hosted in an Android view. findActivity finds the HostActivity behind
 * a context, and prepareView reads a view's tag. collectState keeps a remembered state in step
 * with a view model. collectState uses two composer slots, so it must run at the same position on
 * every pass.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class ComposeActivityHelpers {
    public static HostActivity findActivity(Context context) {
        // Unwraps ContextWrapper layers until a HostActivity appears; a context that is not a
        // ContextWrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof HostActivity) {
                return (HostActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // The owner a host may set as the composition view's tag; this program sets none.
    public static Object prepareView(View view) {
        return view.getTag();
    }

    /** A remembered state of the view model's state, kept up to date by a subscription. */
    public static MutableValueState collectState(ScreenViewModel viewModel, Composer composer) {
        // The first slot holds the view model and is compared by identity; the second holds the
        // state.
        boolean changed = composer.changedInstance(viewModel);
        Object cached = composer.rememberedValue();
        // A different view model instance, or the first pass, creates a fresh state that starts
        // from getState and is then updated by each value the subscription delivers.
        if (changed || cached == ComposerConstants.EMPTY) {
            MutableValueState state = ComposeComponents.mutableStateOf(viewModel.getState());
            viewModel.subscribe(value -> {
                state.setValue(value);
                return null;
            });
            composer.updateRememberedValue(state);
            cached = state;
        }
        return (MutableValueState) cached;
    }
}
