/*
 * Checks and requests runtime permissions for one Activity. Below API 23 (M),
 * checkPermissionAllGranted reports true without checking and requestPermissionAllGranted does
 * nothing. Results of a request arrive in the Activity's onRequestPermissionsResult with the given
 * requestCode.
 */
package net.miberen.catrepair.tool;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionHelper {
    Activity activity;

    public PermissionHelper(Activity activity){
        this.activity = activity;
    }
    /**
     * Stops at the first permission not granted; an empty array gives true.
     */
    public boolean checkPermissionAllGranted(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(activity,
                        permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void requestPermissionAllGranted(String[] permissions,int requestCode){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
