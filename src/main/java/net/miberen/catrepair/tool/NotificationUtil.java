/*
 * Opens the system page for this app's notification settings and falls back to the app details
 * page when that fails; a null activity does nothing.
 */
package net.miberen.catrepair.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 打开系统里本应用的通知设置页
 */
public class NotificationUtil {

    public static void gotoNotificationSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        // From Android 8 the public action and EXTRA_APP_PACKAGE are used; older systems get the
        // same action string with the app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // 没有通知设置页时打开应用详情页
            Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            detail.setData(Uri.fromParts("package", activity.getPackageName(), null));
            try {
                // If the details page cannot open either, the failure is dropped and nothing
                // happens.
                activity.startActivity(detail);
            } catch (Exception ignored) {
            }
        }
    }
}
