/*
 * Reads an EdgeEffect's current stretch distance, an EdgeEffect method from Android API 31 on.
 */
package unnamed;

import android.widget.EdgeEffect;

public class EdgeEffectApi31 {
    public static float getDistance(EdgeEffect effect) {
        return effect.getDistance();
    }
}
