/*
 * Reads and replaces the alpha byte in bits 56 to 63 of a packed colour.
 */
package unnamed;

public final class ColorUtils {
    public static float getAlpha(long color) {
        return ((color >>> 56) & 0xFF) / 255f;
    }

    public static long copyWithAlpha(float alpha, long color) {
        // Alpha is scaled to 0 to 255 and rounded, so 0.5 gives 128.
        return (color & 0x00FFFFFFFFFFFFFFL) | ((long) (Math.round(alpha * 255f) & 0xFF) << 56);
    }
}
