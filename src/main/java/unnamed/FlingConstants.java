/*
 * Holds values fixed once at class load: the platform's scroll friction and two derived exponents,
 * the second always one less than the first.
 */
package unnamed;

import android.view.ViewConfiguration;

// Constants of the platform's fling decay.
public class FlingConstants {
    public static final float friction = ViewConfiguration.getScrollFriction();
    public static final float exponentNumerator = (float) (Math.log(0.78) / Math.log(0.9));
    public static final float exponentDenominator = exponentNumerator - 1.0F;
}
