/*
 * Starts HostActivity on a Robolectric device with a chosen list of installed apps and an optional
 * dialog argument. It prints the activity's text screen before and after its app list loads.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The device's part of the app's start: installs the apps, launches HostActivity, prints its screen.
@RunWith(RobolectricTestRunner.class)
public class HostActivityRun {
    @Test
    public void run() throws Exception {
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Each entry is package=label. Without = the label is the package name, since p[p.length -
        // 1] is then p[0].
        for (String a : System.getProperty("apps", "com.example.alpha=Alpha,com.example.beta=Beta").split(",")) {
            String[] p = a.split("=", 2);
            pm.addPackage(p[0]);
            pm.getInternalMutablePackageInfo(p[0]).applicationInfo.nonLocalizedLabel = p[p.length - 1];
            pm.setApplicationIcon(p[0], new ColorDrawable(0xFF43A047));
        }
        Intent intent = new Intent();
        // The extra is set only when the arg property exists, so by default it is absent.
        if (System.getProperty("arg") != null) {
            intent.putExtra("mavericks:arg", System.getProperty("arg"));
        }
        // visible() runs the main thread: the screen is read before it, while the apps load.
        var run = Robolectric.buildActivity(HostActivity.class, intent).create().start().resume();
        TextView view = (TextView) ((ViewGroup) run.get().findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Before loading:\n" + view.getText());
        run.visible();
        // Polls up to 500 times, 10 ms apart with a main-looper drain each time, so about five
        // seconds at most. It stops once no loading line remains.
        for (int i = 0; i < 500 && view.getText().toString().contains("\n  loading"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("After loading:\n" + view.getText());
    }
}
