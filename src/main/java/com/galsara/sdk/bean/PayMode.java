/*
 * Fixed table of payment kinds, each carrying three string codes that callers read through the
 * PayType interface. The four card-reading groups come in pairs sharing payValue and typeValue and
 * differing only in tag, "11" or "00".
 */
package com.galsara.sdk.bean;

public enum PayMode implements com.galsara.sdk.bean.PayType {
    //电话pos01刷卡
    PayPhonePOSJXT0("0000000000","4000720001","11"),
    //电话pos02磁条卡
    PayPhonePOSJXT1("0000000000","4000730001","11"),
    //电话pos01刷卡非交行
    PayPhonePOSNOJXT0("0000000000","4000720001","00"),
    //电话pos02磁条卡非交行
    PayPhonePOSNOJXT1("0000000000","4000730001","00"),

    //银生宝电话pos01刷卡
    PayYSBPhonePOSJXT0("0000000000","4000760001","11"),
    //银生宝电话pos02磁条卡
    PayYSBPhonePOSJXT1("0000000000","4000760002","11"),
    //银生宝电话pos01刷卡非交行
    PayYSBPhonePOSNOJXT0("0000000000","4000760001","00"),
    //银生宝电话pos02磁条卡非交行
    PayYSBPhonePOSNOJXT1("0000000000","4000760002","00"),


    //扫码01  JXT0
    PayJXT0("0000000007","0002003001","11"),
    //扫码02  JXT1
    PayJXT1("0000000007","0002004001","11"),
    //扫码01  NOJXT0
    PayNOJXT0("0000000007","0002003001","00"),
    //扫码02  NOJXT1
    PayNOJXT1("0000000007","0002004001","00"),

    //设备激活
    DeviceActive("0000000000","6666666666",""),

    //业务服务费
    SdkServicePay("0000000000","0004000402",""),
    //刷一下优化活动
    SdkOptimization("0000000000","4444499969","11"),
    //终端VIP升级
    TerminalVip("0000000000","3500010001","");

    /**
     * Set once in the constructor and never reassigned, so each constant's codes stay fixed.
     */
    private String payValue;
    private String typeValue;
    /**
     * Tag is "11" or "00" for the paired card constants and for SdkOptimization, and empty for
     * DeviceActive, SdkServicePay and TerminalVip.
     */
    private String tag;

    /**
     * Argument order matches the getters: payValue, then typeValue, then tag, as listed in each
     * constant above.
     */
    PayMode(String payValue, String typeValue,String tag) {
        this.payValue = payValue;
        this.typeValue = typeValue;
        this.tag = tag;
    }

    @Override
    public String getPayValue() {
        return this.payValue;
    }

    @Override
    public String getTypeValue() {
        return typeValue;
    }

    @Override
    public String getTag() {
        return tag;
    }
}
