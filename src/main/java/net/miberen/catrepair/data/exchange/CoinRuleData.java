/*
 * A single rule string that Gson reads from the rule key; null if the reply lacks it.
 */
package net.miberen.catrepair.data.exchange;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the points rules text.
 */
public class CoinRuleData {
    @SerializedName("rule")
    private String rule;

    public String getRule() {
        return rule;
    }
}
