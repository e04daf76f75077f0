/*
 * Sends events and user properties to ThinkingData analytics through TDAnalytics. The event
 * methods put their arguments under the keys "param1" and "param2" in a new JSONObject and track
 * it under the given event id. sendTDAnlyTicsUser passes an existing object to userSet and ignores
 * null. All of this goes through one lazily created instance.
 */
package net.miberen.catrepair.tool;

import cn.thinkingdata.analytics.TDAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计
 */
public class TDAnlyticsUtil {
    private static TDAnlyticsUtil instance;
    private TDAnlyticsUtil(){

    }
    public static TDAnlyticsUtil getInstance(){
        if(instance == null){
            synchronized (TDAnlyticsUtil.class){
                if(instance == null){
                    instance = new TDAnlyticsUtil();
                }
            }
        }
        return instance;
    }

    public void sendTDAnlyticsData(String id, String param_1){
        try {
            JSONObject properties = new JSONObject();
            // With org.json, putting a null value removes the key, so a null param_1 sends the
            // event without it.
            properties.put("param1", param_1);
            TDAnalytics.track(id, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendTDAnlyticsData(String id, String param_1,String param_2){
        try {
            JSONObject properties = new JSONObject();
            properties.put("param1", param_1);
            properties.put("param2", param_2);
            TDAnalytics.track(id, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendTDAnlyTicsUser(JSONObject properties){
        if(properties != null){
            try{
                // Errors from userSet are caught and printed so they do not reach the caller.
                TDAnalytics.userSet(properties);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
