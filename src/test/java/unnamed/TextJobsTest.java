/*
 * Tests the text layout helpers against real StaticLayouts drawn with native graphics. It covers
 * finding a word inside a horizontal range and searching paragraph lists by offset, line and
 * height. It also covers choosing a line at a soft break and measuring a span's intrinsic width.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CommonUtils.*;

import android.graphics.*;
import android.text.*;
import java.text.BreakIterator;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextJobsTest {
    static TextPaint paint(float size) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint p = new TextPaint(1);
        p.setTextSize(size);
        return p;
    }

    static Layout lay(String s, int w) {
        return StaticLayout.Builder.obtain(s, 0, s.length(), paint(20), w).build();
    }

    // A rectangle inside the span of offsets a..b.
    static int find(Layout l, int line, int a, int b, boolean fwd) {
        // min and max keep the rectangle valid on right-to-left lines, where b lies left of a. The
        // 1 px inset keeps it strictly inside the span.
        float x = l.getPrimaryHorizontal(a), y = l.getPrimaryHorizontal(b);
        return findOffsetInHorizontalRange(new TextLayoutHelper(l), l, new LineBidiHelper(l), line,
                new RectF(Math.min(x, y) + 1, 0, Math.max(x, y) - 1, 999),
                new SegmentFinder(l.getText(), BreakIterator.getWordInstance()), new IndexedFunction2(0, null), fwd);
    }

    @Test public void offsetInRange() {
        // Offsets: cd is 3 to 4 and the newline is 8. The Hebrew line starts at 9, with its second
        // word at 12 to 13, and the empty last line starts at 18. Forward search gives a word's
        // start and backward search its end.
        Layout l = lay("ab cd ef\n\u05d0\u05d1 \u05d2\u05d3 \u05d4\u05d5\n", 1000);
        // Second words, then a space only and the empty line.
        assertEquals(List.of(3, 5, 12, 14, -1, -1, -1, -1), List.of(find(l, 0, 3, 5, true), find(l, 0, 3, 5, false),
                find(l, 1, 12, 14, true), find(l, 1, 12, 14, false), find(l, 0, 2, 3, true), find(l, 0, 2, 3, false),
                find(l, 1, 11, 12, true), find(l, 2, 0, 18, true)));
    }

    @Test public void paragraphs() {
        var ps = new ArrayList<>(List.of(new ParagraphInfo(0, 5, 0, 2, 0, 20),
                new ParagraphInfo(5, 5, 2, 3, 20, 30), new ParagraphInfo(6, 9, 4, 5, 40, 50)));
        assertEquals(List.of(0, 2, 1, 2, -3, 0, 1, -3, 2), List.of(findParagraphIndex(4, ps), findParagraphIndex(6, ps),
                findLineIndex(2, ps), findLineIndex(4, ps), findLineIndex(3, ps), findItemIndexByOffset(ps, -1),
                findItemIndexByOffset(ps, 25), findItemIndexByOffset(ps, 35), findItemIndexByOffset(ps, 60)));
        assertEquals("Index 10 should be less or equal than last line's end 9",
                assertThrows(IllegalArgumentException.class, () -> findParagraphIndex(10, ps)).getMessage());
        // No paragraph holds offset 5: [0, 5) ends before it and [5, 5) is empty.
        assertEquals("Found paragraph index -3 should be in range [0, 3).\nDebug info: index=5, paragraphs=[[0, 5), [5, 5), [6, 9)]",
                assertThrows(IllegalArgumentException.class, () -> findParagraphIndex(5, ps)).getMessage());
        List<Object> seen = new ArrayList<>();
        // The long packs 8 in its high half and 2 in its low half. The callback sees paragraphs 0
        // and 2 but not the empty one, then paragraph 0 alone for 6.
        forEachLineInRange(ps, 8L << 32 | 2, seen::add);
        forEachLineInRange(ps, 6, seen::add);
        assertEquals(List.of(ps.get(0), ps.get(2), ps.get(0)), seen);
    }

    @Test public void lineAtBreak() {
        // At width 40 the text wraps as ab, cd, ef, so 3 and 6 each end one line and start the
        // next. true picks the earlier line.
        Layout l = lay("ab cd ef", 40);
        assertEquals(List.of(0, 1, 1, 2), List.of(findLineForOffsetAdjusted(l, 3, true), findLineForOffsetAdjusted(l, 3, false),
                findLineForOffsetAdjusted(l, 6, true), findLineForOffsetAdjusted(l, 6, false)));
    }

    static float width(String s) {
        // Size 16 at density 2 is 32 px, so the width must equal that of a 32 px paint.
        return createTextSpan(s, new TextStyleSpec(16, 400), 0, new Density(2),
                createFontLoader(RuntimeEnvironment.getApplication()), 0, s.length()).intrinsics.maxIntrinsicWidth;
    }

    @Test public void textSpan() {
        float w = width("Hello");
        assertEquals(Layout.getDesiredWidth("Hello", paint(32)), w, 0);
        assertTrue(w > 0 && width("Hello world") > w);
    }
}
