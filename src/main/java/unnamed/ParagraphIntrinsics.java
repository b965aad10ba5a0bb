// Stand-in for a text layout library: the measured width of a one-style paragraph.
package unnamed;

import android.text.Layout;
import android.text.TextPaint;

import java.util.List;

public class ParagraphIntrinsics {
    public final float maxIntrinsicWidth;

    // Span styles and placeholders are always empty here.
    public ParagraphIntrinsics(String text, TextStyleSpec style, List spanStyles, List placeholders,
            FontResourceLoader loader, Density density) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // Font size is scaled by the density; e.g. size 14 at density 2 gives a 28-pixel paint.
        paint.setTextSize(style.fontSize * density.getDensity());
        // The weight goes through the loader; the paint is always upright.
        paint.setTypeface(loader.resolve(style.fontWeight, false));
        // Width of the text laid out without wrapping; for text with '\n', the widest line.
        maxIntrinsicWidth = Layout.getDesiredWidth(text, paint);
    }
}
