/*
 * Models the sign-in response shown in the sample below: an int code and a DataDTO with counters,
 * a month list of per-day MonthDTO records, a sevenDay list of SevenDayDTO records, and several
 * text fields. Gson binds each field by its @SerializedName key; data, month, prize and both
 * giftInfo fields go through ErrorHandleAdapterFactory, while sevenDay uses Gson's default list
 * adapter. MonthDTO and SevenDayDTO each declare their own GiftInfoDTO with the same four keys, so
 * the two gift types are distinct and not interchangeable. MonthDTO also carries an unannotated
 * isShow flag that starts true.
 */
package net.miberen.catrepair.data.grade;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

//签到list

/**
 * "code": 0,
 * "data": {
 * "canprize": 5,
 * "signday": 7,
 * "monthsignday": 5,
 * "month": [
 * {
 * "date": "2023-04-01",
 * "coin": 1,
 * "prize": [],
 * "status": 2
 * },
 * {
 * "date": "2023-04-06",
 * "coin": 0,
 * "prize": [],
 * "status": 3
 * }
 * ],
 * "qztime": "2023-06-05-2023-07-03",
 * "prizingno": 5,
 * "experience": 50,
 * "coins": 0,
 * "replenishment": "212:暂无补签信息",
 * "getexp": null,
 * "getcoin": null,
 * "sevenDay": [
 * {
 * "date": "2023-06-05",
 * "coinMsg": "10金币",
 * "status": 1,
 * "coin": 10
 * },
 * {
 * "date": "2023-06-10",
 * "coinMsg": "35金币",
 * "status": 1,
 * "giftInfo": {
 * "text": "\"一品润心齐肤凝膜\"小样",
 * "prizingType": 1
 * },
 * "coin": 35
 * }
 * ]
 */
public class SignListResultData {
    /**
     * A missing code reads as 0, the int default, which is the same value the sample shows.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    /**
     * Null when the data key is absent, so every counter read needs this check first.
     */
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
         * Counters like canprize 5 and signday 7 in the sample are read straight into ints; a
         * missing key leaves 0.
         */
        @SerializedName("canprize")
        private int canprize;
        @SerializedName("signday")
        private int signday;
        @SerializedName("monthsignday")
        private int monthsignday;
        /**
         * Null when the month key is absent; each element is one day record.
         */
        @SerializedName("month")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<MonthDTO> month;
        /**
         * Kept as one string holding a range; nothing here splits it, so callers parse it.
         */
        @SerializedName("qztime")
        private String qztime;
        @SerializedName("prizingno")
        private int prizingno;
        @SerializedName("experience")
        private int experience;
        @SerializedName("coins")
        private int coins;
        /**
         * Raw text that combines a number and a message, as in the sample; this class does not
         * split it.
         */
        @SerializedName("replenishment")
        private String replenishment;
        @SerializedName("sevenDay")
        private List<SevenDayDTO> sevenDay;
        /**
         * The sample sends null for getexp and getcoin, which leaves these Strings null; a number
         * would be stored as its text.
         */
        @SerializedName("getexp")
        private String getexp;
        @SerializedName("getcoin")
        private String getcoin;

        public int getCanprize() {
            return canprize;
        }

        public void setCanprize(int canprize) {
            this.canprize = canprize;
        }

        public int getSignday() {
            return signday;
        }

        public void setSignday(int signday) {
            this.signday = signday;
        }

        public int getMonthsignday() {
            return monthsignday;
        }

        public void setMonthsignday(int monthsignday) {
            this.monthsignday = monthsignday;
        }

        public List<MonthDTO> getMonth() {
            return month;
        }

        public void setMonth(List<MonthDTO> month) {
            this.month = month;
        }

        public String getQztime() {
            return qztime;
        }

        public void setQztime(String qztime) {
            this.qztime = qztime;
        }

        public int getPrizingno() {
            return prizingno;
        }

