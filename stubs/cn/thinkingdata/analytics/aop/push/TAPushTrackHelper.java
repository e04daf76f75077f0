/*
 * Stand-in for the ThinkingData analytics SDK (not served): the push-open hooks. No push arrives
 * here and nothing is tracked, so each hook does nothing.
 */
package cn.thinkingdata.analytics.aop.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TAPushTrackHelper {

    public static void onCreateIntent(Activity activity) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void trackBroadcastReceiverNotification(BroadcastReceiver receiver, Context context, Intent intent) {
    }
}
