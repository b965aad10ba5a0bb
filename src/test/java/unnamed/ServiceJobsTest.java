/*
 * Tests the service-side helpers under Robolectric. It covers the foreground notification hook and
 * its log, restarting HMSCoreService, and the toast shown when a start is refused. It also covers
 * the emoji font provider lookup, the weight-adjusted font loader, and binding a saved-state tag
 * to a lifecycle.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CommonUtils.*;
import static unnamed.LifecycleState.*;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.content.res.*;
import com.huawei.hms.core.service.HMSCoreService;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    Application app = getApplication();

    @Test
    public void foreground() {
        // HookSettings.current is global state read by setupForeground2, so it is set before the
        // service is built.
        HookSettings.current.foregroundEnabled = true;
        var s = Robolectric.buildService(HMSCoreService.class).create().get();
        for (String[] t : new String[][] {{"zh", "运行状态 HMS Core 正在后台运行"},
                {"en", "Running State HMS Core is running in the background"}}) {
            // setQualifiers switches the locale, and the channel name and text follow it.
            setQualifiers(t[0]);
            setupForeground2(s, new Intent().putExtra("explicit_foreground", true));
            var c = s.getSystemService(NotificationManager.class).getNotificationChannel("hms_core_service");
            assertEquals("11111 2 HMS Core " + t[1], shadowOf(s).getLastForegroundNotificationId() + " " + c.getImportance() + " "
                    + c.getName() + " " + shadowOf(s).getLastForegroundNotification().extras.get(Notification.EXTRA_TEXT));
        }
        // A null intent while enabled logs a try entry. Once disabled, the service leaves the
        // foreground and removes its notification.
        setupForeground2(s, null);
        HookSettings.current.foregroundEnabled = false;
        setupForeground2(s, null);
        assertTrue(shadowOf(s).isForegroundStopped() && shadowOf(s).getNotificationShouldRemoved());
        assertEquals("[set, sta, set, sta, set, try, set, sto]",
                ShadowLog.getLogsForTag("Xposed").stream().map(l -> l.msg.substring(34, 37)).toList().toString());
    }

    @Test
    public void restart() {
        tryStartForegroundService2(app);
        assertEquals("#Intent;action=com.huawei.hms.core.aidlservice;component=com.huawei.hwid/com.huawei.hms.core.service"
                + ".HMSCoreService;B.explicit_foreground=true;end", shadowOf(app).getNextStartedService().toUri(0));
        for (String q : new String[] {"zh", "en"}) {
            setQualifiers(q);
            // This context refuses the foreground start. The helper catches the exception and
            // shows a toast in the current locale instead.
            tryStartForegroundService2(new ContextWrapper(app) {
                public ComponentName startForegroundService(Intent i) {
                    throw new ForegroundServiceStartNotAllowedException("");
                }
            });
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(q.equals("zh") ? "建议对" : "It is"));
        }
    }

    @Test
    public void emoji() {
        provider("com.other", 0);
        // A provider from a package without FLAG_SYSTEM yields no config.
        assertNull(createEmojiFontConfig(app));
        provider("com.fonts", ApplicationInfo.FLAG_SYSTEM);
        // Both providers now answer the intent, and the config is built from com.fonts, the system
        // one.
        var r = createEmojiFontConfig(app).loader.request;
        assertEquals("com.fonts.a com.fonts emojicompat-emoji-font", r.authority + " " + r.packageName + " " + r.query);
        assertArrayEquals("com.fonts".getBytes(), (byte[]) ((java.util.List) r.certificates.get(0)).get(0));
    }

    /**
     * Installs pkg with a provider at authority pkg.a that answers LOAD_EMOJI_FONT. The package is
     * signed with the bytes of its own name, so the certificate can be compared against them.
     */
    void provider(String pkg, int flags) {
        var ri = new ResolveInfo();
        ProviderInfo pi = ri.providerInfo = new ProviderInfo();
        var p = new PackageInfo();
        p.packageName = pi.packageName = pkg;
        (p.applicationInfo = pi.applicationInfo = new ApplicationInfo()).flags = flags;
        pi.authority = pkg + ".a";
        shadowOf(p.signingInfo = new SigningInfo()).setSignatures(new Signature[] {new Signature(pkg.getBytes())});
        shadowOf(app.getPackageManager()).installPackage(p);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), ri);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fonts() {
        var c = new Configuration();
        for (int w : new int[] {400, 700}) {
            assertEquals(w, createFontLoader(app.createConfigurationContext(c)).resolve(400, false).getWeight());
            // Set only after the first check, so weight 400 first resolves to 400 and then, with
            // 300 added, to 700.
            c.fontWeightAdjustment = 300;
        }
    }

    @Test
    public void bind() {
        for (var st : new LifecycleState[] {INITIALIZED, CREATED, STARTED}) {
            var vm = new ViewModelTags();
            vm.tagStore.tags.put("androidx.lifecycle.savedstate.vm.tag", new SavedStateController());
            var r = new MultiFunction(0, null, null);
            var l = new Lifecycle();
            l.currentState = st;
            // Only CREATED leaves attachOnRecreation false at bind time, and reaching STARTED sets
            // it in every case.
            bindClosableTag(vm, r, l);
            assertEquals(st != CREATED, r.attachOnRecreation);
            l.setCurrentState(STARTED);
            assertTrue(r.attachOnRecreation);
            r.attachOnRecreation = false;
            l.setCurrentState(RESUMED);
            // Binding the same view model again, or one without the saved-state tag, leaves the
            // flag false.
            bindClosableTag(vm, r, l);
            bindClosableTag(new ViewModelTags(), r, l);
            assertFalse(r.attachOnRecreation);
        }
    }
}
