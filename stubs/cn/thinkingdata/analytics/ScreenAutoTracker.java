/* Stand-in for the ThinkingData analytics SDK (not served): a screen that names itself for page-view events. */
package cn.thinkingdata.analytics;

import org.json.JSONObject;

public interface ScreenAutoTracker {

    String getScreenUrl();

    JSONObject getTrackProperties();
}