        public void setPrizingno(int prizingno) {
            this.prizingno = prizingno;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public String getReplenishment() {
            return replenishment;
        }

        public void setReplenishment(String replenishment) {
            this.replenishment = replenishment;
        }

        /**
         * Returns the parsed list itself; null when sevenDay is missing.
         */
        public List<SevenDayDTO> getSevenDay() {
            return sevenDay;
        }

        public void setSevenDay(List<SevenDayDTO> sevenDay) {
            this.sevenDay = sevenDay;
        }

        public String getGetexp() {
            return getexp;
        }

        public void setGetexp(String getexp) {
            this.getexp = getexp;
        }

        public String getGetcoin() {
            return getcoin;
        }

        public void setGetcoin(String getcoin) {
            this.getcoin = getcoin;
        }

        /**
         * Each entry's coin and status are declared as String although the sample sends numbers,
         * so coin 10 is stored as "10" and status 1 as "1"; compare them as text or parse them
         * first.
         */
        public static class SevenDayDTO {
            @SerializedName("date")
            private String date;
            @SerializedName("coin")
            private String coin;
            @SerializedName("status")
            private String status;
            /**
             * Null when a day has no giftInfo key, as with the first sample day; check it before
             * reading text or prizingType.
             */
            @SerializedName("giftInfo")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private GiftInfoDTO giftInfo;
            @SerializedName("coinMsg")
            private String coinMsg;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCoinMsg() {
                return coinMsg;
            }

            public void setCoinMsg(String coinMsg) {
                this.coinMsg = coinMsg;
            }

            public GiftInfoDTO getGiftInfo() {
                return giftInfo;
            }

            public void setGiftInfo(GiftInfoDTO giftInfo) {
                this.giftInfo = giftInfo;
            }

            /**
             * Gift details for a sevenDay entry; prizingType 1 in the sample arrives as "1"
             * because the field is a String, and escaped quotes in text become literal quote
             * characters.
             */
            public static class GiftInfoDTO {
                @SerializedName("img")
                private String img;
                @SerializedName("text")
                private String text;
                @SerializedName("prizingStatus")
                private String prizingStatus;
                @SerializedName("prizingType")
                private String prizingType;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getPrizingStatus() {
                    return prizingStatus;
                }

                public void setPrizingStatus(String prizingStatus) {
                    this.prizingStatus = prizingStatus;
                }

                public String getPrizingType() {
                    return prizingType;
                }

                public void setPrizingType(String prizingType) {
                    this.prizingType = prizingType;
                }
            }
        }

        /**
         * One calendar day in the month list; coin and status are ints here, unlike the String
         * fields of SevenDayDTO, so the sample's coin 1 and status 2 are read as numbers.
         */
        public static class MonthDTO {
            @SerializedName("date")
            private String date;
            @SerializedName("coin")
            private int coin;
            @SerializedName("coinMsg")
            private String coinMsg;
            /**
             * PrizeDTO declares no fields, so an instance holds no prize data; only whether it is
             * null can be checked.
             */
            @SerializedName("prize")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private PrizeDTO prize;
            @SerializedName("giftInfo")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private GiftInfoDTO giftInfo;
            /**
             * Read as an int, so the sample values 2 and 3 come through as numbers; a missing key
             * leaves 0.
             */
            @SerializedName("status")
            private int status;

            private boolean isShow = true;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public PrizeDTO getPrize() {
                return prize;
            }

            public void setPrize(PrizeDTO prize) {
                this.prize = prize;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isShow() {
                return isShow;
            }

            /**
             * The setter is named setShow, so bean tools see a property named show, while Gson
             * matches the field name isShow.
             */
            public void setShow(boolean show) {
                isShow = show;
            }

            public GiftInfoDTO getGiftInfo() {
                return giftInfo;
            }

            public void setGiftInfo(GiftInfoDTO giftInfo) {
                this.giftInfo = giftInfo;
            }

            public String getCoinMsg() {
                return coinMsg;
            }

            public void setCoinMsg(String coinMsg) {
                this.coinMsg = coinMsg;
            }
            /**
             * Any object read into this type keeps none of its keys.
             */
            public static class PrizeDTO {
            }
            /**
             * Has the same four keys as the sevenDay gift type but is a separate class, so values
             * cannot be assigned across the two without copying field by field.
             */
            public static class GiftInfoDTO {
                @SerializedName("prizingType")
                private String prizingType;
                @SerializedName("text")
                private String text;
                @SerializedName("img")
                private String img;
                @SerializedName("prizingStatus")
                private String prizingStatus;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getPrizingType() {
                    return prizingType;
                }

                public void setPrizingType(String prizingType) {
                    this.prizingType = prizingType;
                }

                public String getPrizingStatus() {
                    return prizingStatus;
                }

                public void setPrizingStatus(String prizingStatus) {
                    this.prizingStatus = prizingStatus;
                }
            }
        }
    }
}
