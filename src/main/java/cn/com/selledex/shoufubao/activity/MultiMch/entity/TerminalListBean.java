/*
 * Holds one terminal record: brand and model fields, serial number, merchant codes, status,
 * certification and review fields, termShowFlag, and an AggregateCordEntity.ResultBeanBean as
 * aggregateTerminal. Getters for xwYlRejected, ylMchtCd and mchtCd return "" for null or empty
 * values. isTermShowFlag reduces termShowFlag to a boolean. Every other accessor reads or writes
 * its field unchanged, so those getters may return null.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import android.text.TextUtils;

import cn.com.selledex.shoufubao.bean.AggregateCordEntity;

public class TerminalListBean {

    /**
     * status : 0.待审核1.审核通过2.拒绝3.提审4.待分配5.已分配6.完善/补充materiel7.审核成功8审核拒绝
     */

    private String brand;
    private String model;
    private String serialNum;
    private String mchtCd;
    private String modelName;
    private String name;//可作为alias
    /**
     * Holds one of the status codes listed above, as a string. No method here maps or checks it.
     */
    private String status;
    private String termId;
    private String realName;
    private String certFlag;//1.可认证，0：不可认证
    private String xwYlRejected;//小微商户商户状态描述:"1-未审核 2-审核中 3-预审核拒绝 4-审核拒绝 5-审核失败，如：进件请求参数错误 6-注销"
    private String brandName;
    private String ylMchtCd;
    private String termShowFlag;
    private AggregateCordEntity.ResultBeanBean aggregateTerminal;

    public AggregateCordEntity.ResultBeanBean getAggregateTerminal() {
        return aggregateTerminal;
    }

    public String getXwYlRejected() {
        // Returns "" for null or empty, so the description can be shown without a null check.
        return TextUtils.isEmpty(xwYlRejected)?"":xwYlRejected;
    }

    public void setXwYlRejected(String xwYlRejected) {
        this.xwYlRejected = xwYlRejected;
    }

    public String getYlMchtCd() {
        // Uses the same "" fallback as getXwYlRejected, and getMchtCd below does the same.
        // getSerialNum and getTermId return raw values.
        return TextUtils.isEmpty(ylMchtCd)?"":ylMchtCd;
    }

    public void setYlMchtCd(String ylMchtCd) {
        this.ylMchtCd = ylMchtCd;
    }

    public boolean isTermShowFlag() {
        // Only the exact string "1" gives true; "0", null and empty all give false.
        return TextUtils.equals("1",termShowFlag);
    }

    public String getTermShowFlag() {
        return termShowFlag;
    }

    public void setTermShowFlag(String termShowFlag) {
        this.termShowFlag = termShowFlag;
    }

    public String getRealName() {
        return realName;
    }

    public String getCertFlag() {
        return certFlag;
    }

    public void setCertFlag(String certFlag) {
        this.certFlag = certFlag;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setAggregateTerminal(AggregateCordEntity.ResultBeanBean aggregateTerminal) {
        this.aggregateTerminal = aggregateTerminal;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getMchtCd() {
        return TextUtils.isEmpty(mchtCd)?"":mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
