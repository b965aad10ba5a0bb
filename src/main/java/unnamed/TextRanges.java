// Stand-in for a text layout library: a range packs its start in the high 32 bits, its end in the low.
package unnamed;

public class TextRanges {
    public static int getMin(long range) {
        // Both halves are cast to signed ints, so reversed ranges still work: start 7 and end 3
        // give min 3 and max 7.
        return Math.min((int) (range >> 32), (int) range);
    }

    public static int getMax(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
