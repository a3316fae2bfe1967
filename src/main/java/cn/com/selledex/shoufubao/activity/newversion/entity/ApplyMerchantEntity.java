/*
 * Holds the data for one entry of a merchant-application list: a picture type, display text,
 * server image URL, params string, and int fields for a default background, a flag position and a
 * type. Several constructors fill different subsets of these fields and leave the others null or
 * 0, so a reader should rely only on what its constructor or later setters filled in.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class ApplyMerchantEntity {
    private String picType;
    private String showText;
    private String serverImgUrl;
    private String params;
    /**
     * Set by every argument constructor; the no-argument constructor leaves it 0.
     */
    private int defaultImgBg;
    private int flagPosition;
    /**
     * No constructor sets this, so it stays 0 until setType is called.
     */
    private int type;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getServerImgUrl() {
        return serverImgUrl;
    }

    public int getDefaultImgBg() {
        return defaultImgBg;
    }

    public void setDefaultImgBg(int defaultImgBg) {
        this.defaultImgBg = defaultImgBg;
    }

    public void setServerImgUrl(String serverImgUrl) {
        this.serverImgUrl = serverImgUrl;
    }

    /**
     * Leaves picType and serverImgUrl null, so getPicType and getServerImgUrl return null for
     * entries built this way.
     */
    public ApplyMerchantEntity(int defaultImgBg, String showText, String params, int flagPosition) {
        this.defaultImgBg = defaultImgBg;
        this.showText = showText;
        this.params = params;
        this.flagPosition = flagPosition;
    }

    public ApplyMerchantEntity(String picType, int defaultImgBg, String showText, String params, String serverImgUrl, int flagPosition) {
        this.picType = picType;
        this.defaultImgBg = defaultImgBg;
        this.showText = showText;
        this.params = params;
        this.serverImgUrl = serverImgUrl;
        this.flagPosition = flagPosition;
    }

    /**
     * showText has no setter, so only the first two constructors can give it a value; it is null
     * otherwise.
     */
    public String getShowText() {
        return showText;
    }

    /**
     * Leaves showText and serverImgUrl null and flagPosition 0.
     */
    public ApplyMerchantEntity(String picType, int defaultImgBg, String params) {
        this.picType = picType;
        this.defaultImgBg = defaultImgBg;
        this.params = params;
    }

    /**
     * Same as the three-argument form plus serverImgUrl; showText stays null and flagPosition 0.
     */
    public ApplyMerchantEntity(String picType, int defaultImgBg, String params, String serverImgUrl) {
        this.picType = picType;
        this.defaultImgBg = defaultImgBg;
        this.params = params;
        this.serverImgUrl = serverImgUrl;
    }

    public ApplyMerchantEntity() { }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
