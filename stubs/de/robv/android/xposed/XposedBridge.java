// Stands for the Xposed framework's bridge, which the hook host provides at run time.
package de.robv.android.xposed;

import android.util.Log;

public class XposedBridge {
    public static void log(String text) {
        Log.i("Xposed", text);
    }
}
