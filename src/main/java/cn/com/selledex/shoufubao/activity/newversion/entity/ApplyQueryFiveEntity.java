/*
 * Serializable holder for the image data kept as merchantsApplyFiveDto in
 * ApplyQueryEntity.ResultBeanBean. It has single image strings (ashier, authorize, business,
 * storefront, hand-authorize-or-rent and terminal description), a list of further image strings
 * and a list of ApplyQueryImgEntity items. showAuthorOrRentPic turns the showPicture code into a
 * boolean.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ApplyQueryFiveEntity implements Serializable {

    private String ashierImg;
    private String authorizeImg;
    private String businessImg;
    private String storefrontImg;
    /**
     * Has a getter but no setter here, so it stays null unless filled by other means.
     */
    private List<String> furtherImgList;
    /**
     * No getter or setter; it is read only through showAuthorOrRentPic.
     */
    private String showPicture;
    private String handAuthorizeOrRentImg;
    private String terminalDescImg;



    /**
     * True only when showPicture is exactly "00"; "0", "000", "" and null all give false.
     * TextUtils.equals accepts null without throwing.
     */
    public boolean showAuthorOrRentPic(){
        return TextUtils.equals("00",showPicture);
    }

    public List<String> getFurtherImgList() {
        return furtherImgList;
    }


    /**
     * Null until setImgList runs.
     */
    private List<ApplyQueryImgEntity> imgList;

    /**
     * Returns the stored list object itself, so changes a caller makes to it are seen by this
     * entity too.
     */
    public List<ApplyQueryImgEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<ApplyQueryImgEntity> imgList) {
        this.imgList = imgList;
    }

    public String getHandAuthorizeOrRentImg() {
        return handAuthorizeOrRentImg;
    }

    public void setHandAuthorizeOrRentImg(String handAuthorizeOrRentImg) {
        this.handAuthorizeOrRentImg = handAuthorizeOrRentImg;
    }

    public String getTerminalDescImg() {
        return terminalDescImg;
    }

    public void setTerminalDescImg(String terminalDescImg) {
        this.terminalDescImg = terminalDescImg;
    }

    public String getBusinessImg() {
        return businessImg;
    }

    public void setBusinessImg(String businessImg) {
        this.businessImg = businessImg;
    }

    public String getAshierImg() {
        return ashierImg;
    }

    public void setAshierImg(String ashierImg) {
        this.ashierImg = ashierImg;
    }

    public String getStorefrontImg() {
        return storefrontImg;
    }

    public void setStorefrontImg(String storefrontImg) {
        this.storefrontImg = storefrontImg;
    }

    public String getAuthorizeImg() {
        return authorizeImg;
    }

    public void setAuthorizeImg(String authorizeImg) {
        this.authorizeImg = authorizeImg;
    }
}
