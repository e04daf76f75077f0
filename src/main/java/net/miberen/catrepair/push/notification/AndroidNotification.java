/*
 * Keeps a JSON object and a secret for subclasses to use; setPredefinedKeyValue puts string pairs
 * into that object.
 */
package net.miberen.catrepair.push.notification;

import org.json.JSONObject;

/**
 * Base of the push payload builders: the predefined keys go into the payload's top-level JSON,
 * and the app master secret is kept for signing the request that sends it.
 */
public abstract class AndroidNotification {

    protected final JSONObject rootJson = new JSONObject();
    protected String appMasterSecret;

    public void setAppMasterSecret(String secret) {
        appMasterSecret = secret;
    }

    public void setPredefinedKeyValue(String key, String value) throws Exception {
        // JSONObject.put replaces any earlier value for the same key, removes the key for a null
        // value, and throws JSONException for a null key.
        rootJson.put(key, value);
    }
}
