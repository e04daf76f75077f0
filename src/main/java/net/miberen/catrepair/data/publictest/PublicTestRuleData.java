/*
 * One rule entry of the public test, read by Gson as a name and a body.
 */
package net.miberen.catrepair.data.publictest;

import com.google.gson.annotations.SerializedName;

/**
 * One rule text of the public test; testruler is HTML.
 */
public class PublicTestRuleData {
    @SerializedName("name")
    private String name;
    /**
     * The HTML is kept as raw text; rendering it is left to the caller.
     */
    @SerializedName("testruler")
    private String testruler;

    public String getName() {
        return name;
    }

    public String getTestruler() {
        return testruler;
    }
}
