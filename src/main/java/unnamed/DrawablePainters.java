// Stand-in for a UI toolkit's drawable painter.
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawablePainters {
    public static Painter rememberPainter(Drawable drawable, Composer composer) {
        // Uses two slots: the drawable, compared by identity, then the painter; a different
        // Drawable instance builds a new Painter even if it is equal.
        boolean changed = composer.changedInstance(drawable);
        Object cached = composer.rememberedValue();
        if (changed || cached == ComposerConstants.EMPTY) {
            cached = new Painter(drawable);
            composer.updateRememberedValue(cached);
        }
        return (Painter) cached;
    }
}
