/*
 * Describes one picture entry: a title, hint text, the picture id, a look-only flag, a type flag,
 * a code and a key. Eight constructors fill different subsets of these. Any field left out keeps
 * its Java default: title and sbPicCode stay null, typeFlag 0 and isOnlyLook false. title and
 * typeFlag have no setters, so they are fixed once the object is constructed.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

public class PicImgBean {

    private String title;
    private String hintText;
    /**
     * Each constructor's sbPicId argument, and getSbPicId and setSbPicId, read and write this
     * field; no accessor uses the name sbPicUrl.
     */
    private String sbPicUrl;
    private boolean isOnlyLook = false;
    private String sbPicIdKey;
    private int typeFlag;
    private String sbPicCode;

    public PicImgBean(String hintText, String sbPicId) {
        this.hintText = hintText;
        this.sbPicUrl = sbPicId;
    }

    /**
     * Three strings are taken as title, hint and id, not hint, id and title. For example, new
     * PicImgBean("A", "B", "C") sets title "A", hint "B" and id "C".
     */
    public PicImgBean(String title, String hintText, String sbPicId) {
        this.title = title;
        this.hintText = hintText;
        this.sbPicUrl = sbPicId;
    }

    public PicImgBean(String title, String hintText, String sbPicId, int typeFlag) {
        this.title = title;
        this.hintText = hintText;
        this.sbPicUrl = sbPicId;
        this.typeFlag = typeFlag;
    }

    public PicImgBean(String title, String hintText, String sbPicId, boolean isOnlyLook, int typeFlag) {
        this.title = title;
        this.hintText = hintText;
        this.sbPicUrl = sbPicId;
        this.isOnlyLook = isOnlyLook;
        this.typeFlag = typeFlag;
    }

    public PicImgBean(String title, String hintText, String sbPicId, String sbPicCode, int typeFlag) {
        this.title = title;
        this.hintText = hintText;
        this.sbPicUrl = sbPicId;
        this.sbPicCode = sbPicCode;
        this.typeFlag = typeFlag;
    }

    /**
     * Does the same as the (hintText, isOnlyLook, sbPicId) constructor; only the parameter order
     * differs.
     */
    public PicImgBean(String hintText, String sbPicId, boolean isOnlyLook) {
        this.hintText = hintText;
        this.sbPicUrl = sbPicId;
        this.isOnlyLook = isOnlyLook;
    }

    public PicImgBean(String hintText, String sbPicId, int typeFlag) {
        this.hintText = hintText;
        this.sbPicUrl = sbPicId;
        this.typeFlag = typeFlag;
    }

    public PicImgBean(String hintText, boolean isOnlyLook, String sbPicId) {
        this.hintText = hintText;
        this.isOnlyLook = isOnlyLook;
        this.sbPicUrl = sbPicId;
    }

    /**
     * No constructor sets sbPicIdKey, so it stays null until setSbPicIdKey is called.
     */
    public String getSbPicIdKey() {
        return sbPicIdKey;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    public void setSbPicIdKey(String sbPicIdKey) {
        this.sbPicIdKey = sbPicIdKey;
    }

    public boolean isOnlyLook() {
        return isOnlyLook;
    }

    public void setOnlyLook(boolean onlyLook) {
        isOnlyLook = onlyLook;
    }

    public String getSbPicCode() {
        return sbPicCode;
    }

    public void setSbPicCode(String sbPicCode) {
        this.sbPicCode = sbPicCode;
    }

    public String getTitle() {
        return title;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getSbPicId() {
        return sbPicUrl;
    }

    public void setSbPicId(String sbPicId) {
        this.sbPicUrl = sbPicId;
    }
}
