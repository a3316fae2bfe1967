/*
 * Holds one merchant activity record as plain strings with getters and setters, and has no other
 * logic. Getters for beginDate, serialNum, zcName, mchtCd, servFeeAmt and freezeInfMoney turn a
 * null or empty field into "", so callers can display them without null checks. The remaining
 * getters return the stored value as is, which may be null.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import android.text.TextUtils;

public class ActivityBean {

    private String mchtCd;
    private String bindDateStr;// 绑定日期(补贴开始时间)
    private String transAt;// 活动金额(年限，预定义字典,服务费的等级)
    /**
     * Stored as a string code. Nothing in this class compares it against the listed states, so any
     * mapping to display text happens outside this class.
     */
    private String activityStatus;// 活动状态0：待领取1：服务中   2：已结束
    private String beginDate;// 活动开始时间
    private String endDate;//活动结束时间
    private String servFeeAmt;//服务费
    private String freezeInfMoney;// 服务费信息
    private String zcFlag;//租赁资产与参与活动判断（为1：租赁资产，2.参与活动，3：双方）
    private String zcName;// 厂商名称
    public String getBeginDate() { return TextUtils.isEmpty(beginDate)?"":beginDate;}

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    private String assetFlag;

    public String getAssetFlag() {
        return assetFlag;
    }

    public void setAssetFlag(String assetFlag) {
        this.assetFlag = assetFlag;
    }

    private String serialNum;

    public String getSerialNum() {
        return TextUtils.isEmpty(serialNum)?"":serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getZcName() {
        return TextUtils.isEmpty(zcName)?"":zcName;
    }

    public void setZcName(String zcName) {
        this.zcName = zcName;
    }

    public String getEndDate() {
        // Unlike getBeginDate, this returns endDate as stored, so an unset end date comes back as
        // null rather than "".
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getZcFlag() {
        return zcFlag;
    }

    public void setZcFlag(String zcFlag) {
        this.zcFlag = zcFlag;
    }

    public String getMchtCd() {
        return TextUtils.isEmpty(mchtCd)?"":mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getServFeeAmt() {
        // Besides null and empty, the literal four-character text "null" also maps to "". A fee
        // serialized as "null" therefore shows blank, while any other text, such as "12.50",
        // passes through unchanged.
        return TextUtils.isEmpty(servFeeAmt) || TextUtils.equals("null",servFeeAmt)?"":servFeeAmt;
    }

    public void setServFeeAmt(String servFeeAmt) {
        this.servFeeAmt = servFeeAmt;
    }

    public String getFreezeInfMoney() {
        return TextUtils.isEmpty(freezeInfMoney)?"":freezeInfMoney;
    }

    public void setFreezeInfMoney(String freezeInfMoney) {
        this.freezeInfMoney = freezeInfMoney;
    }

    public String getBindDateStr() {
        return bindDateStr;
    }

    public void setBindDateStr(String bindDateStr) {
        this.bindDateStr = bindDateStr;
    }

    public String getTransAt() {
        return transAt;
    }

    public void setTransAt(String transAt) {
        this.transAt = transAt;
    }
}
