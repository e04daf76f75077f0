/*
 * Holds the rule text only; Gson leaves it null when the reply lacks a rule key.
 */
package net.miberen.catrepair.data.grade;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the sign-in rules text.
 */
public class SignRuleData {
    @SerializedName("rule")
    private String rule;

    public String getRule() {
        return rule;
    }
}
