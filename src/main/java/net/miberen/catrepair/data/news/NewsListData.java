/*
 * Models a news-feed response with the same layout as the recommendation feed: an int code plus a
 * data object holding a list version, a thread list, banners and nested topic groups. Gson binds
 * fields by their @SerializedName keys. It routes data, threadList, banner and tjTopic through
 * ErrorHandleAdapterFactory, while code and listVersion use the Gson instance's normal adapters.
 * Its BannerDTO is a separate nested class whose keys carry the mxzx prefix, so mx-prefixed banner
 * keys leave this class's mxzx fields null.
 */
package net.miberen.catrepair.data.news;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.newrecomment.HotTopicData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class NewsListData {

    /**
     * 0 when the code key is missing.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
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
         * No custom adapter is set here, so a JSON value in this key is handled by the Gson
         * instance's ordinary String adapter rather than by the factory.
         */
        @SerializedName("listVersion")
        private String listVersion;
        @SerializedName("threadList")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<ThreadInfoData> threadList;
        @SerializedName("banner")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<BannerDTO> banner;
        /**
         * Read from the key tjTopic into topicData: the outer list holds groups, and each inner
         * list holds HotTopicData. The factory receives the whole nested List<List<HotTopicData>>
         * type.
         */
        @SerializedName("tjTopic")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<List<HotTopicData>> topicData;




        public List<ThreadInfoData> getThreadList() {
            return threadList;
        }

        public void setThreadList(List<ThreadInfoData> threadList) {
            this.threadList = threadList;
        }

        public List<BannerDTO> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerDTO> banner) {
            this.banner = banner;
        }

        public List<List<HotTopicData>> getTopicData() {
            return topicData;
        }

        public String getListVersion() {
            return listVersion;
        }

        public void setListVersion(String listVersion) {
            this.listVersion = listVersion;
        }

        public void setTopicData(List<List<HotTopicData>> topicData) {
            this.topicData = topicData;
        }

        /**
         * All eight fields are Strings, so id and addtime come through as text even when the JSON
         * holds numbers.
         */
        public static class BannerDTO {

            @SerializedName("modelid")
            private String modelid;
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("addtime")
            private String addtime;
            /**
             * The four mxzx keys (type, url, title, pic) are the only keys that differ from the
             * mx-prefixed banner in NewRecommentListData.
             */
            @SerializedName("mxzxtype")
            private String mxzxtype;
            @SerializedName("mxzxurl")
            private String mxzxurl;
            @SerializedName("mxzxtitle")
            private String mxzxtitle;
            @SerializedName("mxzxpic")
            private String mxzxpic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getModelid() {
                return modelid;
            }

            public void setModelid(String modelid) {
                this.modelid = modelid;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getMxzxtype() {
                return mxzxtype;
            }

            public void setMxzxtype(String mxzxtype) {
                this.mxzxtype = mxzxtype;
            }

            public String getMxzxurl() {
                return mxzxurl;
            }

            public void setMxzxurl(String mxzxurl) {
                this.mxzxurl = mxzxurl;
            }

            public String getMxzxtitle() {
                return mxzxtitle;
            }

            public void setMxzxtitle(String mxzxtitle) {
                this.mxzxtitle = mxzxtitle;
            }

            public String getMxzxpic() {
                return mxzxpic;
            }

            public void setMxzxpic(String mxzxpic) {
                this.mxzxpic = mxzxpic;
            }
        }
    }
}
