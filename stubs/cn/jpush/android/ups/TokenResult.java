/* Stand-in for the JPush SDK (not served): the answer to a token registration; return code 0 is success. */
package cn.jpush.android.ups;

public class TokenResult {

    private final int returnCode;
    private final String token;

    TokenResult(int returnCode, String token) {
        this.returnCode = returnCode;
        this.token = token;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getToken() {
        return token;
    }
}
