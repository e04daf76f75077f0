/*
 * Points-record reply. Gson reads code and a data object, and inside data the two totals and a
 * list of changes; both nested parts go through ErrorHandleAdapterFactory. The totals and each
 * change's coin stay strings, so any sums or signs are parsed by callers.
 */
package net.miberen.catrepair.data.exchange;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of the points record: totals earned and spent, and one page of changes.
 */
public class CoinRecordListData {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Kept as the strings sent; nothing here adds up the list to check them against these
         * totals.
         */
        @SerializedName("income")
        private String income;
        @SerializedName("expend")
        private String expend;
        /**
         * Holds one page only, so the full history needs further requests. The list is null when
         * the key is absent.
         */
        @SerializedName("list")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<ListDTO> list;

        public String getIncome() {
            return income;
        }

        public String getExpend() {
            return expend;
        }

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * One change of the points; coin is signed, typeid names its cause.
         */
        public static class ListDTO {
            @SerializedName("typeid")
            private String typeid;
            @SerializedName("addtime")
            private String addtime;
            /**
             * Signed text such as "-50" for a spend or "20" for a gain; the sign must be kept when
             * the value is shown or parsed.
             */
            @SerializedName("coin")
            private String coin;

            public String getTypeid() {
                return typeid;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getCoin() {
                return coin;
            }
        }
    }
}
