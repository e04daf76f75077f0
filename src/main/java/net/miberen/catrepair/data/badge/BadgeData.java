/*
 * Holds a badge response parsed by Gson: two medal lists, each read through
 * ErrorHandleAdapterFactory, and two integer totals, all exposed through plain getters and
 * setters.
 */
package net.miberen.catrepair.data.badge;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.gson.ErrorHandleAdapterFactory;

public class BadgeData {

    /**
     * The annotation, not the field name, fixes the JSON key, so renaming the Java field alone
     * leaves parsing unchanged.
     */
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("userMedal")
    private List<UserMedalData> userMedal;
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("medalList")
    private List<MedalListData> medalList;
    /**
     * Primitive ints stay 0 when their key is absent, so a missing total reads the same as zero;
     * neither total is checked against the size of its list.
     */
    @SerializedName("userMedalTotal")
    private int userMedalTotal;
    @SerializedName("medalListTotal")
    private int medalListTotal;

    public List<UserMedalData> getUserMedal() {
        return userMedal;
    }

    public void setUserMedal(List<UserMedalData> userMedal) {
        this.userMedal = userMedal;
    }

    public List<MedalListData> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<MedalListData> medalList) {
        this.medalList = medalList;
    }

    public int getUserMedalTotal() {
        return userMedalTotal;
    }

    public void setUserMedalTotal(int userMedalTotal) {
        this.userMedalTotal = userMedalTotal;
    }

    public int getMedalListTotal() {
        return medalListTotal;
    }

    public void setMedalListTotal(int medalListTotal) {
        this.medalListTotal = medalListTotal;
    }
}
