/*
 * Coupon record that Gson fills from JSON (id from "logid", endTime from "endtime", the rest by
 * field name) and that Android can pass between components as a Parcelable. The Parcel constructor
 * and writeToParcel must handle the eight fields in the same order, since a Parcel carries no
 * field names.
 */
package net.miberen.catrepair.store.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GameCoupon implements Parcelable {
    @SerializedName("logid")
    private String id="";
    private String title;
    private String money;
    private String limit_money;
    private String condition;
    @SerializedName("endtime")
    private String endTime;
    private String status;
    private boolean isSelect=false;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setLimit_money(String limit_money) {
        this.limit_money = limit_money;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public String getCondition() {
        return condition;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public GameCoupon(){

    }
    public GameCoupon(Parcel in) {
        id = in.readString();
        title = in.readString();
        money = in.readString();
        limit_money = in.readString();
        condition = in.readString();
        endTime = in.readString();
        status=in.readString();
        // A boolean travels as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        isSelect =in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(money);
        dest.writeString(limit_money);
        dest.writeString(condition);
        dest.writeString(endTime);
        dest.writeString(status);
        dest.writeByte((byte) (isSelect?1:0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor needing special handling.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and arrays, so
     * it must stay public, static and named exactly so.
     */
    public static final Creator<GameCoupon> CREATOR = new Creator<GameCoupon>() {
        @Override
        public GameCoupon createFromParcel(Parcel in) {
            return new GameCoupon(in);
        }

        @Override
        public GameCoupon[] newArray(int size) {
            return new GameCoupon[size];
        }
    };
}
