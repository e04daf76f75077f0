/*
 * Models a response with an int code and a data section that Gson reads into FocusDataDTO, which
 * holds several int values and an optional nested comment object. Field declarations are
 * interleaved with the accessors, but Gson binds by field through reflection, so their placement
 * doesn't affect parsing. Fields without @SerializedName use their own names as keys under Gson's
 * default naming.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class XSFocusDataDTO {
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private FocusDataDTO focusDataDTO;
    @SerializedName("code")
    private int code;

    public FocusDataDTO getFocusDataDTO() {
        return focusDataDTO;
    }

    public void setFocusDataDTO(FocusDataDTO focusDataDTO) {
        this.focusDataDTO = focusDataDTO;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class FocusDataDTO {
        private int oday;
        @SerializedName("qiuhanhua")
        private int qiuhanhua;
        @SerializedName("qiuxiugai")
        private int qiuxiugai;
        public int getOday() {
            return oday;
        }

        public void setOday(int oday) {
            this.oday = oday;
        }

        public int getLmao() {
            return lmao;
        }

        public void setLmao(int lmao) {
            this.lmao = lmao;
        }

        private int lmao;

        public int getYixiu() {
            return yixiu;
        }

        public void setYixiu(int yixiu) {
            this.yixiu = yixiu;
        }

        private int yixiu;
        @SerializedName("qiugengxin")
        private int qiugengxin;

        public int getQiugengxin() {
            return qiugengxin;
        }

        public void setQiugengxin(int qiugengxin) {
            this.qiugengxin = qiugengxin;
        }

        public CommentData getCommentData() {
            return commentData;
        }

        public void setCommentData(CommentData commentData) {
            this.commentData = commentData;
        }

        /**
         * A nested object read from the "comment" key through the factory. When the key is absent
         * it stays null, so callers need a null check before reading its fields.
         */
        @SerializedName("comment")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private CommentData commentData;

        public int getQiuhanhua() {
            return qiuhanhua;
        }

        public void setQiuhanhua(int qiuhanhua) {
            this.qiuhanhua = qiuhanhua;
        }

        public int getQiuxiugai() {
            return qiuxiugai;
        }

        public void setQiuxiugai(int qiuxiugai) {
            this.qiuxiugai = qiuxiugai;
        }

        /**
         * All five fields bind by field name. When their keys are missing, the three ints default
         * to 0 and the two strings to null.
         */
        public static class CommentData {
            private int id;
            private String content;
            private int iswan;
            private int star;
            private String playpt;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIswan() {
                return iswan;
            }

            public void setIswan(int iswan) {
                this.iswan = iswan;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public String getPlaypt() {
                return playpt;
            }

            public void setPlaypt(String playpt) {
                this.playpt = playpt;
            }
        }

    }

}
