/*
 * Builds an Android unicast push notification: the constructor stores the master secret and sets
 * appkey and type, and setDeviceToken fills device_tokens.
 */
package net.miberen.catrepair.push.notification;

public class AndroidUnicast extends AndroidNotification {
    public AndroidUnicast(String appKey, String appMasterSecret) throws Exception {
        setAppMasterSecret(appMasterSecret);
        setPredefinedKeyValue("appkey", appKey);
        setPredefinedKeyValue("type", "unicast");
    }

    public void setDeviceToken(String token) throws Exception {
        setPredefinedKeyValue("device_tokens", token);
    }
}
