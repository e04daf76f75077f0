/*
 * Gson binding for a JSON response with code, msg and a data object at the top level. The data
 * object nests one info object, one bzq object, a list of users and a list of ThreadInfoData, plus
 * several counters. Gson fills every field by reflection under its @SerializedName key, so
 * changing a key string breaks parsing but renaming a Java field does not. The data and info
 * fields go through ErrorHandleAdapterFactory rather than the default reflective adapter, and the
 * setters let code build or patch instances by hand.
 */
package net.miberen.catrepair.data.publictest;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * code and msg are wrapper types, so a response that lacks either key leaves it null. Comparing
 * getCode() with an int unboxes it, so that comparison throws NullPointerException unless null is
 * checked first.
 */
public class PublicTestDetailData {

    @SerializedName("code")
    private Integer code;

    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;

    /**
     * Returns null when the key is absent, when it holds JSON null, or when the factory's adapter
     * yields null, so callers must check before reading nested fields.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * anum and apply are Integer and stay null when absent. plan, mythread and isprize are
     * primitives, so Gson leaves them at 0 for a missing key and also skips JSON null for them. A
     * real 0 therefore cannot be told apart from no value.
     */
    public static class DataDTO {

        /**
         * info gets the same factory-supplied adapter as the outer data field, so a malformed info
         * value is handled there and not by DataDTO's reflective parsing.
         */
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        @SerializedName("info")
        private InfoDTO info;
        @SerializedName("anum")
        private Integer anum;
        @SerializedName("apply")
        private Integer apply;

        /**
         * For a List field Gson's collection adapter builds an ArrayList. An empty JSON array
         * gives an empty list, while an absent key leaves null, so iteration needs a null check.
         */
        @SerializedName("prizer")
        private List<UserDTO> prizer;

        /**
         * Each element is bound by ThreadInfoData's own field mapping.
         */
        @SerializedName("thread")
        private List<ThreadInfoData> thread;

        @SerializedName("bzq")
        private BzqDTO bzq;
        @SerializedName("plan")
        private int plan;
        @SerializedName("mythread")
        private int mythread;
        @SerializedName("isprize")
        private int isprize;

        public InfoDTO getInfo() {
            return info;
        }

        public void setInfo(InfoDTO info) {
            this.info = info;
        }

        public Integer getAnum() {
            return anum;
        }

        public void setAnum(Integer anum) {
            this.anum = anum;
        }

        public Integer getApply() {
            return apply;
        }

        public void setApply(Integer apply) {
            this.apply = apply;
        }

        public List<UserDTO> getPrizer() {
            return prizer;
        }

        public void setPrizer(List<UserDTO> prizer) {
            this.prizer = prizer;
        }

        public List<ThreadInfoData> getThread() {
            return thread;
        }

        public void setThread(List<ThreadInfoData> thread) {
            this.thread = thread;
        }

        public BzqDTO getBzq() {
            return bzq;
        }

        public void setBzq(BzqDTO bzq) {
            this.bzq = bzq;
        }

        public int getPlan() {
            return plan;
        }

        public void setPlan(int plan) {
            this.plan = plan;
        }

        public int getMythread() {
            return mythread;
        }

        public void setMythread(int mythread) {
            this.mythread = mythread;
        }

        public int getIsprize() {
            return isprize;
        }

        public void setIsprize(int isprize) {
            this.isprize = isprize;
        }

        /**
         * stime and ftime are primitive long, while addtime is Integer. A value such as 3000000000
         * fits stime but throws a JsonSyntaxException if it appears under addtime, since it
         * exceeds 2147483647. stime and ftime read 0 when absent, but addtime reads null.
         */
        public static class InfoDTO {

            @SerializedName("id")
            private Integer id;
            @SerializedName("title")
            private String title;
            @SerializedName("img")
            private String img;
            @SerializedName("stime")
            private long stime;
            @SerializedName("ftime")
            private long ftime;
            @SerializedName("prize")
            private String prize;
            @SerializedName("pnum")
            private Integer pnum;
            @SerializedName("coins")
            private Integer coins;
            @SerializedName("level")
            private Integer level;
            @SerializedName("ptime")
            private String ptime;
            @SerializedName("topicid")
            private String topicid;
            /**
             * puids is kept as one raw String, and any structure inside it is left for callers to
             * split.
             */
            @SerializedName("puids")
            private String puids;
            @SerializedName("author")
            private String author;
            @SerializedName("addtime")
            private Integer addtime;
            @SerializedName("topictit")
            private String topictit;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public long getStime() {
                return stime;
            }

            public void setStime(long stime) {
                this.stime = stime;
            }

            public long getFtime() {
                return ftime;
            }

            public void setFtime(long ftime) {
                this.ftime = ftime;
            }

            public String getPrize() {
                return prize;
            }

            public void setPrize(String prize) {
                this.prize = prize;
            }

            public Integer getPnum() {
                return pnum;
            }

            public void setPnum(Integer pnum) {
                this.pnum = pnum;
            }

            public Integer getCoins() {
                return coins;
            }

            public void setCoins(Integer coins) {
                this.coins = coins;
            }

            public Integer getLevel() {
                return level;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public String getPtime() {
                return ptime;
            }

            public void setPtime(String ptime) {
                this.ptime = ptime;
            }

            public String getTopicid() {
                return topicid;
            }

            public void setTopicid(String topicid) {
                this.topicid = topicid;
            }

            public String getPuids() {
                return puids;
            }

            public void setPuids(String puids) {
                this.puids = puids;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public Integer getAddtime() {
                return addtime;
            }

            public void setAddtime(Integer addtime) {
                this.addtime = addtime;
            }

            public String getTopictit() {
                return topictit;
            }

            public void setTopictit(String topictit) {
                this.topictit = topictit;
            }
        }

        /**
         * Every field is a String, even id and coins, which are Integer in InfoDTO. Gson's String
         * adapter accepts a JSON number and keeps its text, so "coins": 5 is read as "5".
         */
        public static class BzqDTO {

            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;
            @SerializedName("comorderid")
            private String comorderid;
            @SerializedName("img")
            private String img;
            @SerializedName("coins")
            private String coins;
            @SerializedName("content")
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCoins() {
                return coins;
            }

            public void setCoins(String coins) {
                this.coins = coins;
            }

            public String getComorderid() {
                return comorderid;
            }

            public void setComorderid(String comorderid) {
                this.comorderid = comorderid;
            }
        }
        /**
         * isfcs is a primitive boolean, so it reads false when the key is absent or null. Its
         * getter is named isIsfcs under the bean convention for boolean properties.
         */
        public static class UserDTO {
            @SerializedName("uid")
            private String uid;
            @SerializedName("username")
            private String username;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("isfcs")
            private boolean isfcs;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public boolean isIsfcs() {
                return isfcs;
            }

            public void setIsfcs(boolean isfcs) {
                this.isfcs = isfcs;
            }
        }

    }
}
