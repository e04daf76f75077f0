/*
 * Models a recommendation-feed response: an int code plus a data object that carries a thread
 * list, a banner list, nested topic groups and a list version string. Gson fills the fields by
 * their @SerializedName keys. The data, threadList, banner and topic-group fields are bound
 * through ErrorHandleAdapterFactory. NewsListData uses the same shape, but each class keeps its
 * own BannerDTO with different keys.
 */
package net.miberen.catrepair.data.newrecomment;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class NewRecommentListData {

    /**
     * A missing code key leaves 0, the int default.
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
         * Gson hands ErrorHandleAdapterFactory the full List<ThreadInfoData> type, so the returned
         * adapter decides how the whole list is read.
         */
        @SerializedName("threadList")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<ThreadInfoData> threadList;
        @SerializedName("banner")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<BannerDTO> banner;
        /**
         * The key tjTopic maps to a field named topicData, and the getter and setter use the field
         * name, not the key. It is a list of lists, so each inner list is one group of
         * HotTopicData, and either level can be empty.
         */
        @SerializedName("tjTopic")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<List<HotTopicData>> topicData;

        /**
         * Kept as an opaque String with no custom adapter, and nothing in this class compares or
         * parses it.
         */
        @SerializedName("listVersion")
        private String listVersion;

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
         * Banner keys here use the mx prefix (mxtitle, mxpic, mxtype, mxurl). Every value,
         * including id and addtime, is bound as a String.
         */
        public static class BannerDTO {

            @SerializedName("modelid")
            private String modelid;
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("mxtitle")
            private String mxtitle;
            @SerializedName("mxpic")
            private String mxpic;
            @SerializedName("addtime")
            private String addtime;
            @SerializedName("mxtype")
            private String mxtype;
            @SerializedName("mxurl")
            private String mxurl;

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

            public String getMxpic() {
                return mxpic;
            }

            public void setMxpic(String mxpic) {
                this.mxpic = mxpic;
            }

            public String getMxtitle() {
                return mxtitle;
            }

            public void setMxtitle(String mxtitle) {
                this.mxtitle = mxtitle;
            }

            public String getMxtype() {
                return mxtype;
            }

            public void setMxtype(String mxtype) {
                this.mxtype = mxtype;
            }

            public String getMxurl() {
                return mxurl;
            }

            public void setMxurl(String mxurl) {
                this.mxurl = mxurl;
            }
        }
    }
}
