/*
 * Reads the font weight adjustment from a Context's current configuration and maps the platform's
 * undefined marker to zero, so callers can always add the result to a weight.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class FontWeightHelper {
    public static final FontWeightHelper INSTANCE = new FontWeightHelper();

    private FontWeightHelper() {
    }

    public int getAdjustment(Context context) {
        int adjustment = context.getResources().getConfiguration().fontWeightAdjustment;
        return adjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED ? 0 : adjustment;
    }
}
