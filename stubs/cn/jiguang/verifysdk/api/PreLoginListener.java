/* Stand-in for the JVerification SDK (not served): the answer to JVerificationInterface.preLogin. */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {

    void onResult(int code, String content, JSONObject extras);
}
