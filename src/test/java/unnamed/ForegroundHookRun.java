/*
 * Runs the foreground hook once in Robolectric and prints the results rather than asserting them.
 * It prints the Xposed log lines and the service start the hook asked for. It then prints whether
 * the service ended in the foreground, with its channel and notification text, or left it.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import com.huawei.hms.core.service.HMSCoreService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowService;

// The Xposed host's part of the foreground hook: starts of the stand-in service, then what the hook did.
@RunWith(RobolectricTestRunner.class)
public class ForegroundHookRun {
    @Test
    public void run() {
        HMSCoreService service = Robolectric.buildService(HMSCoreService.class).create().get();
        // Boolean.getBoolean is true only when the system property foreground reads true, ignoring
        // case; if the property is unset, the hook is disabled.
        HookSettings.current.foregroundEnabled = Boolean.getBoolean("foreground");
        CommonUtils.setupForeground2(service, new Intent());
        // Robolectric only records a requested start, so the hook's own request is fed back to it
        // by hand as the service's next intent.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (asked != null) {
            CommonUtils.setupForeground2(service, asked);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Xposed")) {
            System.out.println("log: " + item.msg);
        }
        System.out.println("started: " + (asked == null ? "none" : asked + " " + asked.getExtras()));
        ShadowService s = shadowOf(service);
        Notification n = s.getLastForegroundNotification();
        // Stopped is checked first, so a notification posted before the stop is not reported.
        if (s.isForegroundStopped()) {
            System.out.println("service left the foreground, notification removed: " + s.getNotificationShouldRemoved());
        } else if (n != null) {
            NotificationChannel c = service.getSystemService(NotificationManager.class)
                    .getNotificationChannel(n.getChannelId());
            System.out.println("foreground notification " + s.getLastForegroundNotificationId() + ": channel "
                    + c.getId() + " \"" + c.getName() + "\" importance " + c.getImportance() + ", text \""
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
    }
}
