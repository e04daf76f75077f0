/*
 * Shows centred toasts built from the custom toast layout, either from text or from a string
 * resource, and keeps the toast work on the main thread. Most public methods post to a main-looper
 * handler and then reach showToast(String, int) or showToast(int, int), which inflate the layout
 * and show it with the given duration. The text path skips empty messages and tracks the last
 * message and its time in static fields, while the resource path shows its text directly. init has
 * to store the Application before anything is shown.
 */
package net.miberen.catrepair.tool;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import net.miberen.catrepair.R;

public class GlobalToast {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Application sContext;


    /**
     * State for the text path: oldMsg holds the last distinct message, and oneTime and twoTime
     * hold the times of the previous call and the current one.
     */
    private static Toast toast = null;
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;

    private GlobalToast() {}

    public static void init(Application context) {
        sContext = context;
    }

    public static void showToastSafe(String OP) {
        sMainHandler.post(() -> showToast(OP));
    }
    public static void showToastSafe(String OP, int time) {
        sMainHandler.post(() -> {
            showToast(OP, time);
        });
    }
    private static void showToastSafe(int stringId) {
        sMainHandler.post(() -> {
            showToast(stringId);
        });
    }
    public static void showToastSafe(int stringId, int time) {
        sMainHandler.post(() -> {
            showToast(stringId, time);
        });
    }

    /**
     * This method already posts to the main thread, so, like showToastSafe, it can be called from
     * any thread; its duration of 1 is Toast.LENGTH_LONG.
     */
    public static void showToast(String OP) {
        sMainHandler.post(() -> {
            showToast(OP, 1);
        });
    }

    /**
     * A duration of 0 is Toast.LENGTH_SHORT.
     */
    public static void showToastShort(String OP) {
        sMainHandler.post(() -> {
            showToast(OP, 0);
        });
    }
    public static void showToast(int stringId) {
        sMainHandler.post(() -> {
            showToast(stringId, 1);
        });
    }
    /**
     * Has to be called on the main thread; null or empty text returns without showing anything.
     */
    public static void showToast(String msg, int time) {

        if (TextUtils.isEmpty(msg)) {
            return;
        }



        // When no toast is held, the message is shown at once and the time is recorded.
        if (toast == null) {


            showToastNew(sContext, msg, time);

            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // A repeated message is shown again only if the clock has moved past oneTime, while a
            // new message replaces oldMsg and is always shown.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {

                    showToastNew(sContext, msg, time);
                }
            } else {
                oldMsg = msg;

                showToastNew(sContext, msg, time);
            }
        }
        // The stored previous time becomes this call's time, ready for the next comparison.
        oneTime = twoTime;
    }

    /**
     * The id is looked up as a string resource and its text is shown.
     */
    private static void showToast(int stringId, int time) {
        showToastNew(sContext, sContext.getString(stringId), time);
    }

    public static void networkErrorToast() {
        showToastSafe("网络不给力，请检查网络环境",0);
    }

    /**
     * Uses the same layout as showToastNew, but the duration is fixed to LENGTH_SHORT.
     */
    private static void showToast(Context context, String OP) {
        if (OP == null) return;
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView toastText = toastView.findViewById(R.id.toast_text);
        toastText.setText(OP);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A new view and Toast are built on every call, and null text shows nothing.
     */
    private static void showToastNew(Context context, String str, int time) {
        if (str == null) return;
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(R.layout.custom_toast_layout, null);
        TextView toastText = toastView.findViewById(R.id.toast_text);
        toastText.setText(str);

        Toast toast = new Toast(context);
        toast.setDuration(time);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
}
