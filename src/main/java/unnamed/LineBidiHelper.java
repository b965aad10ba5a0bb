// Stand-in for a text layout library: paragraphs of a layout and their bidi data.
package unnamed;

import android.text.Layout;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;

public class LineBidiHelper {
    public final Layout layout;
    // Exclusive end of each paragraph: after every '\n', the last at the text's end.
    private final List<Integer> ends = new ArrayList<>();

    public LineBidiHelper(Layout layout) {
        this.layout = layout;
        CharSequence text = layout.getText();
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                ends.add(i + 1);
            }
        }
        // Adds the text's end unless the text ends in '\n'; e.g. "ab\ncd" gives ends [3, 5],
        // "ab\n" gives [3], and empty text still gets one paragraph ending at 0.
        if (ends.isEmpty() || ends.get(ends.size() - 1) != text.length()) {
            ends.add(text.length());
        }
    }

    public int getParagraphForOffset(int offset, boolean upstream) {
        int paragraph = 0;
        // Linear scan with the last paragraph as the fallback; an offset equal to an end belongs
        // to the next paragraph unless upstream: with ends [3, 5], offset 3 gives 1, or 0 when
        // upstream.
        while (paragraph < ends.size() - 1 && (upstream ? ends.get(paragraph) < offset : ends.get(paragraph) <= offset)) {
            paragraph++;
        }
        return paragraph;
    }

    public int getParagraphStart(int paragraph) {
        return paragraph == 0 ? 0 : ends.get(paragraph - 1);
    }

    public Bidi getParagraphBidi(int paragraph) {
        int start = getParagraphStart(paragraph);
        // The paragraph's text includes its trailing '\n'.
        char[] chars = layout.getText().subSequence(start, ends.get(paragraph)).toString().toCharArray();
        // Returns null when nothing in the paragraph needs bidi handling, so callers must handle
        // null.
        if (!Bidi.requiresBidi(chars, 0, chars.length)) {
            return null;
        }
        // The base direction is the layout's direction for the line holding the paragraph's first
        // character.
        boolean rtl = layout.getParagraphDirection(layout.getLineForOffset(start)) == Layout.DIR_RIGHT_TO_LEFT;
        return new Bidi(chars, 0, null, 0, chars.length, rtl ? Bidi.DIRECTION_RIGHT_TO_LEFT : Bidi.DIRECTION_LEFT_TO_RIGHT);
    }
}
