/*
 * Holds the Application and a main-thread Handler in one process-wide instance, so code on any
 * thread can show toasts, look up resources and schedule work on the main thread. init must run
 * before any toast or resource lookup, because those use the stored application, which stays null
 * until then.
 */
package net.miberen.catrepair.tool.ai.helper.util;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class AppUtil {

    private final Handler handler;
    private Application application;
    private boolean isDebug;

    private AppUtil() {
        // Bound to the main looper, so every posted runnable runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        isDebug = false;
    }

    public static AppUtil getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Application application, boolean isDebug) {
        this.application = application;
        this.isDebug = isDebug;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Shows the toast at once when already on the main thread; from any other thread it posts the
     * toast to the main thread.
     */
    public void toast(String msg) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
        } else {
            post(() -> Toast.makeText(application, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void toastLong(String msg) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(application, msg, Toast.LENGTH_LONG).show();
        } else {
            post(() -> Toast.makeText(application, msg, Toast.LENGTH_LONG).show());
        }
    }

    public Context getContext() {
        return this.application;
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public Drawable getDrawable(int resId) {
        return getContext().getDrawable(resId);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Removes only pending posts of this exact Runnable instance, so callers must keep the
     * reference they passed to post or postDelayed.
     */
    public void removeRunnable(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }


    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization ensures only one is made.
     */
    private static final class InstanceHolder {

        static final AppUtil instance = new AppUtil();
    }
}
