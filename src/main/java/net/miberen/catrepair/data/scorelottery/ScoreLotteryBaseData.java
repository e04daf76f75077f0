/*
 * Holds the points lottery board as seventeen flat strings: eight prize names (price1 to price8),
 * eight matching pictures (img1 to img8) and the rule text. Entry n of one set goes with entry n
 * of the other. A draw result's 1-based position picks the pair, so position "3" means price3 and
 * img3. There is no array view, so code that lays out the board calls the getters one by one.
 */
package net.miberen.catrepair.data.scorelottery;

import com.google.gson.annotations.SerializedName;

/**
 * The points lottery board: the names and pictures of its eight prizes in cell order, and the
 * rules (one per CRLF line).
 */
public class ScoreLotteryBaseData {
    /**
     * Gson leaves any prize field null when its key is missing; nothing here checks that all eight
     * pairs are present.
     */
    @SerializedName("price1")
    private String price1;
    @SerializedName("price2")
    private String price2;
    @SerializedName("price3")
    private String price3;
    @SerializedName("price4")
    private String price4;
    @SerializedName("price5")
    private String price5;
    @SerializedName("price6")
    private String price6;
    @SerializedName("price7")
    private String price7;
    @SerializedName("price8")
    private String price8;
    @SerializedName("img1")
    private String img1;
    @SerializedName("img2")
    private String img2;
    @SerializedName("img3")
    private String img3;
    @SerializedName("img4")
    private String img4;
    @SerializedName("img5")
    private String img5;
    @SerializedName("img6")
    private String img6;
    @SerializedName("img7")
    private String img7;
    @SerializedName("img8")
    private String img8;
    /**
     * All rules sit in one string; splitting on "\r\n" gives one rule per entry, so "a\r\nb"
     * yields "a" and "b".
     */
    @SerializedName("rule")
    private String rule;

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getPrice3() {
        return price3;
    }

    public String getPrice4() {
        return price4;
    }

    public String getPrice5() {
        return price5;
    }

    public String getPrice6() {
        return price6;
    }

    public String getPrice7() {
        return price7;
    }

    public String getPrice8() {
        return price8;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

    public String getImg5() {
        return img5;
    }

    public String getImg6() {
        return img6;
    }

    public String getImg7() {
        return img7;
    }

    public String getImg8() {
        return img8;
    }

    public String getRule() {
        return rule;
    }
}
