/*
 * Renders one entry's action, depending on whether a changed value was captured. With one, it
 * reruns renderImageContent for the entry with the low bit set. Without one, it draws a toggle
 * whose click passes the entry to onClick.
 */
package unnamed;

// (entry, onClick): the item's trailing toggle; (entry, onClick, changed): restart of renderImageContent.
public class EntryActionLambda implements Func2 {
    private final ImageEntry entry;
    private final Func1 onClick;
    private final Integer changed;

    public EntryActionLambda(ImageEntry entry, Func1 onClick) {
        this(entry, onClick, null);
    }

    public EntryActionLambda(ImageEntry entry, Func1 onClick, Integer changed) {
        this.entry = entry;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        if (changed != null) {
            CommonUtils.renderImageContent(entry, onClick, (Composer) composer, changed | 1);
        } else {
            // The toggle state is read from entry.checked each time this runs.
            CommonUtils.toggleContainer(entry.checked, () -> onClick.invoke(entry), (Composer) composer, 0);
        }
        return null;
    }
}
