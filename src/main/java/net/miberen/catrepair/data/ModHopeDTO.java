/*
 * Maps one JSON item by its @SerializedName keys into an int "top", several string fields and
 * three booleans. Gson sets the fields by reflection, so absent keys leave 0, false or null.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.SerializedName;

public class ModHopeDTO {

    /**
     * Gson's int adapter also accepts a quoted number, so "3" gives 3. A non-numeric string, or a
     * value beyond int range, makes the parse throw JsonSyntaxException.
     */
    @SerializedName("top")
    private int top;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("ename")
    private String ename;
    @SerializedName("upload")
    private boolean upload;
    @SerializedName("collect")
    private boolean collect;
    /**
     * Kept as a string, so a JSON number such as 120 arrives as "120" and needs parsing before
     * numeric use.
     */
    @SerializedName("hopenum")
    private String hopenum;
    @SerializedName("tag9")
    private String tag9;
    @SerializedName("verticalpic")
    private String verticalpic;
    @SerializedName("uptime")
    private String uptime;
    /**
     * For these booleans a quoted "true" also reads as true, but "1" reads as false and a bare 1
     * fails the parse.
     */
    @SerializedName("isgame")
    private boolean isgame;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getHopenum() {
        return hopenum;
    }

    public void setHopenum(String hopenum) {
        this.hopenum = hopenum;
    }

    public String getTag9() {
        return tag9;
    }

    public void setTag9(String tag9) {
        this.tag9 = tag9;
    }

    public String getVerticalpic() {
        return verticalpic;
    }

    public void setVerticalpic(String verticalpic) {
        this.verticalpic = verticalpic;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    /**
     * The getter name adds the JavaBeans "is" prefix to the field name, while the JSON key stays
     * "isgame".
     */
    public boolean isIsgame() {
        return isgame;
    }

    public void setIsgame(boolean isgame) {
        this.isgame = isgame;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

}
