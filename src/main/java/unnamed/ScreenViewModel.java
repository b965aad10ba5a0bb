/*
 * Keeps the installed-apps screen's state and replaces it whole on every change through update,
 * which feeds ViewModelBase.setState and so its subscribers. Creating the model starts a load at
 * once. load marks the screen as loading, reads the package list on a new thread and posts the
 * outcome back to the main looper. dismissDialog, hideLoading and toggle each copy the current
 * state with one part changed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ScreenViewModel extends ViewModelBase {
    // The application's context: the view model outlives the activity.
    private final Context context;

    public ScreenViewModel(ScreenState state, ViewModelContextArgs args) {
        super(state);
        context = args.activity.getApplicationContext();
        load();
    }

    private void update(String message, boolean loading, boolean dismissible, List<ImageEntry> entries) {
        setState(new ScreenState(message, loading, dismissible, entries));
    }

    public void dismissDialog() {
        ScreenState s = (ScreenState) getState();
        update(null, s.loadingVisible, s.loadingFlag, s.entries);
    }

    public void hideLoading() {
        ScreenState s = (ScreenState) getState();
        update(s.dialogMessage, false, s.loadingFlag, s.entries);
    }

    // The other installed apps by label, read on a background thread and applied on the main one.
    public void load() {
        ScreenState s = (ScreenState) getState();
        // Marked loading and dismissible before the thread starts, so the overlay shows at once
        // while the current list stays visible.
        update(s.dialogMessage, true, true, s.entries);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                PackageManager pm = context.getPackageManager();
                List<ImageEntry> entries = new ArrayList<>();
                for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                    if (!info.packageName.equals(context.getPackageName())) {
                        // Each reload builds fresh entries, all unchecked, so earlier toggles are
                        // lost.
                        entries.add(new ImageEntry(info.packageName, pm.getApplicationLabel(info).toString(), false));
                    }
                }
                entries.sort(Comparator.comparing((ImageEntry e) -> e.title));
                // The message is read when the post runs on the main thread, not when the thread
                // began, so a dialog dismissed in the meantime stays dismissed.
                main.post(() -> update(((ScreenState) getState()).dialogMessage, false, true, entries));
            } catch (RuntimeException e) {
                // A failure becomes the dialog message and keeps whatever list is showing.
                main.post(() -> update(e.toString(), false, true, ((ScreenState) getState()).entries));
            }
        }).start();
    }

    public void toggle(ImageEntry entry) {
        ScreenState s = (ScreenState) getState();
        List<ImageEntry> entries = new ArrayList<>();
        for (ImageEntry e : s.entries) {
            // Entries are matched by source: every entry with that source flips, and the others
            // are reused as they are.
            entries.add(e.source.equals(entry.source) ? new ImageEntry(e.source, e.title, !e.checked) : e);
        }
        update(s.dialogMessage, s.loadingVisible, s.loadingFlag, entries);
    }
}
