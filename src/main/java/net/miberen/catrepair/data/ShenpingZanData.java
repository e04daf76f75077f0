/*
 * Pairs an entity id string with an int evaluate value, both bound to their JSON keys by
 * @SerializedName.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

public class ShenpingZanData {

    @SerializedName("entityid")
    private String entityid;
    /**
     * A primitive int, so a missing key deserializes to 0.
     */
    @SerializedName("evaluate")
    private int evaluate;

    public String getEntityid() {
        return entityid;
    }

    public void setEntityid(String entityid) {
        this.entityid = entityid;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }
}
