/*
 * Restarts the app by starting an activity in a fresh task and then killing the current process.
 */
package net.miberen.catrepair.processPhoenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * 重启 App（如热更新补丁生效后）
 */
public class ProcessPhoenix {

    /**
     * Starts nextIntent in a new task, so its extras and data survive, then ends this process;
     * the system starts a fresh one for the new activity.
     */
    public static void triggerRebirth(Context context, Intent nextIntent) {
        // Copying keeps the added flags off the caller's intent.
        Intent intent = new Intent(nextIntent);
        // NEW_TASK lets a non-activity context start it; CLEAR_TASK removes the old task's
        // activities, so only the new one remains.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        // Nothing after this call runs.
        Process.killProcess(Process.myPid());
    }
}
