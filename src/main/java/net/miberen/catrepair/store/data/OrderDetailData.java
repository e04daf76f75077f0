/*
 * Maps the order-detail reply in four levels: outer code and msg, a status layer, the order
 * itself, and its list of goods. Nested object and list fields go through
 * ErrorHandleAdapterFactory, so a level of the wrong shape reads as null while its parent is kept.
 * Callers therefore null-check each getData and getNode. Every value below the status layer is a
 * string, including amounts, counts and states.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * Reply of an order's detail.
 */
public class OrderDetailData {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * An int, unlike the order's own status below, which is a string.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("msg")
        private String msg;
        /**
         * A reply whose data here is "" or [] still yields this level with its status and msg.
         */
        @SerializedName("data")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private DataInnearDTO data;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public DataInnearDTO getData() {
            return data;
        }

        /**
         * The order: status "0" unpaid, "1" to "3" done, "4" closed.
         */
        public static class DataInnearDTO {
            @SerializedName("orderid")
            private String orderid;
            /**
             * Kept as text, so state checks compare strings; Gson reads a JSON number here as its
             * string form.
             */
            @SerializedName("status")
            private String status;
            @SerializedName("addtime")
            private String addtime;
            /**
             * Two separate time fields are mapped; nothing here converts or compares them.
             */
            @SerializedName("orderTime")
            private String orderTime;
            /**
             * An order-level amount as text, separate from each goods' price and num; no sum is
             * computed here.
             */
            @SerializedName("money")
            private String money;
            @SerializedName("node")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private List<NodeDTO> node;

            public String getOrderid() {
                return orderid;
            }

            public String getStatus() {
                return status;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getMoney() {
                return money;
            }

            public List<NodeDTO> getNode() {
                return node;
            }

            /**
             * One goods of the order; keystr holds its key once issued, type "7" goes through
             * ubiurl.
             */
            public static class NodeDTO {
                @SerializedName("cid")
                private String cid;
                @SerializedName("name")
                private String name;
                @SerializedName("img")
                private String img;
                /**
                 * price and num stay strings for each goods, and any line total is left to
                 * callers.
                 */
                @SerializedName("price")
                private String price;
                @SerializedName("num")
                private String num;
                @SerializedName("type")
                private String type;
                @SerializedName("keystr")
                private String keystr;
                @SerializedName("ubiurl")
                private String ubiurl;
                @SerializedName("userinfo")
                private String userinfo;
                @SerializedName("username")
                private String username;

                public String getCid() {
                    return cid;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public String getPrice() {
                    return price;
                }

                public String getNum() {
                    return num;
                }

                public String getType() {
                    return type;
                }

                public String getKeystr() {
                    return keystr;
                }

                public String getUbiurl() {
                    return ubiurl;
                }

                public String getUserinfo() {
                    return userinfo;
                }

                public String getUsername() {
                    return username;
                }
            }
        }
    }
}
