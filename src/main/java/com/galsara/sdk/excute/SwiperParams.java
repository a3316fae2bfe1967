/*
 * Holds one order's transaction fields between steps: set after ordering, read while swiping,
 * signing and paying, and reset together by clearParam.
 */
package com.galsara.sdk.excute;

import com.galsara.sdk.bean.PayType;

/**
 * 描述信息：下单后保存的交易参数，刷卡、签名和支付时取用
 */
public class SwiperParams {
    /**
     * Every field starts as null until its setter runs.
     */
    private PayType payType;
    private String payProductId;
    private String payMerchantId;
    private String payOrder;
    private String payMoney;
    private String payTransNo;

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public String getPayProductId() {
        return payProductId;
    }

    public void setPayProductId(String payProductId) {
        this.payProductId = payProductId;
    }

    public String getPayMerchantId() {
        return payMerchantId;
    }

    public void setPayMerchantId(String payMerchantId) {
        this.payMerchantId = payMerchantId;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayTransNo() {
        return payTransNo;
    }

    public void setPayTransNo(String payTransNo) {
        this.payTransNo = payTransNo;
    }

    /**
     * Nulls all six fields, so reading them before the next order gives null values.
     */
    public void clearParam() {
        payType = null;
        payProductId = null;
        payMerchantId = null;
        payOrder = null;
        payMoney = null;
        payTransNo = null;
    }
}
