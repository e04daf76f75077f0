/*
 * Models one game entry inside a game list as a Gson target: the outer object carries a text field
 * ocon and a nested OdayDTO with the game's details, which in turn holds a list of TagDTO entries.
 * The nested object and its three list fields are read through ErrorHandleAdapterFactory via
 * @JsonAdapter, so Gson asks that factory for their adapters instead of using its defaults. All
 * other fields use Gson's plain String handling. Nothing here computes values; getters return
 * exactly what parsing or the setters stored.
 */
package net.miberen.catrepair.data.gamelist;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class GameListGameData {
    /**
     * Raw text, null if the key is missing.
     */
    @SerializedName("ocon")
    private String ocon;
    /**
     * When the key is absent, oday stays null, so callers must null-check it before calling
     * OdayDTO getters.
     */
    @SerializedName("oday")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private OdayDTO oday;

    public String getOcon() {
        return ocon;
    }

    public void setOcon(String ocon) {
        this.ocon = ocon;
    }

    public OdayDTO getOday() {
        return oday;
    }

    public void setOday(OdayDTO oday) {
        this.oday = oday;
    }

    /**
     * Flat container of per-game fields; every scalar is a String, so a number in the JSON arrives
     * as text, e.g. hits 120 is read as "120".
     */
    public static class OdayDTO {
        @SerializedName("odayid")
        private String odayid;
        @SerializedName("odaypf")
        private String odaypf;
        @SerializedName("odayname")
        private String odayname;
        @SerializedName("classname")
        private String classname;
        @SerializedName("odayimg")
        private String odayimg;
        @SerializedName("odaysaledate")
        private String odaysaledate;
        @SerializedName("sentence")
        private String sentence;
        @SerializedName("salept")
        private String salept;
        /**
         * Like tag and pics, this list is built by the adapter that ErrorHandleAdapterFactory
         * supplies, and it is null when the key is missing.
         */
        @SerializedName("yxpt")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<String> yxpt;
        @SerializedName("tag")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<TagDTO> tag;
        @SerializedName("hits")
        private String hits;
        @SerializedName("saledate")
        private String saledate;
        @SerializedName("pics")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<String> pics;
        /**
         * iswan is kept as raw text; no flag parsing happens here.
         */
        @SerializedName("iswan")
        private String iswan;

        public String getOdayid() {
            return odayid;
        }

        public void setOdayid(String odayid) {
            this.odayid = odayid;
        }

        public String getOdaypf() {
            return odaypf;
        }

        public void setOdaypf(String odaypf) {
            this.odaypf = odaypf;
        }

        public String getOdayname() {
            return odayname;
        }

        public void setOdayname(String odayname) {
            this.odayname = odayname;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getOdayimg() {
            return odayimg;
        }

        public void setOdayimg(String odayimg) {
            this.odayimg = odayimg;
        }

        public String getOdaysaledate() {
            return odaysaledate;
        }

        public void setOdaysaledate(String odaysaledate) {
            this.odaysaledate = odaysaledate;
        }

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public String getSalept() {
            return salept;
        }

        public void setSalept(String salept) {
            this.salept = salept;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * other holder of this object.
         */
        public List<String> getYxpt() {
            return yxpt;
        }

        public void setYxpt(List<String> yxpt) {
            this.yxpt = yxpt;
        }

        public List<TagDTO> getTag() {
            return tag;
        }

        public void setTag(List<TagDTO> tag) {
            this.tag = tag;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getSaledate() {
            return saledate;
        }

        public void setSaledate(String saledate) {
            this.saledate = saledate;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getIswan() {
            return iswan;
        }

        public void setIswan(String iswan) {
            this.iswan = iswan;
        }

        /**
         * One tag with an id and display name; the numeric id in the sample, 22998, is stored as
         * the string "22998".
         */
        public static class TagDTO {
            /**
             * id : 22998
             * tname : 射击
             */
            @SerializedName("id")
            private String id;
            @SerializedName("tname")
            private String tname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTname() {
                return tname;
            }

            public void setTname(String tname) {
                this.tname = tname;
            }
        }
    }
}
