// Stand-in for a text layout library: a paragraph's place in a multi-paragraph text.
package unnamed;

public class ParagraphInfo {
    /**
     * Inclusive start and exclusive end, as FormatLambda prints them "[start, end)".
     */
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    /**
     * Vertical extent of the paragraph; the constructor checks no ordering between top and bottom.
     */
    public final float top;
    public final float bottom;

    public ParagraphInfo(int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }
}
