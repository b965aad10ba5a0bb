/*
 * Resolves a typeface for a weight and italic flag by passing the weight through
 * TypefaceLoader.adjust and deriving it from the platform's default typeface.
 */
package unnamed;

import android.graphics.Typeface;

public class FontLoader implements FontResourceLoader {
    private final TypefaceLoader loader;

    // The platform marker only says that the system's fonts are used.
    public FontLoader(SharedObject platform, TypefaceLoader loader) {
        this.loader = loader;
    }

    @Override
    public Typeface resolve(int weight, boolean italic) {
        return Typeface.create(Typeface.DEFAULT, loader.adjust(weight), italic);
    }
}
