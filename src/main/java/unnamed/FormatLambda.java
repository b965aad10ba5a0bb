/*
 * A Func1 that turns one ParagraphInfo into a half-open index range; building it with any id but
 * 11 throws IllegalArgumentException.
 */
package unnamed;

public final class FormatLambda implements Func1 {
    public FormatLambda(int id) {
        if (id != 11) {
            throw new IllegalArgumentException("id " + id);
        }
    }

    // Id 11: a paragraph as "[startIndex, endIndex)".
    @Override
    public Object invoke(Object item) {
        ParagraphInfo paragraph = (ParagraphInfo) item;
        // Example: startIndex 3 and endIndex 9 give "[3, 9)".
        return "[" + paragraph.startIndex + ", " + paragraph.endIndex + ")";
    }
}
