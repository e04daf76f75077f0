/*
 * A plain holder. Every field starts as "" and each setter stores its argument as given, so a null
 * that is set is later read back as null.
 */
package net.miberen.catrepair.view.postview.data;

/**
 * What the post screen keeps from the server before it posts: the two halves of the form hash
 * (they sign the post), the forum (game) id and the chosen type id.
 */
public class PostGetData {
    private String formhashA = "";
    private String formhashB = "";
    private String fid = "";
    private String typeid = "";

    public String getFormhashA() {
        return formhashA;
    }

    public void setFormhashA(String formhashA) {
        this.formhashA = formhashA;
    }

    public String getFormhashB() {
        return formhashB;
    }

    public void setFormhashB(String formhashB) {
        this.formhashB = formhashB;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
