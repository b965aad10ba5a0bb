/*
 * Immutable row data: a package name, a display title and whether the row is checked.
 */
package unnamed;

public class ImageEntry {
    // The package name.
    public final String source;
    public final String title;
    public final boolean checked;

    public ImageEntry(String source, String title, boolean checked) {
        this.source = source;
        this.title = title;
        this.checked = checked;
    }
}
