/*
 * Emits one text node holding the entry's title for id 0 or its source for id 1; any other id
 * fails at construction.
 */
package unnamed;

// Id 0: the entry's title text; id 1: its package name.
public class EntryContentLambda implements Func2 {
    private final ImageEntry entry;
    private final int id;

    public EntryContentLambda(ImageEntry entry, int id) {
        if (id != 0 && id != 1) {
            throw new IllegalArgumentException("id " + id);
        }
        this.entry = entry;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeComponents.text(id == 0 ? entry.title : entry.source, (Composer) composer);
        return null;
    }
}
