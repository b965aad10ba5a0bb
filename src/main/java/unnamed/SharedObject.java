/*
 * A value tagged with an int code; it also serves as the identity markers DEFAULT and SUSPENDED
 * and as the signature reader used before API 28.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SharedObject {
    // Markers compared by identity; their codes are unused.
    public static final SharedObject DEFAULT = new SharedObject(-1);
    public static final SharedObject SUSPENDED = new SharedObject(-2);
    public final int code;

    public SharedObject(int code) {
        this.code = code;
    }

    // Code 26: the package's signatures as read before API 28.
    public Signature[] getSigningSignatures(PackageManager pm, String packageName)
            throws PackageManager.NameNotFoundException {
        if (code != 26) {
            throw new IllegalArgumentException("code " + code);
        }
        // Any code other than 26 fails before the package manager is asked; an unknown package
        // raises NameNotFoundException.
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
