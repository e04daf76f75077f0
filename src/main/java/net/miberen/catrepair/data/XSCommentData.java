/*
 * Models a paged comment response: an int code and a data section that Gson fills with a header
 * object, a page count and a list of entries. data and odayInfo go through
 * ErrorHandleAdapterFactory via @JsonAdapter, while the entry list uses Gson's default list
 * handling.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class XSCommentData {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private XSCommentDataDTO data;

    public XSCommentDataDTO getData() {
        return data;
    }

    public void setData(XSCommentDataDTO data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class XSCommentDataDTO {
        @SerializedName("odayInfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private OdayInfo odayInfo;
        /**
         * A primitive int, so an absent "totalpage" reads as 0, the same as an explicit 0.
         */
        @SerializedName("totalpage")
        private int totalpage;

        public OdayInfo getOdayInfo() {
            return odayInfo;
        }

        public void setOdayInfo(OdayInfo odayInfo) {
            this.odayInfo = odayInfo;
        }



        /**
         * The key is "odayComment", not the field name. The list stays null, not empty, when the
         * key is missing, so check it before iterating.
         */
        @SerializedName("odayComment")
        private List<XSCommentInnerData> xsCommentInnerDataList;

        public List<XSCommentInnerData> getXsCommentInnerDataList() {
            return xsCommentInnerDataList;
        }

        public void setXsCommentInnerDataList(List<XSCommentInnerData> xsCommentInnerDataList) {
            this.xsCommentInnerDataList = xsCommentInnerDataList;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public static class OdayInfo {
            private String name;
            private String zhpf;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getZhpf() {
                return zhpf;
            }

            public void setZhpf(String zhpf) {
                this.zhpf = zhpf;
            }
        }
    }
}
