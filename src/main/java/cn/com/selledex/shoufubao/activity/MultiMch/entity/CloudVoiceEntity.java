/*
 * Holds one terminal record, with its binding flags and its address and count fields, and derives
 * from the flag strings which bind and display actions apply. Each flag check compares the stored
 * string with "1" through TextUtils.equals, so null, empty or any other value counts as false.
 * isBindAggregateCode is the base condition: both isShowJhmUrlVisible and couldBindSpeakerBox
 * require it. couldBindSpeakerBox also requires that the record is not an all-in-one machine and
 * has no speaker box bound yet. Every field is a String, so the object can go through Java
 * serialization as a whole.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class CloudVoiceEntity implements Serializable {

    private String shopName;
    private String mchtCd;
    private String sn; //机身号
    private String terminalBindFlag;//绑定聚合码（已绑定 1）
    private String speakersSn;//音频盒序列号
    private String speakersFlag;//是否绑定音频设备 (1:绑定)
    private String organicFlag;//是否一体机  (1:一体机)
    private String aggregateFlag;//1 新机型
    private String businDetaileAddr;//详细地址
    private String provName;//省名
    private String cityName;//城市名称
    private String areaName;//地区名称
    private String bindNum;//绑定总数
    private String noBindNum;//未绑定总数
    private String jhmUrl;
    private String ylbMsg;

    public String getBusinDetaileAddr() {
        return businDetaileAddr;
    }

    public String getProvName() {
        return provName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setBusinDetaileAddr(String businDetaileAddr) {
        this.businDetaileAddr = businDetaileAddr;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBindNum() {
        return bindNum;
    }

    public void setBindNum(String bindNum) {
        this.bindNum = bindNum;
    }

    public String getNoBindNum() {
        return noBindNum;
    }

    public void setNoBindNum(String noBindNum) {
        this.noBindNum = noBindNum;
    }

    /**
     * True only when the aggregate code is bound and jhmUrl is non-null and non-empty. A bound
     * record with an empty jhmUrl returns false.
     */
    public boolean isShowJhmUrlVisible(){
        return isBindAggregateCode() && !TextUtils.isEmpty(jhmUrl);
    }

    public String getJhmUrl() {
        return jhmUrl;
    }

    public void setJhmUrl(String jhmUrl) {
        this.jhmUrl = jhmUrl;
    }

    public boolean isAllInOneMachine() {
        return TextUtils.equals(organicFlag,"1");
    }

    public boolean isBindSpeakerBox(){
        return TextUtils.equals("1",speakersFlag);
    }

    /**
     * Example: terminalBindFlag "1", organicFlag "0" and speakersFlag null give true. Changing
     * speakersFlag or organicFlag to "1" makes it false, and so does any terminalBindFlag other
     * than "1".
     */
    public boolean couldBindSpeakerBox(){
        return isBindAggregateCode() && !isAllInOneMachine() && !isBindSpeakerBox();
    }

    /**
     * Unbinding is offered whenever a speaker box is bound, with no check on the aggregate code or
     * the machine type.
     */
    public boolean couldUnBindSpeakerBox(){
        return isBindSpeakerBox();
    }

    public boolean isPass() {
        // A null or empty aggregateFlag short-circuits to false; otherwise the value must equal
        // "1" exactly.
        return !TextUtils.isEmpty(aggregateFlag) && TextUtils.equals("1",aggregateFlag);
    }

    public String getSpeakersSn() {
        // Returns "" instead of null or empty, as getSn does. The other getters here return raw
        // values.
        return TextUtils.isEmpty(speakersSn)?"":speakersSn;
    }

    public void setSpeakersSn(String speakersSn) {
        this.speakersSn = speakersSn;
    }

    public String getAggregateFlag() {
        return aggregateFlag;
    }

    public void setAggregateFlag(String aggregateFlag) {
        this.aggregateFlag = aggregateFlag;
    }

    public String getOrganicFlag() {
        return organicFlag;
    }

    public void setOrganicFlag(String organicFlag) {
        this.organicFlag = organicFlag;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSn() {
        return TextUtils.isEmpty(sn)?"":sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTerminalBindFlag() {
        return terminalBindFlag;
    }

    public void setTerminalBindFlag(String terminalBindFlag) {
        this.terminalBindFlag = terminalBindFlag;
    }

    public boolean isBindAggregateCode(){
        // A null or empty terminalBindFlag short-circuits to false. Only the exact string "1"
        // counts as bound, so a value such as "01" is treated as unbound.
        return !TextUtils.isEmpty(terminalBindFlag) && TextUtils.equals("1",terminalBindFlag);
    }

    public String getYlbMsg() {
        return ylbMsg;
    }

    public void setYlbMsg(String ylbMsg) {
        this.ylbMsg = ylbMsg;
    }
}
