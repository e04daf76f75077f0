/*
 * Stand-in for the JVerification SDK (not served): one-click login needs the carrier's network,
 * which is not here. init, preLogin and loginAuth answer on the main thread with 2016 ("this
 * network environment does not support verification"), checkVerifyEnable is false, and the app
 * falls back to its phone-and-code login. No login page is ever shown.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    private static final int CODE_NOT_AVAILABLE = 2016;
    private static final String MSG_NOT_AVAILABLE = "当前网络环境不支持认证";

    private static boolean sSecureControl;
    private static JVerifyUIConfig sUiConfig;

    public static void init(Context context, int timeout, final RequestCallback<String> callback) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
            }
        });
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setSecureControl(Context context, boolean enable) {
        sSecureControl = enable;
    }

    /**
     * Does nothing here, unlike the SDK, which drops the cached preLogin result. Here preLogin
     * never caches anything, so there is nothing to clear.
     */
    public static void clearPreLoginCache() {
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null);
            }
        });
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        if (listener == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE, null, null);
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sUiConfig = config;
    }

    /** No login page is ever open. */
    public static void dismissLoginAuthActivity() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
