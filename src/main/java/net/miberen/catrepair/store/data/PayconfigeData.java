/*
 * Reads two integer settings from the "hkalipay" and "wxpay" JSON keys; being primitive ints, a
 * missing key leaves the value 0, not null.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.SerializedName;

public class PayconfigeData {
    @SerializedName("hkalipay")
    private int hkalipay;
    @SerializedName("wxpay")
    private int wxpay;

    public int getHkalipay() {
        return hkalipay;
    }

    public void setHkalipay(int hkalipay) {
        this.hkalipay = hkalipay;
    }

    public int getWxpay() {
        return wxpay;
    }

    public void setWxpay(int wxpay) {
        this.wxpay = wxpay;
    }
}
