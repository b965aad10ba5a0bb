/*
 * Tests small numeric helpers. It covers two floats packed into a long, clamping and ranges, and
 * picking an extreme value by key. It also covers absorbing a fling into an edge effect and
 * classifying a pointer event by its source.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CommonUtils.*;

import android.view.MotionEvent;
import android.widget.EdgeEffect;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ValueJobsTest {
    @Test public void packed() {
        long c = 0xCC112233L << 32;
        // packFloats puts the first float's bits in the high half, and -2 differs from 2 only in
        // the sign bit. Multiplication is per component: (2, 3) times (4, 0.5) gives (8, 1.5).
        // scaleSizeBy(0.5) halves only the top byte, 0xCC to 0x66, while NaN or 1 leaves the value
        // unchanged.
        assertEquals(List.of(0x3F80000040000000L, 0x3F800000C0000000L, packFloats(8, 1.5f), 0x66112233L << 32, c, c),
                List.of(packFloats(1, 2), packFloats(1, -2), multiplyPackedVectors(packFloats(2, 3), packFloats(4, .5f)),
                        scaleSizeBy(.5f, c), scaleSizeBy(Float.NaN, c), scaleSizeBy(1, c)));
    }

    static List<Integer> s(IntProgression p) {
        return List.of(p.first, p.last, p.step);
    }

    @Test public void ranges() {
        assertEquals(List.of(10, 0.0, Float.NaN), List.of(coerceInRangeInt(15, 0, 10), coerceInRangeDouble(-3, 0, 10),
                coerceInRangeFloat(Float.NaN, 0, 1)));
        assertEquals("Cannot coerce value to an empty range: maximum 0.0 is less than minimum 1.0.",
                assertThrows(IllegalArgumentException.class, () -> coerceInRangeDouble(0, 1, 0)).getMessage());
        // m is 2^62 - 1, the bound that clampToSafeLong clamps to in both directions.
        long m = (1L << 62) - 1;
        assertEquals(List.of(m, -m, 5L), List.of(clampToSafeLong(Long.MAX_VALUE), clampToSafeLong(Long.MIN_VALUE), clampToSafeLong(5)));
        // The end is excluded: 2 to 5 gives first 2, last 4, step 1.
        assertEquals(List.of(2, 4, 1), s(createIntRange(2, 5)));
        assertSame(IntRange.EMPTY, createIntRange(0, Integer.MIN_VALUE));
        assertEquals(List.of(5, 1, -2), s(reverseRange(new IntRange(5, 1, -1))));
        assertEquals(List.of(true, false, "PointerId(value=7)"), List.of(areEqualLongs(3, 3), areEqualLongs(3, 4),
                pointerIdToString(7)));
    }

    static float ext(boolean max, float... v) {
        EdgeKey[] k = new EdgeKey[v.length];
        Arrays.setAll(k, i -> new EdgeKey());
        // Each value gets its own EdgeKey, found by its index in k. -9 is the fallback, and it is
        // returned when there are no keys.
        return selectExtremeValue(e -> v[Arrays.asList(k).indexOf(e)], max, k, -9);
    }

    @Test public void extreme() {
        float n = Float.NaN;
        assertEquals(List.of(3f, 1f, 2f, 2f, -9f, -9f), List.of(ext(true, 1, 3, 2), ext(false, 2, 1, 3),
                ext(true, 1, n, 2), ext(false, 1, n, 2), ext(false, 1, n), ext(true)));
    }

    static int got;

    static float absorb(float pull, float v, float sign) {
        // The effect reports a fixed pull distance and records in got the velocity it absorbs.
        return absorbEdgeEffect(new EdgeEffect(RuntimeEnvironment.getApplication()) {
            public float getDistance() { return pull; }
            public void onAbsorb(int velocity) { got = velocity; }
        }, v, sign, new Density(1));
    }

    @Test public void edge() {
        // A fling of 1000.4 at pull 200 is handed over whole, and onAbsorb receives it as the int
        // 1000.
        assertEquals(1000.4f, absorb(200, 1000.4f, 1), 0);
        assertEquals(1000, got);
        got = 0;
        // 1200 travels about 267 px.
        assertEquals(0, absorb(200, 1200, 1) + absorb(200, 1000, -1) + got, 0);
    }

    static boolean src(int source, int t) {
        MotionEvent e = MotionEvent.obtain(0, 0, 0, 0, 0, 0);
        e.setSource(source);
        return isPointerSourceOnly(new PointerEvent(List.of(new PointerChange(2), new PointerChange(t)), e));
    }

    @Test public void pointer() {
        // Sources 8194 and 1048584 pass with a type-1 change, while 4098 passes only when both
        // changes are type 2.
        assertTrue(src(8194, 1) && src(1048584, 1) && src(4098, 2));
        assertFalse(src(4098, 1));
    }
}
