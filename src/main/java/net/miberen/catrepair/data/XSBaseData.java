/*
 * Models a response envelope with an int code and a data section, plus the nested types for the
 * sections Gson fills from it. Gson reads data into XSDataDTO, where each field binds one JSON key
 * through @SerializedName. Most sections also pass through ErrorHandleAdapterFactory via
 * @JsonAdapter, but the tjyx and video lists don't. The innermost fields of mxInfo and Odayptprice
 * carry no @SerializedName, so their JSON keys are the field names under Gson's default naming. A
 * section missing from the JSON leaves its field null.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.fhyx.FhyxPriceInfoData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class XSBaseData {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private XSDataDTO data;
    /**
     * A primitive int, so a response without "code" yields 0, which can't be told apart from a
     * real 0.
     */
    @SerializedName("code")
    private int code;

    public XSDataDTO getData() {
        return data;
    }

    public void setData(XSDataDTO data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Declared static, so Gson can create it without an enclosing XSBaseData instance. The same
     * holds for every nested type in this file.
     */
    public static class XSDataDTO {
        /**
         * Read from data.fhyx. It is separate from data.ptprice.fhyx, which Odayptprice reads as a
         * ptprice.
         */
        @SerializedName("fhyx")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private FhyxPriceInfoData fhyx;
        @SerializedName("tjyx")
        private List<XSTjyx> tjyxes;
        @SerializedName("video")
        private List<XSVideo> videoList;
        /**
         * The key is "newSteam", while the field and its accessors use xSnewStream. Only the
         * annotation string ties them, so keep it unchanged when renaming the field.
         */
        @SerializedName("newSteam")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private XSnewStream xSnewStream;
        @SerializedName("oday")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private XSOdayData xsOdayData;
        @SerializedName("pic")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<XSPic> picList;
        @SerializedName("mxinfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private mxInfo mxinfo;
        @SerializedName("ptprice")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private Odayptprice odayptprice;
        @SerializedName("gongju")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private XSToolsData toolsData;
        @SerializedName("coinbuy")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private CoinbuyData coinbuy;

        public FhyxPriceInfoData getFhyx() {
            return fhyx;
        }

        public void setFhyx(FhyxPriceInfoData fhyx) {
            this.fhyx = fhyx;
        }

        public List<XSTjyx> getTjyxes() {
            return tjyxes;
        }

        public void setTjyxes(List<XSTjyx> tjyxes) {
            this.tjyxes = tjyxes;
        }

        public List<XSVideo> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<XSVideo> videoList) {
            this.videoList = videoList;
        }

        public XSnewStream getxSnewStream() {
            return xSnewStream;
        }

        public void setxSnewStream(XSnewStream xSnewStream) {
            this.xSnewStream = xSnewStream;
        }

        public XSOdayData getXsOdayData() {
            return xsOdayData;
        }

        public void setXsOdayData(XSOdayData xsOdayData) {
            this.xsOdayData = xsOdayData;
        }

        public List<XSPic> getPicList() {
            return picList;
        }

        public void setPicList(List<XSPic> picList) {
            this.picList = picList;
        }

        public mxInfo getMxinfo() {
            return mxinfo;
        }

        public void setMxinfo(mxInfo mxinfo) {
            this.mxinfo = mxinfo;
        }

        public Odayptprice getOdayptprice() {
            return odayptprice;
        }

        public void setOdayptprice(Odayptprice odayptprice) {
            this.odayptprice = odayptprice;
        }

        public XSToolsData getToolsData() {
            return toolsData;
        }

        public void setToolsData(XSToolsData toolsData) {
            this.toolsData = toolsData;
        }

        public CoinbuyData getCoinbuy() {
            return coinbuy;
        }

        public void setCoinbuy(CoinbuyData coinbuy) {
            this.coinbuy = coinbuy;
        }

        public static class mxInfo {
            @SerializedName("lmao")
            private mxdata lmaoData;
            @SerializedName("yixiu")
            private mxdata yixiuData;

            public mxdata getYixiuData() {
                return yixiuData;
            }

            public void setYixiuData(mxdata yixiuData) {
                this.yixiuData = yixiuData;
            }

            public mxdata getLmaoData() {
                return lmaoData;
            }

            public void setLmaoData(mxdata lmaoData) {
                this.lmaoData = lmaoData;
            }

            public static class mxdata {
                private String id;
                private String num;
                private String uptime;
                private String supversion;

                public String getUptime() {
                    return uptime;
                }

                public void setUptime(String uptime) {
                    this.uptime = uptime;
                }

                public String getSupversion() {
                    return supversion;
                }

                public void setSupversion(String supversion) {
                    this.supversion = supversion;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        /**
         * Reads data.ptprice, with one ptprice under each of the keys steam, epic, switch, xbox
         * and fhyx. A key absent from the JSON makes its getter return null.
         */
        public static class Odayptprice {
            @SerializedName("steam")
            private ptprice steamPrice;
            @SerializedName("epic")
            private ptprice epicPrice;
            @SerializedName("switch")
            private ptprice switchPrice;
            @SerializedName("xbox")
            private ptprice xboxPrice;
             @SerializedName("fhyx")
            private ptprice fhyx;

            public ptprice getSteamPrice() {
                return steamPrice;
            }

            public void setSteamPrice(ptprice steamPrice) {
                this.steamPrice = steamPrice;
            }

            public ptprice getEpicPrice() {
                return epicPrice;
            }

            public void setEpicPrice(ptprice epicPrice) {
                this.epicPrice = epicPrice;
            }

            public ptprice getSwitchPrice() {
                return switchPrice;
            }

            public void setSwitchPrice(ptprice switchPrice) {
                this.switchPrice = switchPrice;
            }

            public ptprice getXboxPrice() {
                return xboxPrice;
            }

            public void setXboxPrice(ptprice xboxPrice) {
                this.xboxPrice = xboxPrice;
            }

            public ptprice getFhyx() {
                return fhyx;
            }

            public void setFhyx(ptprice fhyx) {
                this.fhyx = fhyx;
            }

            public static class ptprice {
                private String goodId;
                private String localPrice;
                private String lowPrice;

                public String getLowPrice() {
                    return lowPrice;
                }

                public void setLowPrice(String lowPrice) {
                    this.lowPrice = lowPrice;
                }

                public String getLocalPrice() {
                    return localPrice;
                }

                public void setLocalPrice(String localPrice) {
                    this.localPrice = localPrice;
                }

                public String getGoodId() {
                    return goodId;
                }

                public void setGoodId(String goodId) {
                    this.goodId = goodId;
                }
            }
        }

    }
}
