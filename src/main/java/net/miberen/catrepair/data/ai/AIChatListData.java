/*
 * Binds a JSON response made of a code and a list of DataDTO entries, each a summary with
 * identity, text and picture fields. Gson fills the list by reflection. getData returns that same
 * list object, not a copy, so changes made through it are seen by every holder of this instance.
 */
package net.miberen.catrepair.data.ai;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class AIChatListData{
    @SerializedName("code")
    private Integer code;
    /**
     * The list passes through ErrorHandleAdapterFactory when Gson reads it. If the data key is
     * absent the field stays null, so callers cannot count on an empty list.
     */
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Each entry carries mark, which AIChatDetailData.DataDTO lacks, and leaves out that class's
     * mid, bpic and status fields.
     */
    public static class DataDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("tid")
        private String tid;
        @SerializedName("onum")
        private String onum;
        @SerializedName("zding")
        private String zding;
        @SerializedName("intro")
        private String intro;
        @SerializedName("dpic")
        private String dpic;
        @SerializedName("roleid")
        private String roleid;
        @SerializedName("mark")
        private String mark;
        @SerializedName("ltndword")
        private String ltndword;

        /**
         * needts is a primitive int, so an absent key gives 0, and Gson throws if the value cannot
         * be read as an int.
         */
        @SerializedName("needts")
        private int needts;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDpic() {
            return dpic;
        }

        public void setDpic(String dpic) {
            this.dpic = dpic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getOnum() {
            return onum;
        }

        public void setOnum(String onum) {
            this.onum = onum;
        }

        public String getZding() {
            return zding;
        }

        public void setZding(String zding) {
            this.zding = zding;
        }


        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getRoleid() {
            return roleid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getLtndword() {
            return ltndword;
        }

        public void setLtndword(String ltndword) {
            this.ltndword = ltndword;
        }

        public int getNeedts() {
            return needts;
        }

        public void setNeedts(int needts) {
            this.needts = needts;
        }
    }

}
