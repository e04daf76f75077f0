/*
 * Stand-in for the ThinkingData analytics SDK (not served): events and user properties are kept in
 * memory only, nothing is sent. Calls before init are ignored, as the SDK does without an instance.
 */
package cn.thinkingdata.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TDAnalytics {

    /** Oldest events are dropped beyond this many. */
    private static final int MAX_EVENTS = 1000;

    private static TDConfig sConfig;
    private static int sAutoTrackTypes;
    private static String sAccountId;
    private static final JSONObject sSuperProperties = new JSONObject();
    private static final JSONObject sUserProperties = new JSONObject();
    private static final List<JSONObject> sEvents = new ArrayList<>();

    public static synchronized void init(TDConfig config) {
        sConfig = config;
    }

    public static synchronized void enableAutoTrack(int types) {
        if (sConfig == null) return;
        // The types are only stored, and no event is ever recorded without a track call. The SDK,
        // by contrast, then records app start, app end and similar events by itself.
        sAutoTrackTypes = types;
    }

    public static synchronized void setSuperProperties(JSONObject properties) {
        if (sConfig == null || properties == null) return;
        merge(properties, sSuperProperties);
    }

    public static synchronized void login(String accountId) {
        if (sConfig == null) return;
        sAccountId = accountId;
    }

    public static synchronized void logout() {
        if (sConfig == null) return;
        sAccountId = null;
    }

    public static synchronized void track(String eventName, JSONObject properties) {
        if (sConfig == null || eventName == null) return;
        JSONObject props = new JSONObject();
        merge(sSuperProperties, props);
        if (properties != null) merge(properties, props);
        JSONObject event = new JSONObject();
        try {
            event.put("#event_name", eventName);
            event.put("#time", System.currentTimeMillis());
            event.put("#account_id", sAccountId);
            event.put("properties", props);
        } catch (JSONException e) {
            return;
        }
        sEvents.add(event);
        if (sEvents.size() > MAX_EVENTS) sEvents.remove(0);
    }

    public static synchronized void userSet(JSONObject properties) {
        if (sConfig == null || properties == null) return;
        merge(properties, sUserProperties);
    }

    /** There is no server: the events stay in memory. */
    public static synchronized void flush() {
    }

    private static void merge(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
