// Stand-in for a text layout library: a measured paragraph with its position, line limit and colour.
package unnamed;

/**
 * Immutable: every field is final and set once in the constructor, with no checks on start,
 * maxLines or color.
 */
public class TextSpan {
    public final ParagraphIntrinsics intrinsics;
    public final int start;
    public final int maxLines;
    public final long color;

    public TextSpan(ParagraphIntrinsics intrinsics, int start, int maxLines, long color) {
        this.intrinsics = intrinsics;
        this.start = start;
        this.maxLines = maxLines;
        this.color = color;
    }
}
