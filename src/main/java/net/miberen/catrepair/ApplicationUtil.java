/*
 * Finds the App delegate from any Context and shuts the app down. The delegate is read from
 * whichever host Application class is running; exit finishes every tracked activity and then kills
 * the process.
 */
package net.miberen.catrepair;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;

import net.miberen.catrepair.tool.LifecycleCallbacks;

public class ApplicationUtil {
    /**
     * Returns null when the application is neither LikeApplication nor PatchApplication.
     */
    public static App getUILApplication(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (application instanceof LikeApplication) {
            LikeApplication likeApplication = (LikeApplication) application;
            App applicationLike = (App) likeApplication.getApplicationLike();
            return applicationLike;
        } else if (application instanceof PatchApplication) {
            PatchApplication tinker = (PatchApplication) application;
            App applicationLike = (App) tinker.getApplicationLike();
            return applicationLike;
        } else {
            // 未知的 Application 类型
            return null;
        }
    }

    public static void exit(){
        List<Activity> activitys  = LifecycleCallbacks.getActivitys();
        if (activitys != null && activitys.size() > 0) {
            // A failing finish() stops the loop, but System.exit(0) still runs.
            try{
                for (Activity activity : activitys) {
                    activity.finish();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        //杀死该应用进程
        System.exit(0);
    }

}
