/*
 * Immutable snapshot of the screen: the view model never edits one but builds a new ScreenState
 * for each change.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ScreenState {
    public final String dialogMessage;
    public final boolean loadingVisible;
    // The loading overlay may be dismissed.
    public final boolean loadingFlag;
    public final List<ImageEntry> entries;

    public ScreenState() {
        this(null);
    }

    /**
     * Picked by createViewModel when the args are a String, since it looks constructors up by the
     * args' exact class.
     */
    public ScreenState(String message) {
        this(message, false, false, Collections.emptyList());
    }

    public ScreenState(String dialogMessage, boolean loadingVisible, boolean loadingFlag, List<ImageEntry> entries) {
        this.dialogMessage = dialogMessage;
        this.loadingVisible = loadingVisible;
        this.loadingFlag = loadingFlag;
        this.entries = entries;
    }
}
