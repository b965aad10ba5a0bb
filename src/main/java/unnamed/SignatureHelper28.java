/*
 * Overrides the base reader with the signing-certificates lookup and drops the code check, so any
 * code works. signingInfo exists only from API 28, so calls must stay on that level or above.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureHelper28 extends SharedObject {
    public SignatureHelper28(int code) {
        super(code);
    }

    // API 28+: the signers of the package's APK contents.
    @Override
    public Signature[] getSigningSignatures(PackageManager pm, String packageName)
            throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
    }
}
