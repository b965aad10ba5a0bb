// Stand-in for a text layout library: word segments of a text.
package unnamed;

import java.text.BreakIterator;

public class SegmentFinder {
    // Segments are the spans between consecutive boundaries that hold a non-whitespace character.
    private final int[] starts;
    private final int[] ends;
    private int count;

    public SegmentFinder(CharSequence text, BreakIterator iterator) {
        String s = text.toString();
        // Sized to the text length: every kept segment holds at least one character, so count
        // never exceeds it.
        starts = new int[s.length()];
        ends = new int[s.length()];
        iterator.setText(s);
        int start = iterator.first();
        // Walks boundary pairs in order, so both arrays stay ascending. With "hi there" and a word
        // iterator the pairs are [0,2), [2,3) and [3,8), and the space-only middle pair is
        // dropped.
        for (int end = iterator.next(); end != BreakIterator.DONE; start = end, end = iterator.next()) {
            for (int i = start; i < end; i++) {
                if (!Character.isWhitespace(s.charAt(i))) {
                    starts[count] = start;
                    ends[count++] = end;
                    break;
                }
            }
        }
    }

    /**
     * The comparison is strict: on "hi there" nextStartBoundary(3) skips 3 and returns -1.
     */
    public int nextStartBoundary(int offset) {
        return next(starts, offset);
    }

    public int nextEndBoundary(int offset) {
        return next(ends, offset);
    }

    public int previousStartBoundary(int offset) {
        return previous(starts, offset);
    }

    public int previousEndBoundary(int offset) {
        return previous(ends, offset);
    }

    /**
     * Linear scans over the first count slots; -1 means there is no boundary on that side.
     */
    private int next(int[] bounds, int offset) {
        for (int i = 0; i < count; i++) {
            if (bounds[i] > offset) {
                return bounds[i];
            }
        }
        return -1;
    }

    private int previous(int[] bounds, int offset) {
        for (int i = count - 1; i >= 0; i--) {
            if (bounds[i] < offset) {
                return bounds[i];
            }
        }
        return -1;
    }
}
