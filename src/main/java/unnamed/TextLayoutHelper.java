// Stand-in for a text layout library: the layout a text is drawn with.
package unnamed;

import android.text.Layout;

public class TextLayoutHelper {
    public final Layout layout;

    public TextLayoutHelper(Layout layout) {
        this.layout = layout;
    }

    /**
     * Offset just past the last character on the given zero-based line, as the platform Layout
     * reports it.
     */
    public int getLineEnd(int line) {
        return layout.getLineEnd(line);
    }
}
