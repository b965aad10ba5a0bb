/*
 * Emits a check-mark text node only when checked is true; with false the slot stays empty. A
 * composer is required only when checked is true.
 */
package unnamed;

// Id 0: a check mark when checked, nothing otherwise.
public class CheckIconLambda implements Func2 {
    private final boolean checked;

    public CheckIconLambda(boolean checked, int id, byte unused) {
        // Only id 0 is accepted; other ids fail at construction.
        if (id != 0) {
            throw new IllegalArgumentException("id " + id);
        }
        this.checked = checked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (checked) {
            ComposeComponents.text("\u2713", (Composer) composer);
        }
        return null;
    }
}
