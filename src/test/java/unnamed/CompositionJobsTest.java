/*
 * Robolectric tests for the composition helpers: remembered and restored state, animations tied to
 * a host, slot seeking, node layout and reuse, node activity by layout state, and string
 * resources. comp builds each composer over a fresh root node and local map. saved drives one
 * value through compose, recompose, change and restore. got gathers values across every
 * composition in a test, so its indexes count compositions.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CommonUtils.*;
import static unnamed.LayoutNode.LayoutState.*;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompositionJobsTest {
    LayoutNode root;
    LocalMap loc;
    List got = new ArrayList<>();
    MultiFunction reg = new MultiFunction(0, null, null);

    Composer comp(MultiFunction r) {
        loc = new LocalMap();
        // The saved-state owner hands back whichever registry comp was given; a restore uses a new
        // registry seeded from the old one's saved data.
        loc.put(SavedStateLocals.LOCAL_OWNER, (SavedStateOwner) () -> r);
        loc.put(AndroidCompositionLocals_androidKt.c, RuntimeEnvironment.getApplication().getResources());
        // Replaces root and loc on every call, so later checks see only the latest comp.
        return new Composer(loc, new NodeApplier(root = new LayoutNode()));
    }

    // Two passes keep one value; a restored composition gives it back.
    <T> T saved(ComposableContent f, Func1 change) {
        Composer c = comp(reg);
        c.compose(f);
        c.compose(f);
        assertSame(got.get(0), got.get(1));
        change.invoke(got.get(0));
        // A fresh composer whose registry starts from what the first one saved, so the third value
        // must come from restore rather than from a new remember.
        comp(new MultiFunction(0, reg.performSave(), null)).compose(f);
        return (T) got.get(2);
    }

    LayoutNode only(LayoutNode p) {
        assertEquals(1, p.getChildren().size());
        return (LayoutNode) p.getChildren().get(0);
    }

    @Test
    public void flowState() {
        StateHolder h = saved((k, ch) -> got.add(rememberFlowState(k)),
                s -> ((StateHolder) s).state.heightOffset = -5);
        assertEquals(-5, h.state.heightOffset, 0);
        assertEquals(-Float.MAX_VALUE, h.state.heightOffsetLimit, 0);
    }

    @Test
    public void args() {
        // Saver with code 27: saving "b" gives "sb", and restoring that gives "sbr", which the
        // final assertion checks.
        ArgSaver s = new MultiFunction(27, (Func2) (m, v) -> "s" + v, (Func1) v -> v + "r");
        ValueState v = saved((k, ch) -> got.add(collectArgs(new Object[] {1}, s,
                () -> ComposeComponents.mutableStateOf("a"), k)), st -> { ((MutableValueState) st).setValue("b"); return null; });
        assertEquals("sbr", v.getValue());
    }

    @Test
    public void animated() {
        TransitionHost t = new TransitionHost();
        float[] to = {10};
        Composer c = comp(reg);
        // When to[0] is 0, the && stops before rememberAnimatedState, so the animation leaves
        // composition.
        ComposableContent f = (k, ch) -> to[0] > 0 && got.add(rememberAnimatedState(t, 0, to[0], AnimationDefaults.defaultSpec, k));
        c.compose(f);
        AnimatedValue v = (AnimatedValue) got.get(0);
        assertEquals(List.of(v), t.animations);
        t.advanceTo(375);
        assertEquals(7.5, v.getValue(), 0);
        to[0] = 20;
        c.compose(f);
        assertSame(v, got.get(1));
        assertEquals(15, v.getValue(), 0);
        to[0] = 0;
        c.compose(f);
        // Leaving composition also unregisters the animation from the host.
        assertTrue(t.animations.isEmpty());
    }

    @Test
    public void seek() {
        // Groups 1 and 3 are node groups; after three startGroup calls the writer sits in group 3,
        // with the applier on n3, that group's node.
        SlotWriter w = new SlotWriter(new int[] {5, 4, 3, 2, 1}, new boolean[] {false, true, false, true, false});
        LayoutNode r = new LayoutNode(), n1 = new LayoutNode(), n3 = new LayoutNode();
        n1.parent = r;
        n3.parent = n1;
        NodeApplier a = new NodeApplier(n3);
        for (int i = 0; i < 3; i++) w.startGroup();
        // Position 4 lies inside group 3 (3 + 2 = 5), so no group is left.
        seekToPosition(w, a, 4);
        assertEquals(3, w.parent);
        // Leaving node group 3 moves the applier up from n3 to n1.
        seekToPosition(w, a, 3);
        assertEquals(2, w.parent);
        assertSame(n1, a.current);
        // Seeking to 0 also leaves node group 1, which moves the applier to r.
        seekToPosition(w, a, 0);
        assertEquals(0, w.parent);
        assertSame(r, a.current);
    }

    ModifierChain mod = ModifierRoot.EMPTY.then("a", 1);
    int kids = 2;
    /**
     * Reads mod and kids at composition time, so changing the fields changes the next pass.
     */
    ComposableContent tree = (k, ch) -> { composeNodeLayout(mod, (k2, ch2) -> {
        for (int i = 0; i < kids; i++) ComposeComponents.text("t" + i, k2);
        return null; }, k, 0); return null; };

    @Test
    public void layout() {
        Composer c = comp(reg);
        c.compose(tree);
        LayoutNode n = only(root);
        assertEquals("a=1\n  text=t0\n  text=t1", n.toString());
        assertSame(MeasurePolicies.DEFAULT, n.measurePolicy);
        assertSame(loc, n.localMap);
        assertEquals(Long.hashCode(-1854833411L), n.compositeKeyHash);
        c.recompose();
        assertSame(n, only(root));
        mod = mod.then("b", 2);
        kids = 0;
        // The same node is reused with the new modifier, and its text children are removed.
        c.compose(tree);
        assertSame(n, only(root));
        assertEquals("a=1, b=2", n.toString());
    }

    @Test
    public void active() {
        comp(reg).compose(tree);
        LayoutNode n = only(root), t0 = (LayoutNode) n.getChildren().get(0), t1 = (LayoutNode) n.getChildren().get(1);
        root.layoutDelegate.layoutState = LookaheadLayingOut;
        String s = "";
        for (var st : values()) {
            n.layoutDelegate.layoutState = st;
            s += isNodeActive(n) ? 1 : 0;
        }
        // One digit per LayoutState in declaration order, 1 where n counts as active while the
        // root is in lookahead layout.
        assertEquals("01011", s);
        NodeCoordinates co = new NodeCoordinates(n);
        assertEquals(List.of(t0.getActiveEntry(), t1.getActiveEntry()), collectNodeChildren(co));
        root.layoutDelegate.layoutState = Idle;
        // With the root idle, collecting n's children fails.
        assertEquals("no parent for idle node", assertThrows(IllegalStateException.class, () -> collectNodeChildren(co)).getMessage());
        n.layoutDelegate.layoutState = LayingOut;
        // With n laying out, the result is each child's inactive entry.
        assertEquals(List.of(t0.getInactiveEntry(), t1.getInactiveEntry()), collectNodeChildren(co));
    }

    @Test
    public void string() {
        comp(reg).compose((k, ch) -> got.add(getStringResource(android.R.string.ok, k)));
        // Under the default configuration, the platform's ok string resolves to "OK".
        assertEquals("OK", got.get(0));
    }
}
