/*
 * Carries two groups of three lists, one group keyed curvePrice and one keyed curveTime, each with
 * an X list of Strings plus Bight and Y lists of Integers. Every list is read through the
 * ErrorHandleAdapterFactory adapter, and a missing key leaves that list null. Nothing here checks
 * that the lists in a group have equal length, so code that pairs entries by index must guard
 * against a size mismatch. The class is embedded as the curveinfo field of
 * SteamInfoResultData.DataDTO.
 */
package net.miberen.catrepair.data.steaminfo;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class SetamCurveinfoDTO {
    /**
     * X values are Strings while the Bight and Y values are Integers, so the two kinds need
     * different handling when read.
     */
    @SerializedName("curvePriceX")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<String> curvePriceX;
    @SerializedName("curveTimeX")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<String> curveTimeX;
    @SerializedName("curvePriceBight")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<Integer> curvePriceBight;
    @SerializedName("curveTimeBight")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<Integer> curveTimeBight;
    @SerializedName("curvePriceY")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<Integer> curvePriceY;
    @SerializedName("curveTimeY")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<Integer> curveTimeY;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this object;
     * the other getters behave the same way.
     */
    public List<String> getCurvePriceX() {
        return curvePriceX;
    }

    public void setCurvePriceX(List<String> curvePriceX) {
        this.curvePriceX = curvePriceX;
    }

    public List<String> getCurveTimeX() {
        return curveTimeX;
    }

    public void setCurveTimeX(List<String> curveTimeX) {
        this.curveTimeX = curveTimeX;
    }

    public List<Integer> getCurvePriceBight() {
        return curvePriceBight;
    }

    public void setCurvePriceBight(List<Integer> curvePriceBight) {
        this.curvePriceBight = curvePriceBight;
    }

    public List<Integer> getCurveTimeBight() {
        return curveTimeBight;
    }

    public void setCurveTimeBight(List<Integer> curveTimeBight) {
        this.curveTimeBight = curveTimeBight;
    }

    public List<Integer> getCurvePriceY() {
        return curvePriceY;
    }

    public void setCurvePriceY(List<Integer> curvePriceY) {
        this.curvePriceY = curvePriceY;
    }

    public List<Integer> getCurveTimeY() {
        return curveTimeY;
    }

    public void setCurveTimeY(List<Integer> curveTimeY) {
        this.curveTimeY = curveTimeY;
    }
}
