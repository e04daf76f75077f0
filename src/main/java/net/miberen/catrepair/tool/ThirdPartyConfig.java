/*
 * Configures the push and phone-verification SDKs and derives a device id from them. A caller must
 * pass the Application to preInit before calling init, because init hands the stored mApplication
 * to the SDK setup. Setup turns off several optional SDK features and requests a push token.
 * Whenever a token or registration id is available, it stores that value in DataHelper, computes
 * the device id through getDeviceId and tells GlobalStatistics the id is ready. getDeviceId uses
 * that stored token as its fallback, so the setup writes the token before it computes the id.
 */
package net.miberen.catrepair.tool;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;

import java.util.UUID;

import net.miberen.catrepair.database.DataHelper;

public class ThirdPartyConfig {

    private static final String UM_APP_KEY = "YOUR_UM_APP_KEY";

    /**
     * Created eagerly when the class loads, so every caller shares this one instance and the
     * application it holds.
     */
    private static final ThirdPartyConfig INSTANCE = new ThirdPartyConfig();

    public static ThirdPartyConfig getInstance() {
        return INSTANCE;
    }

    private String UM_CHANNEL;

    private Application mApplication;
    private boolean mLinkMeInitialized;
    private boolean isInitUM = false;

    /**
     * Must run before init; it only stores the application, and without it init would pass null to
     * every SDK call.
     */
    public void preInit(Application application) {
        mApplication = application;
    }

    public void init() {
        initUm();
        initJg(mApplication);
    }

    /**
     * All the feature switches below are set before the token request and the verification init
     * that follow.
     */
    private void initJg(Application application) {
        JCollectionAuth.setAuth(application, true);
        JPushInterface.setSmartPushEnable(application, false);
        JPushInterface.setGeofenceEnable(application, false);
        JPushInterface.setDataInsightsEnable(application, false);
        JPushInterface.setLinkMergeEnable(application, false);
        JVerificationInterface.setSecureControl(application,false);
        JCollectionAuth.enableAutoWakeup(application, false);
        JPushInterface.setDebugMode(false);
        // The callback acts only on return code 0. It writes the token first because getDeviceId
        // falls back to jgdevice_token. An empty token keeps the previous value, but the device id
        // is still recomputed and announced.
        JPushUPSManager.registerToken(application, "YOUR_JPUSH_APP_KEY", null, "", (TokenResult tokenResult) -> {
            if(tokenResult.getReturnCode() ==0){
                String token = tokenResult.getToken();
                if (!TextUtils.isEmpty(token)){
                    DataHelper.getInstance(application).jgdevice_token = token;
                }
                String deviceId = getDeviceId(application);
                DataHelper.getInstance(application).setDeviceid(deviceId);
                GlobalStatistics.getInstance().notifyDeviceIdAvailable();
            }
        });
        // Also checks for a registration id that is already known, so the device id can be
        // published without waiting for the callback; the id may therefore be set and announced
        // twice.
        final String registrationID = JPushInterface.getRegistrationID(application);
        if (registrationID != null && !registrationID.isEmpty()) {
            DataHelper.getInstance(application).jgdevice_token = registrationID;
            String deviceId = getDeviceId(application);
            DataHelper.getInstance(application).setDeviceid(deviceId);
            GlobalStatistics.getInstance().notifyDeviceIdAvailable();
        }
        // Resets the launcher badge count to zero.
        JPushInterface.setBadgeNumber(application, 0);

        // Starts verification with a 5000 ms timeout; the result code and message are only logged.
        JVerificationInterface.init(application, 5000, (code, msg) -> {
            Log.d("JVerificationInterface",  "code = " + code + " msg = " + msg);
        });
        // Logs when the current network cannot be used for verification.
        if (!JVerificationInterface.checkVerifyEnable(application)) {
            Log.d("JVerificationInterface", "当前网络环境不支持认证");
        }
    }

    public boolean isLinkMeInitialized(){
        return mLinkMeInitialized;
    }

    // Builds a device UUID from the device id, SIM serial and android id; falls back to the push token
    public String getDeviceId(Application application) {
        TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, or when a read throws SecurityException, no UUID is built and
        // the stored push token is returned instead.
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                String uniqueId = tm.getDeviceId();
                // The "" prefix turns a null serial into the text "null", so the hashCode call
                // below cannot fail on it.
                String tmSerial = "" + tm.getSimSerialNumber();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above the slot-0 id replaces the earlier value, and a null or
                    // all-zero id is replaced by the stored push token.
                    uniqueId = tm.getDeviceId(0);
                    if (uniqueId == null || uniqueId.equals("000000000000000")) {
                        uniqueId = DataHelper.getInstance().jgdevice_token;
                    }
                }
                String androidId = "" + Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
                // The UUID's high 64 bits are the android id's hash. In the low 64 bits, the
                // device-id hash fills the upper 32 bits and the serial hash the lower 32. The
                // serial's int hash is sign-extended before the OR, so a negative serial hash such
                // as -1 sets all 64 low bits to 1, whatever the device id is.
                UUID deviceUuid = new UUID(androidId.hashCode(), ((long) uniqueId.hashCode() << 32) | tmSerial.hashCode());
                return deviceUuid.toString();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return DataHelper.getInstance().jgdevice_token;
    }

    public void initUm() {
    }

}
