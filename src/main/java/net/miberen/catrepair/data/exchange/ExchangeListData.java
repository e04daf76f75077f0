/*
 * Models an exchange response: an int code plus a DataDTO holding a commodity list, a purchase
 * record list and one ExchangeBaseinfoData. The data object and each of its three fields are read
 * through ErrorHandleAdapterFactory, so that adapter applies at both levels.
 */
package net.miberen.catrepair.data.exchange;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class ExchangeListData {

    /**
     * 0 when "code" is absent, since an int cannot be null.
     */
    @SerializedName("code")
    private int code;
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataDTO {
        /**
         * Each list and baseinfo stays null if its key is missing, so callers check each one
         * separately before reading it.
         */
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        @SerializedName("commodity")
        private List<ExchangeCommodityData> commodity;
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        @SerializedName("mybuy")
        private List<ExchangeRecordData> mybuy;
        /**
         * Annotation order has no effect; this field gets the same adapter as the lists above it.
         */
        @SerializedName("baseinfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private ExchangeBaseinfoData baseinfo;

        public ExchangeBaseinfoData getBaseinfo() {
            return baseinfo;
        }

        public void setBaseinfo(ExchangeBaseinfoData baseinfo) {
            this.baseinfo = baseinfo;
        }

        public List<ExchangeCommodityData> getCommodity() {
            return commodity;
        }

        public void setCommodity(List<ExchangeCommodityData> commodity) {
            this.commodity = commodity;
        }

        public List<ExchangeRecordData> getMybuy() {
            return mybuy;
        }

        public void setMybuy(List<ExchangeRecordData> mybuy) {
            this.mybuy = mybuy;
        }
    }
}
