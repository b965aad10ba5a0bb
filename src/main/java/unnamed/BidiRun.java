// Stand-in for a text layout library: one bidi run of a line.
package unnamed;

/**
 * A span of a line from start to end, with its direction given by isRtl.
 */
public class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }
}
