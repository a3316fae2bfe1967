/*
 * Holds one fee setting as text: business and merchant codes, a rate, a cap, a fee mode, a remark
 * and a product code. Several values come in two forms, such as mchtFeePercent and
 * mchtFeePercentNum. The class never converts one form into the other, so each is read exactly as
 * it was stored. Unlike DealInfo, it is not Serializable.
 */
package cn.com.selledex.shoufubao.bean;

public class FeeLowBean {

    private String bizCd;
    private String mchtCd;
    private String mchtFeePctMax;
    private String mchtFeePctMaxNum;
    private String mchtFeeMd;
    private String feeRemark;
    private String mchtFeePercentNum;
    private String mchtFeePercent;
    private String subBizCd;
    private String prodCd;
    /** The rate and cap asked for in a pending change (RateModifyActivity shows them). */
    private String mchtFeePercentNew;
    private String mchtFeePercentNewNum;
    private String mchtFeePctMaxNewNum;

    /**
     * mchtFeePercentNum, mchtFeePctMaxNum and the three New fields have getters but no setters,
     * and nothing in this class assigns them. On an instance built only through these methods,
     * each of them returns null.
     */
    public String getMchtFeePercentNum() {
        return mchtFeePercentNum;
    }

    public String getMchtFeePctMaxNum() {
        return mchtFeePctMaxNum;
    }

    public String getBizCd() {
        return bizCd;
    }

    public void setBizCd(String bizCd) {
        this.bizCd = bizCd;
    }

    public String getFeeRemark() {
        return feeRemark;
    }

    public void setFeeRemark(String feeRemark) {
        this.feeRemark = feeRemark;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getMchtFeeMd() {
        return mchtFeeMd;
    }

    public void setMchtFeeMd(String mchtFeeMd) {
        this.mchtFeeMd = mchtFeeMd;
    }

    public String getMchtFeePctMax() {
        return mchtFeePctMax;
    }

    public void setMchtFeePctMax(String mchtFeePctMax) {
        this.mchtFeePctMax = mchtFeePctMax;
    }

    public String getMchtFeePercent() {
        return mchtFeePercent;
    }

    public void setMchtFeePercent(String mchtFeePercent) {
        this.mchtFeePercent = mchtFeePercent;
    }

    public String getProdCd() {
        return prodCd;
    }

    public void setProdCd(String prodCd) {
        this.prodCd = prodCd;
    }

    public String getSubBizCd() {
        return subBizCd;
    }

    public void setSubBizCd(String subBizCd) {
        this.subBizCd = subBizCd;
    }

    public String getMchtFeePercentNew() {
        return mchtFeePercentNew;
    }

    public String getMchtFeePercentNewNum() {
        return mchtFeePercentNewNum;
    }

    public String getMchtFeePctMaxNewNum() {
        return mchtFeePctMaxNewNum;
    }
}
