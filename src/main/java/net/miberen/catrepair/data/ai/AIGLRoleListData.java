/*
 * Binds one role entry from a JSON list through Gson and keeps every value as a String. It
 * implements Serializable, and because all of its fields are Strings it can go through Java
 * serialization as it is. Each getter and setter reads or writes only its own field.
 */
package net.miberen.catrepair.data.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AIGLRoleListData implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("modelid")
    private String modelid;
    @SerializedName("addtime")
    private String addtime;
    @SerializedName("aiavatar")
    private String aiavatar;
    /**
     * The JSON key aidescribe lands in a field named intro, and getAidescribe and setAidescribe
     * are its accessors. Renaming the field keeps the binding, but changing the annotation breaks
     * it.
     */
    @SerializedName("aidescribe")
    private String intro;
    /**
     * aihuanyinci1 and aihuanyinci2 come from two separate keys, and Gson fills each on its own,
     * so either may be null.
     */
    @SerializedName("aihuanyinci1")
    private String aihuanyinci1;
    @SerializedName("aihuanyinci2")
    private String aihuanyinci2;
    @SerializedName("ainame")
    private String ainame;

    /**
     * Gson's reflection fills dpic, acword, bpic and onum from their keys without needing any
     * accessors.
     */
    @SerializedName("dpic")
    private String dpic;
    @SerializedName("acword")
    private String acword;
    @SerializedName("bpic")
    private String bpic;
    @SerializedName("tid")
    private String tid;
    @SerializedName("role")
    private String role;
    @SerializedName("onum")
    private String onum;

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

    public String getAiavatar() {
        return aiavatar;
    }

    public void setAiavatar(String aiavatar) {
        this.aiavatar = aiavatar;
    }

    public String getAidescribe() {
        return intro;
    }

    public void setAidescribe(String intro) {
        this.intro = intro;
    }

    public String getAihuanyinci1() {
        return aihuanyinci1;
    }

    public void setAihuanyinci1(String aihuanyinci1) {
        this.aihuanyinci1 = aihuanyinci1;
    }

    public String getAihuanyinci2() {
        return aihuanyinci2;
    }

    public void setAihuanyinci2(String aihuanyinci2) {
        this.aihuanyinci2 = aihuanyinci2;
    }

    public String getAiname() {
        return ainame;
    }

    public void setAiname(String ainame) {
        this.ainame = ainame;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
