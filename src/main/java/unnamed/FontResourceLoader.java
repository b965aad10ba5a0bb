// Stand-in for a text layout library: gives the typeface for a weight and style.
package unnamed;

import android.graphics.Typeface;

public interface FontResourceLoader {
    /**
     * weight is a numeric font weight; FontLoader adjusts it before use.
     */
    Typeface resolve(int weight, boolean italic);
}
