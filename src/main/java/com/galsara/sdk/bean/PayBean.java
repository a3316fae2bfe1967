/*
 * Exposes the order reply's product, merchant, order number and paid amount; it has getters only.
 */
package com.galsara.sdk.bean;

/**
 * 描述信息：下单应答，后续刷卡和支付用到的订单参数
 */
public class PayBean {
    private String productId;
    private String merchantId;
    private String orderId;
    private String realAmt;

    public String getProductId() {
        return productId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRealAmt() {
        return realAmt;
    }
}
