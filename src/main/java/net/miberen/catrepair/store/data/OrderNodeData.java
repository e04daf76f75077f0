/*
 * Gson model of one goods entry in an order, holding its name and img strings; keys absent from
 * the reply leave them null.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.SerializedName;

/**
 * One goods of an order in the order list.
 */
public class OrderNodeData {
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
