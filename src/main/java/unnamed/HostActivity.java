/*
 * Hosts a composition in an Activity and shows the resulting node tree as text. onCreate recovers
 * the view model store from a retained instance and the saved-state registry from the bundle,
 * fills composition locals with this activity and its resources, composes once into root, then
 * prints the tree. A state write anywhere calls writeObserver, which posts one recompose on the
 * main thread that reprints the tree. The lifecycle field follows each callback, and onDestroy
 * unhooks the observer and drops any posted pass.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.HashMap;

// The start: composes the main screen and shows the node tree's text in a TextView.
public class HostActivity extends Activity implements LifecycleOwnerRef, SavedStateOwner, ViewModelStoreOwnerRef, Navigator {
    /**
     * Moved by each activity callback; its observers are told of every change.
     */
    private final Lifecycle lifecycle = new Lifecycle();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LayoutNode root = new LayoutNode();
    /**
     * Handed over across configuration changes through onRetainNonConfigurationInstance, so view
     * models outlive recreation.
     */
    private TagStore store;
    /**
     * Saved-state registry: restored from the bundle in onCreate and written back in
     * onSaveInstanceState.
     */
    private MultiFunction registry;
    private Composer composer;
    private TextView view;
    /**
     * Cleared before recompose runs, so a state write made during the recomposition posts one more
     * pass.
     */
    private boolean recomposePending;
    private final Runnable recomposeTask = () -> {
        recomposePending = false;
        composer.recompose();
        // The tree is printed again after every pass, since the TextView shows only its text form.
        view.setText(root.toString());
    };
    // Any number of state writes before the main thread gets to it bring one recomposition.
    private final Runnable writeObserver = () -> {
        if (!recomposePending) {
            recomposePending = true;
            mainHandler.post(recomposeTask);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null only after a configuration change, when the previous instance's store was
        // retained.
        Object kept = getLastNonConfigurationInstance();
        store = kept != null ? (TagStore) kept : new TagStore();
        // Id 0 makes MultiFunction a registry; its restored map is what performSave returned last
        // time, or null on a fresh start.
        registry = new MultiFunction(0, savedInstanceState != null ? (HashMap) savedInstanceState.getSerializable("registry") : null, null);
        view = new TextView(this);
        setContentView(view);
        // Locals must all be in the map before the Composer is built, because the map is handed to
        // it at construction.
        LocalMap locals = new LocalMap();
        locals.put(AndroidCompositionLocals_androidKt.b, this);
        locals.put(AndroidCompositionLocals_androidKt.c, getResources());
        locals.put(AndroidCompositionLocals_androidKt.f, view);
        locals.put(LifecycleLocals.LOCAL_OWNER, this);
        locals.put(SavedStateLocals.LOCAL_OWNER, this);
        locals.put(ViewModelLocals.LOCAL_OWNER, this);
        locals.put(NavigationLocals.LOCAL_NAVIGATOR, this);
        // Each colour is a 32-bit ARGB value shifted into the upper half of a long; e.g.
        // 0xFF1E88E5 becomes 0xFF1E88E500000000, which ModifierChain.toString prints back as
        // #FF1E88E5 via >>> 32.
        locals.put(ThemeLocals.COLORS, new ColorScheme(0xFF1E88E5L << 32, 0xFFFFFFFFL << 32, 0xFF9E9E9EL << 32, 0xFF9E9E9EL << 32));
        composer = new Composer(locals, new NodeApplier(root));
        // Added before the first compose, so state writes during it already post a recomposition.
        MutableValueState.writeObservers.add(writeObserver);
        // The body receives the composer and a change mask and passes the composer on with mask 0.
        composer.compose((c, changed) -> {
            CommonUtils.provideViewModelScreen(null, c, 0);
            return null;
        });
        // The first composition ran synchronously, so the tree can be shown at once instead of
        // waiting for a posted pass.
        view.setText(root.toString());
        // Set after composing, so lifecycle observers added during the first composition are told
        // of CREATED.
        lifecycle.setCurrentState(LifecycleState.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.setCurrentState(LifecycleState.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.setCurrentState(LifecycleState.RESUMED);
    }

    @Override
    protected void onPause() {
        // State moves down before super.onPause, the reverse of onStart and onResume, which move
        // it up after super.
        lifecycle.setCurrentState(LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.setCurrentState(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // writeObservers is static, so without removal it would keep this activity reachable and
        // recompose it after destruction; removing the posted task stops a pass already queued.
        MutableValueState.writeObservers.remove(writeObserver);
        mainHandler.removeCallbacks(recomposeTask);
        lifecycle.setCurrentState(LifecycleState.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // performSave asks every registered provider for its value now; the HashMap it returns is
        // Serializable, as putSerializable needs.
        outState.putSerializable("registry", registry.performSave());
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // Returned by getLastNonConfigurationInstance in the next instance's onCreate.
        return store;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public MultiFunction getRegistry() {
        return registry;
    }

    @Override
    public TagStore getViewModelStore() {
        return store;
    }

    @Override
    public void goBack() {
        // Going back closes this activity.
        finish();
    }
}
