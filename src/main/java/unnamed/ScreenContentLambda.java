/*
 * Builds the bar each time invoke runs, reading the Context from the composer. panelExpanded is
 * the open/closed state shared by the menu button, the menu node and Refresh. The back button
 * calls navigator.goBack. Refresh closes the menu, then reaches the view model's load through
 * ViewModelAction id 1. panelExpanded must hold a Boolean, since every read casts and unboxes it.
 */
package unnamed;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

// The top bar: back, the application's label, and a menu whose "Refresh" reloads the list.
public class ScreenContentLambda implements Func2 {
    private final MutableValueState panelExpanded;
    private final ScreenViewModel viewModel;
    private final Navigator navigator;

    // The scroll state and screen state are taken as the call site gives them; the bar needs neither.
    public ScreenContentLambda(StateHolder scroll, MutableValueState panelExpanded, ScreenViewModel viewModel,
            MutableValueState state, Navigator navigator) {
        this.panelExpanded = panelExpanded;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    /**
     * A clickable, enabled layout node with empty content; the label lives only in the modifier
     * chain, as a "button" entry.
     */
    static void button(String label, Func0 onClick, Composer composer) {
        CommonUtils.composeNodeLayout(ModifierHelpers.clickable(ModifierRoot.EMPTY.then("button", label), true, null, onClick, 0),
                ComposableLambdas.emptySlot, composer, 0);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Context context = (Context) ((Composer) c).consume(AndroidCompositionLocals_androidKt.b);
        // Taken from the package's application info rather than a string resource, so it shows the
        // installed app's label.
        String label = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        CommonUtils.composeNodeLayout(ModifierRoot.EMPTY.then("topBar", null), (composer, ch) -> {
            button("\u2190", () -> {
                navigator.goBack();
                return null;
            }, composer);
            ComposeComponents.text(label, composer);
            button("\u22ee", () -> {
                panelExpanded.setValue(!(Boolean) panelExpanded.getValue());
                return null;
            }, composer);
            // Read inside the bar's content, so the menu node exists only while the flag is true.
            if ((Boolean) panelExpanded.getValue()) {
                CommonUtils.composeNodeLayout(ModifierRoot.EMPTY.then("menu", null), (menuComposer, menuChanged) -> {
                    button("Refresh", () -> {
                        panelExpanded.setValue(Boolean.FALSE);
                        return new ViewModelAction(viewModel, 1).invoke();
                    }, menuComposer);
                    return null;
                }, composer, 0);
            }
            return null;
        }, (Composer) c, 0);
        return null;
    }
}
