// Stand-in for a text layout library: caret positions on a layout.
package unnamed;

import android.text.Layout;

public class HorizontalPositionFinder {
    private final Layout layout;

    /**
     * Only the helper's Layout is kept; every query below runs against it.
     */
    public HorizontalPositionFinder(TextLayoutHelper helper) {
        this.layout = helper.layout;
    }

    /**
     * Returns the caret's x for offset; upstream decides which line an offset on a line boundary
     * belongs to, and primary chooses between the primary and secondary direction's position.
     */
    public float getHorizontal(int offset, boolean upstream, boolean cache, boolean primary) {
        int line = CommonUtils.findLineForOffsetAdjusted(layout, offset, upstream);
        // Layout would place the end of a wrapped line at the next line's start, so it takes the
        // trailing edge of its own line instead.
        if (line < layout.getLineCount() - 1 && layout.getLineEnd(line) == offset) {
            // Trailing edge means the line's left edge in a right-to-left paragraph and its right
            // edge otherwise; the last line is left out, since no next line follows it.
            return layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT
                    ? layout.getLineLeft(line) : layout.getLineRight(line);
        }
        return primary ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
    }
}
