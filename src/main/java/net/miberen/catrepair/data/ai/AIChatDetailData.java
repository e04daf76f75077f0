/*
 * Binds the JSON response for a single item: a top-level code plus one nested DataDTO read under
 * the data key. Gson fills both levels by reflection using each @SerializedName key, and the class
 * adds no logic beyond getters and setters. DataDTO shares id, title, tid, onum, zding, intro,
 * dpic, roleid, ltndword and needts with AIChatListData.DataDTO. It also adds mid, bpic, status,
 * addtime, isshowmb and the fwcword, tsword, acword and mbword fields.
 */
package net.miberen.catrepair.data.ai;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class AIChatDetailData {
    /**
     * code is a boxed Integer, so it is null when the key is missing, and then a check such as
     * getCode() == 0 unboxes it and throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    /**
     * Gson hands the data object to ErrorHandleAdapterFactory instead of binding it directly, so
     * that factory decides how an unexpected data value is treated.
     */
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("data")
    private DataDTO data;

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

    /**
     * A static nested class, so a DataDTO can be built and used without any AIChatDetailData
     * instance.
     */
    public static class DataDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("tid")
        private String tid;
        @SerializedName("mid")
        private String mid;
        @SerializedName("onum")
        private String onum;
        @SerializedName("intro")
        private String intro;
        @SerializedName("dpic")
        private String dpic;
        @SerializedName("bpic")
        private String bpic;
        /**
         * fwcword through mbword are five separate text fields, each taken as-is from its own key
         * with no trimming or parsing.
         */
        @SerializedName("fwcword")
        private String fwcword;
        @SerializedName("tsword")
        private String tsword;
        @SerializedName("ltndword")
        private String ltndword;
        @SerializedName("acword")
        private String acword;
        @SerializedName("mbword")
        private String mbword;
        /**
         * status is a boxed Integer like code, so an absent key gives null rather than 0.
         */
        @SerializedName("status")
        private Integer status;
        @SerializedName("addtime")
        private String addtime;
        @SerializedName("roleid")
        private String roleid;
        @SerializedName("zding")
        private String zding;
        /**
         * isshowmb is a primitive int, unlike status, so a missing key leaves 0 and that case
         * cannot be told apart from an explicit 0.
         */
        @SerializedName("isshowmb")
        private int isshowmb;
        /**
         * needts is a String here, while AIChatListData.DataDTO declares the same key as an int,
         * so a value copied between the two must be converted.
         */
        @SerializedName("needts")
        private String needts;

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

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getOnum() {
            return onum;
        }

        public void setOnum(String onum) {
            this.onum = onum;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getDpic() {
            return dpic;
        }

        public void setDpic(String dpic) {
            this.dpic = dpic;
        }

        public String getBpic() {
            return bpic;
        }

        public void setBpic(String bpic) {
            this.bpic = bpic;
        }

        public String getFwcword() {
            return fwcword;
        }

        public void setFwcword(String fwcword) {
            this.fwcword = fwcword;
        }

        public String getTsword() {
            return tsword;
        }

        public void setTsword(String tsword) {
            this.tsword = tsword;
        }

        public String getLtndword() {
            return ltndword;
        }

        public void setLtndword(String ltndword) {
            this.ltndword = ltndword;
        }

        public String getAcword() {
            return acword;
        }

        public void setAcword(String acword) {
            this.acword = acword;
        }

        public String getMbword() {
            return mbword;
        }

        public void setMbword(String mbword) {
            this.mbword = mbword;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getRoleid() {
            return roleid;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public void setZding(String zding){
            this.zding=zding;
        }

        public String getZding(){
            return zding;
        }

        public String getNeedts() {
            return needts;
        }

        public void setNeedts(String needts) {
            this.needts = needts;
        }

        public int getIsshowmb() {
            return isshowmb;
        }

        public void setIsshowmb(int isshowmb) {
            this.isshowmb = isshowmb;
        }
    }
}
