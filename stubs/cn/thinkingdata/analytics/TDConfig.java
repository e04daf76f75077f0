/* Stand-in for the ThinkingData analytics SDK (not served): the instance settings TDAnalytics.init takes. */
package cn.thinkingdata.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TDConfig {

    /**
     * Only NORMAL exists in this stub; the SDK's enum also has DEBUG and DEBUG_ONLY modes.
     */
    public enum TDMode {
        NORMAL
    }

    private static final Map<String, TDConfig> sInstances = new HashMap<>();

    final Context context;
    final String appId;
    final String serverUrl;
    TDMode mode = TDMode.NORMAL;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    /** One config per app id. */
    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        synchronized (sInstances) {
            TDConfig config = sInstances.get(appId);
            if (config == null) {
                config = new TDConfig(context, appId, serverUrl);
                sInstances.put(appId, config);
            }
            return config;
        }
    }

    public void setMode(TDMode mode) {
        this.mode = mode;
    }
}
