/*
 * Stand-in for the JPush SDK (not served): there is no push service to register with, so every
 * registration answers, on the main thread, with a failed result and no token.
 */
package cn.jpush.android.ups;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushUPSManager {

    private static final int CODE_FAILED = -1;

    public static void registerToken(Context context, String appKey, String appSecret, String appId,
                                     final UPSRegisterCallBack callBack) {
        if (callBack == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onResult(new TokenResult(CODE_FAILED, null));
            }
        });
    }
}
