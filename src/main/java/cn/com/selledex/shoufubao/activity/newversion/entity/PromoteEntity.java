/*
 * Pairs a display text with an image resource id; the one-argument constructor leaves imgRes at 0.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class PromoteEntity {
    private int imgRes;
    private String showText;

    public PromoteEntity(String showText) {
        this.showText = showText;
    }

    public PromoteEntity(int imgRes, String showText) {
        this.imgRes = imgRes;
        this.showText = showText;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
