/*
 * Groups a list of pointer changes with the platform input event they came from; both are stored
 * by reference.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public class PointerEvent {
    public final List changes;
    private final InputEvent inputEvent;

    public PointerEvent(List changes, InputEvent inputEvent) {
        this.changes = changes;
        this.inputEvent = inputEvent;
    }

    public InputEvent getInputEvent() {
        return inputEvent;
    }
}
