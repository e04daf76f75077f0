/*
 * Stand-in for the QQ open SDK (not served): there is no QQ app on this device, so every share
 * reports it as not installed through the listener's onError, and no QQ result ever comes back.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static final int ERROR_QQ_NOT_INSTALLED = -6;
    private static final String MSG_QQ_NOT_INSTALLED = "QQ is not installed";

    private static boolean sPermissionGranted;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return createInstance(appId, context, null);
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent();
    }

    /** The user's consent to the SDK's privacy terms; kept only. */
    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    /** No QQ activity is ever started, so no result is QQ's: false, the listener is not called. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // The QQ SDK reads QQ's returned data here and passes the outcome to the listener. This
        // stub never does.
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    /**
     * The QQ SDK opens QQ's share screen here when QQ is installed. This stub never opens QQ.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    private static void notInstalled(final IUiListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, MSG_QQ_NOT_INSTALLED));
            }
        });
    }
}
