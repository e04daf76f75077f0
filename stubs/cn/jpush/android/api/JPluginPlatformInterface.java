/* Stand-in for the JPush vendor-channel plugin (not served): no vendor push service here, so it only exists. */
package cn.jpush.android.api;

import android.content.Context;

public class JPluginPlatformInterface {

    public JPluginPlatformInterface(Context context) {
    }
}
