/*
 * Supplies the two values a patch must match: the base version string reported by PatchTinker and
 * the number in the string resource named patch_version.
 */
package net.miberen.catrepair.patch;

import android.content.Context;
import android.util.Log;

import com.fenvivel.patchtinker.PatchTinker;

import net.miberen.catrepair.tool.NumberParseUtil;

public class PatchVersion {

    public static final String TAG = "PatchVersion";

    public static String getPatchApkVersion(Context context) {
        return PatchTinker.getInstance().getPatchTinkerVersion(context);
    }

    /**
     * Looks up the resource by name at run time and parses it with 0 as the fallback. Any
     * exception also leaves 0, so checkNeedUpdate then accepts any patchVersion above 0.
     */
    public static int getPatchVersionCode(Context context) {
        int patchVersionId = context.getResources().getIdentifier("patch_version",
                "string", context.getPackageName());
        Log.i(TAG, "getPatchVersionCode: patch_version ID=" + patchVersionId);
        String patchVersionCode = context.getString(patchVersionId);
        int patchVersionCodeInt = 0;
        try {
            patchVersionCodeInt = NumberParseUtil.parseInt(patchVersionCode, 0);
        } catch (Exception e) {
            Log.i(TAG, "Exception:" + e.getMessage());
        }
        return patchVersionCodeInt;
    }

}
