/*
 * Checks composed screens through their LayoutNode trees, which flat() turns into one
 * slash-separated string that asserts match exactly or by regex. Nodes are found by text in their
 * modifiers and clicked by invoking the stored onClick callback. screen() reads a live
 * HostActivity's tree. show() composes one function into a fresh root, using the locals in m,
 * which persist across calls within a test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    LocalMap m = new LocalMap();
    LayoutNode root;
    Composer c;
    int n;
    Object got;

    // Packages sort opposite to labels.
    void install(String l) {
        var pm = shadowOf(app.getPackageManager());
        // For example Alpha gives p.5, Beta p.4 and Zed p.3.
        String p = "p." + l.length();
        pm.addPackage(p);
        pm.getInternalMutablePackageInfo(p).applicationInfo.nonLocalizedLabel = l;
        pm.setApplicationIcon(p, new android.graphics.drawable.ColorDrawable(0));
    }

    LayoutNode node(LayoutNode n, String s) {
        // Pre-order search: the node itself, then its children left to right. Once f is set, later
        // children are not searched; null means no node matched.
        LayoutNode f = n.modifier.toString().contains(s) ? n : null;
        for (Object k : n.getChildren()) {
            f = f != null ? f : node((LayoutNode) k, s);
        }
        return f;
    }

    void click(String s) {
        ((Func0) node(root, s).modifier.get("onClick")).invoke();
    }

    SaveableHolder scroll() {
        return (SaveableHolder) node(root, "nestedScroll").modifier.get("nestedScroll");
    }

    String item(String l) {
        // Regex for one list row: icon image, label, package name, then any one further segment.
        return "/listItem/image=icon/text=" + l + "/text=p." + l.length() + "/[^/]*";
    }

    String flat() {
        // For example "a\n  b" becomes "a/b", so nesting depth is lost and only order remains.
        return root.toString().replaceAll("\n *", "/");
    }

    // The activity's node tree, after main-thread turns until no load is shown (at most waits).
    String screen(HostActivity a, int waits) throws Exception {
        var f = HostActivity.class.getDeclaredField("root");
        f.setAccessible(true);
        root = (LayoutNode) f.get(a);
        // With waits 0 nothing runs, which gives the tree as first built. Otherwise at least two
        // turns run, then more while a loading node shows.
        for (int i = 0; i < waits && (i < 2 || flat().contains("/loading")); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return flat();
    }

    String show(java.util.function.Consumer<Composer> f) {
        m.put(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b, app);
        // The four colors carry 1 to 4 in their high 32 bits, which the toggle test sees as
        // #00000001 to #00000004.
        m.put(ThemeLocals.COLORS, new ColorScheme(1L << 32, 2L << 32, 3L << 32, 4L << 32));
        c = new Composer(m, new NodeApplier(root = new LayoutNode()));
        c.compose((x, k) -> {
            f.accept(x);
            return null;
        });
        return flat();
    }

    @Test
    public void screen() throws Exception {
        install("Beta");
        install("Alpha");
        var ac = org.robolectric.Robolectric.buildActivity(HostActivity.class,
                new android.content.Intent().putExtra("mavericks:arg", "Hi")).create();
        assertEquals("/dialog/text=Hi/button=OK, onClick/loading, dialog/nestedScroll, scaffold/topBar/button=←, onClick"
                + "/text=Program/button=⋮, onClick", screen(ac.get(), 0));
        ac.start().resume().visible();
        assertTrue(screen(ac.get(), 250).matches("/dialog/text=Hi/button=OK, onClick/nestedScroll.*onClick"
                + item("Alpha") + item("Beta")));
        click("OK");
        click("⋮");
        install("Zed");
        assertTrue(screen(ac.get(), 250).matches("/nestedScroll.*/menu/button=Refresh.*"));
        click("Refresh");
        screen(ac.get(), 250);
        // Checks Alpha's toggle, the first shape node; that check and the scroll offset must both
        // survive recreate().
        click("shape");
        scroll().heightOffset = -7;
        var a = ac.recreate().get();
        assertTrue(screen(a, 250).matches("/nestedScroll.*p.5/[^/]*/text=✓" + item("Beta") + item("Zed")));
        assertEquals(-7, scroll().heightOffset, 0);
        for (String s : new String[] {"ViewModelStore", "SavedStateRegistry", "Composable"}) {
            // Each missing local fails with its own message. Putting the owner in m after each
            // failure moves the error on to the next one.
            assertTrue(assertThrows(IllegalStateException.class, () -> show(x -> CommonUtils.provideViewModelScreen(null, x, 0)))
                    .getMessage().startsWith(s));
            m.put(s.startsWith("V") ? ViewModelLocals.LOCAL_OWNER : SavedStateLocals.LOCAL_OWNER, a);
        }
        ac.destroy();
    }

    @Test
    public void item() {
        install("Alpha");
        var e = new ImageEntry("p.5", "Alpha", false);
        assertTrue(show(x -> CommonUtils.renderImageContent(e, v -> got = v, x, 0))
                .startsWith("/listItem/image=empty/text=Alpha/text=p.5/"));
        // The first composition shows an empty image; the icon appears only after a recomposition.
        c.recompose();
        assertTrue(flat().startsWith("/listItem/image=icon"));
        click("shape");
        assertSame(e, got);
    }

    @Test
    public void toggle() {
        for (boolean b : new boolean[] {true, false}) {
            assertEquals("/onClick, shape, background=#0000000" + (b ? "1, border=#00000003/text=✓" : "2, border=#00000004"),
                    show(x -> CommonUtils.toggleContainer(b, () -> n++, x, 0)));
            click("shape");
            assertEquals(b ? 1 : 2, n);
        }
    }

    @Test
    public void dialog() {
        assertEquals("/dialog, properties/text=Note", show(x -> CommonUtils.showTitledContent(0, x, () -> n++, "Note")));
        ((Func0) node(root, "dialog").modifier.get("dialog")).invoke();
        assertEquals(1, n);
    }
}
