/* Stand-in for JCore, the JiGuang (JPush) core SDK (not served): the user's consent switches, kept only. */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean sAuth;
    private static boolean sAutoWakeup;

    public static void setAuth(Context context, boolean auth) {
        sAuth = auth;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        sAutoWakeup = enable;
    }
}
