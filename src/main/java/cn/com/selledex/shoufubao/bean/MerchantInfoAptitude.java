/*
 * Collects a merchant's identity and licence numbers, a set of string fields that come in pairs, a
 * Province object and a map of InsertSettleIcon values keyed by string. Every accessor simply
 * reads or replaces one field, so no method keeps related fields consistent with each other.
 * Because the class is Serializable it can be written out whole, but only when the Province, the
 * map and its InsertSettleIcon values can be serialized as well.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;
import java.util.Map;

public class MerchantInfoAptitude implements Serializable {

    private String busiLiceNo;//营业执照
    private String regAddr;//注册地址
    private String certifNo;//身份证号码
    /**
     * The same person's name is kept here as certifName, while MerchantDetail keeps it as certif.
     * Code that copies between the two beans has to map these names by hand.
     */
    private String certifName;//法定代表人
    private String dvpBy;//户名
    /**
     * Only the number is held here. MerchantDetail instead holds a notCertif string and no
     * matching number field.
     */
    private String notCertifNo;//非法定代表人身份证号
    /**
     * From here down, each ...Url string pairs with a ...UrlName string, such as frontIdCardUrl
     * with frontIdCardUrlName. The setters are independent, so whoever changes one must also set
     * its partner, or the two fall out of step.
     */
    private String frontIdCardUrl;
    private String frontIdCardUrlName;
    private String backIdCardUrl;
    private String backIdCardUrlName;
    private String handIdCardUrl;
    private String handIdCardUrlName;
    private String busiLiceNoUrl;
    private String busiLiceNoUrlName;
    /**
     * frontSettleCard has no Url suffix, unlike its neighbours, but it pairs with
     * frontSettleCardName in the same way. Its getter and setter keep that bare name.
     */
    private String frontSettleCard;
    private String frontSettleCardName;
    private String frontNotCertifCardUrl;
    private String frontNotCertifCardUrlName;
    private String backNotCertifCardUrl;
    private String backNotCertifCardUrlName;
    private String handNotCertifCardUrl;
    private String handNotCertifCardUrlName;
    private Province province;
    /**
     * This class sets no rule about which keys are used. getmInsertIcons returns the same map
     * object that was passed to setmInsertIcons, so any holder that edits that map changes this
     * bean's contents.
     */
    private Map<String,InsertSettleIcon> mInsertIcons;

    /**
     * The accessor names are built from the field name mInsertIcons exactly as written, which
     * gives getmInsertIcons and setmInsertIcons. Callers must use these exact spellings.
     */
    public Map<String, InsertSettleIcon> getmInsertIcons() {
        return mInsertIcons;
    }

    public void setmInsertIcons(Map<String, InsertSettleIcon> mInsertIcons) {
        this.mInsertIcons = mInsertIcons;
    }

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public String getBusiLiceNo() {
        return busiLiceNo;
    }

    public void setBusiLiceNo(String busiLiceNo) {
        this.busiLiceNo = busiLiceNo;
    }

    public String getRegAddr() {
        return regAddr;
    }

    public void setRegAddr(String regAddr) {
        this.regAddr = regAddr;
    }

    public String getCertifName() {
        return certifName;
    }

    public void setCertifName(String certifName) {
        this.certifName = certifName;
    }

    public String getCertifNo() {
        return certifNo;
    }

    public void setCertifNo(String certifNo) {
        this.certifNo = certifNo;
    }

    public String getDvpBy() {
        return dvpBy;
    }

    public void setDvpBy(String dvpBy) {
        this.dvpBy = dvpBy;
    }

    public String getNotCertifNo() {
        return notCertifNo;
    }

    public void setNotCertifNo(String notCertifNo) {
        this.notCertifNo = notCertifNo;
    }

    /**
     * The accessors below are grouped by kind rather than in field order. The URL accessors come
     * first, and the ...UrlName accessors follow from getFrontIdCardUrlName on.
     */
    public String getFrontIdCardUrl() {
        return frontIdCardUrl;
    }

    public void setFrontIdCardUrl(String frontIdCardUrl) {
        this.frontIdCardUrl = frontIdCardUrl;
    }

    public String getBackIdCardUrl() {
        return backIdCardUrl;
    }

    public void setBackIdCardUrl(String backIdCardUrl) {
        this.backIdCardUrl = backIdCardUrl;
    }

    public String getHandIdCardUrl() {
        return handIdCardUrl;
    }

    public void setHandIdCardUrl(String handIdCardUrl) {
        this.handIdCardUrl = handIdCardUrl;
    }

    public String getBusiLiceNoUrl() {
        return busiLiceNoUrl;
    }

    public void setBusiLiceNoUrl(String busiLiceNoUrl) {
        this.busiLiceNoUrl = busiLiceNoUrl;
    }

    public String getFrontSettleCard() {
        return frontSettleCard;
    }

    public void setFrontSettleCard(String frontSettleCard) {
        this.frontSettleCard = frontSettleCard;
    }

    public String getFrontNotCertifCardUrl() {
        return frontNotCertifCardUrl;
    }

    public void setFrontNotCertifCardUrl(String frontNotCertifCardUrl) {
        this.frontNotCertifCardUrl = frontNotCertifCardUrl;
    }

    public String getBackNotCertifCardUrl() {
        return backNotCertifCardUrl;
    }

    public void setBackNotCertifCardUrl(String backNotCertifCardUrl) {
        this.backNotCertifCardUrl = backNotCertifCardUrl;
    }

    public String getHandNotCertifCardUrl() {
        return handNotCertifCardUrl;
    }

    public void setHandNotCertifCardUrl(String handNotCertifCardUrl) {
        this.handNotCertifCardUrl = handNotCertifCardUrl;
    }

    public String getFrontIdCardUrlName() {
        return frontIdCardUrlName;
    }

    public void setFrontIdCardUrlName(String frontIdCardUrlName) {
        this.frontIdCardUrlName = frontIdCardUrlName;
    }

    public String getBackIdCardUrlName() {
        return backIdCardUrlName;
    }

    public void setBackIdCardUrlName(String backIdCardUrlName) {
        this.backIdCardUrlName = backIdCardUrlName;
    }

    public String getHandIdCardUrlName() {
        return handIdCardUrlName;
    }

    public void setHandIdCardUrlName(String handIdCardUrlName) {
        this.handIdCardUrlName = handIdCardUrlName;
    }

    public String getBusiLiceNoUrlName() {
        return busiLiceNoUrlName;
    }

    public void setBusiLiceNoUrlName(String busiLiceNoUrlName) {
        this.busiLiceNoUrlName = busiLiceNoUrlName;
    }

    public String getFrontSettleCardName() {
        return frontSettleCardName;
    }

    public void setFrontSettleCardName(String frontSettleCardName) {
        this.frontSettleCardName = frontSettleCardName;
    }

    public String getFrontNotCertifCardUrlName() {
        return frontNotCertifCardUrlName;
    }

    public void setFrontNotCertifCardUrlName(String frontNotCertifCardUrlName) {
        this.frontNotCertifCardUrlName = frontNotCertifCardUrlName;
    }

    public String getBackNotCertifCardUrlName() {
        return backNotCertifCardUrlName;
    }

    public void setBackNotCertifCardUrlName(String backNotCertifCardUrlName) {
        this.backNotCertifCardUrlName = backNotCertifCardUrlName;
    }

    public String getHandNotCertifCardUrlName() {
        return handNotCertifCardUrlName;
    }

    public void setHandNotCertifCardUrlName(String handNotCertifCardUrlName) {
        this.handNotCertifCardUrlName = handNotCertifCardUrlName;
    }
}
