/*
 * Asks the platform to show a foreground service's notification immediately; needs API 31.
 */
package unnamed;

import android.app.Notification;

public class NotificationApi31 {
    public static void applyForegroundBehavior(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
