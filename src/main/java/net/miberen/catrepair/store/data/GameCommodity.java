/*
 * Gson target for one purchasable store entry: each field binds to the JSON key in its
 * @SerializedName, and the getters and setters only read or replace that field with no conversion.
 * Prices, flags such as isdlc and isHK, and discount times stay the raw strings from the JSON,
 * while status, isys, ispresell, StoreStatus and iscoupon are boxed Integers, so any key missing
 * from the payload leaves its field null rather than zero.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses, so every field starts at Java's
 * default of null until a matching key is read.
 */
public class GameCommodity {


    @SerializedName("commodityid")
    private String commodityid;
    @SerializedName("name")
    private String name;
    @SerializedName("img")
    private String img;
    /**
     * Boxed so that an absent status reads as null; callers unboxing it to int must check for null
     * first.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("oldprice")
    private String oldprice;
    /**
     * Kept as text, so comparing or summing prices with oldprice or couponPrice needs explicit
     * parsing by the caller; a non-numeric value is not rejected here.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("url")
    private String url;
    @SerializedName("isdlc")
    private String isdlc;
    @SerializedName("royaltyrate")
    private String royaltyrate;
    /**
     * The JSON key is spelled "paltform" exactly as the field is; renaming either side without the
     * other stops this value from binding.
     */
    @SerializedName("paltform")
    private String paltform;
    @SerializedName("type")
    private String type;
    @SerializedName("versionName")
    private String versionName;
    /**
     * Declared with a wildcard element type, so Gson builds the elements from the JSON shape alone
     * (maps, lists, strings, numbers) rather than as typed objects; callers must cast or inspect
     * each element.
     */
    @SerializedName("dlclist")
    private List<?> dlclist;
    @SerializedName("isys")
    private Integer isys;
    @SerializedName("ispresell")
    private Integer ispresell;
    @SerializedName("intro")
    private String intro;
    @SerializedName("commodityType")
    private String commodityType;
    @SerializedName("isHK")
    private String isHK;

    @SerializedName("commodityClass")
    private String commodityClass;

    /**
     * The only field whose JSON key differs from its Java name: the payload uses "StoreStatus"
     * with a capital S, mapped here to storeStatus.
     */
    @SerializedName("StoreStatus")
    private Integer storeStatus;

    @SerializedName("appid")
    private String appid;
    @SerializedName("skuid")
    private String skuid;

    @SerializedName("iscoupon")
    private Integer iscoupon;
    @SerializedName("couponPrice")
    private String couponPrice;
    @SerializedName("commodityZk")
    private String commodityZk;
    /**
     * Start and end of the discount arrive as unparsed strings; no format is enforced, so any
     * ordering check between them is the caller's job.
     */
    @SerializedName("discountstarttime")
    private String discountstarttime;
    @SerializedName("discountendtime")
    private String discountendtime;


    public String getCommodityid() {
        return commodityid;
    }

    public void setCommodityid(String commodityid) {
        this.commodityid = commodityid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOldprice() {
        return oldprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsdlc() {
        return isdlc;
    }

    public void setIsdlc(String isdlc) {
        this.isdlc = isdlc;
    }

    public String getRoyaltyrate() {
        return royaltyrate;
    }

    public void setRoyaltyrate(String royaltyrate) {
        this.royaltyrate = royaltyrate;
    }

    public String getPaltform() {
        return paltform;
    }

    public void setPaltform(String paltform) {
        this.paltform = paltform;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are visible to every
     * holder of this object.
     */
    public List<?> getDlclist() {
        return dlclist;
    }

    public void setDlclist(List<?> dlclist) {
        this.dlclist = dlclist;
    }

    public Integer getIsys() {
        return isys;
    }

    public void setIsys(Integer isys) {
        this.isys = isys;
    }

    public Integer getIspresell() {
        return ispresell;
    }

    public void setIspresell(Integer ispresell) {
        this.ispresell = ispresell;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getIsHK() {
        return isHK;
    }

    public void setIsHK(String isHK) {
        this.isHK = isHK;
    }

    public String getCommodityClass() {
        return commodityClass;
    }

    public void setCommodityClass(String commodityClass) {
        this.commodityClass = commodityClass;
    }

    public Integer getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(Integer storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public Integer getIscoupon() {
        return iscoupon;
    }

    public void setIscoupon(Integer iscoupon) {
        this.iscoupon = iscoupon;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCommodityZk() {
        return commodityZk;
    }

    public void setCommodityZk(String commodityZk) {
        this.commodityZk = commodityZk;
    }

    public String getDiscountstarttime() {
        return discountstarttime;
    }

    public void setDiscountstarttime(String discountstarttime) {
        this.discountstarttime = discountstarttime;
    }

    public String getDiscountendtime() {
        return discountendtime;
    }

    public void setDiscountendtime(String discountendtime) {
        this.discountendtime = discountendtime;
    }
}
