/*
 * A read-only model of one order row: its number, state, price text and goods list.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One order of the order list; status "0" unpaid, "1" to "3" done, "4" closed.
 */
public class OrderListData {
    @SerializedName("orderNumber")
    private String orderNumber;
    @SerializedName("status")
    private String status;
    @SerializedName("price")
    private String price;
    @SerializedName("node")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<OrderNodeData> node;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public List<OrderNodeData> getNode() {
        return node;
    }
}
