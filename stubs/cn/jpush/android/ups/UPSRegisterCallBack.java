/* Stand-in for the JPush SDK (not served): receives the answer of JPushUPSManager.registerToken. */
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {

    void onResult(TokenResult result);
}
