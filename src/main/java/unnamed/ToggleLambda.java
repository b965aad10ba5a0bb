/*
 * Holds the checked value, callback and flags captured when toggleContainer last ran, and passes
 * them back unchanged apart from the low flag bit.
 */
package unnamed;

// Id 1: restart of toggleContainer.
public class ToggleLambda implements Func2 {
    private final boolean checked;
    private final Func0 onCheckedChange;
    private final int changed;

    public ToggleLambda(boolean checked, Func0 onCheckedChange, int changed, int id) {
        // Any id other than 1 is rejected at construction.
        if (id != 1) {
            throw new IllegalArgumentException("id " + id);
        }
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        CommonUtils.toggleContainer(checked, onCheckedChange, (Composer) composer, changed | 1);
        return null;
    }
}
