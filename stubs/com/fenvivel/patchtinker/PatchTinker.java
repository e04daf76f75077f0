/* Stand-in for the patchtinker hot-patch library (not served): it loads no patch code, so no patch
 * is ever installed; the version it reports is the installed apk's versionName. */
package com.fenvivel.patchtinker;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class PatchTinker {

    private static final String TAG = "PatchTinker";
    private static final PatchTinker INSTANCE = new PatchTinker();

    private PatchTinker() {
    }

    public static PatchTinker getInstance() {
        return INSTANCE;
    }

    /**
     * Never applies the patch: this stand-in loads no code. Returns false.
     */
    public boolean installPatch(Application application, String apkPath, boolean restart) {
        Log.w(TAG, "installPatch: patch not applied (no code loading): " + apkPath);
        return false;
    }

    /**
     * The apk version patches are matched against: the installed versionName, "" when unknown.
     */
    public String getPatchTinkerVersion(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
