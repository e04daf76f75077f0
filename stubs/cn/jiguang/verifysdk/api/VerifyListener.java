/* Stand-in for the JVerification SDK (not served): the answer to JVerificationInterface.loginAuth. */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {

    void onResult(int code, String content, String operator, JSONObject extras);
}
