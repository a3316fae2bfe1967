/*
 * Callback pair for a card read: the card data and card number, or an error code and message.
 */
package com.galsara.sdk.phonePos;

/**
 * 描述信息：手机pos读卡回调(YSB)，成功时返回加密后的卡信息和遮盖后的卡号
 */
public interface IposYSBConsumeListener {
    void consumeYSBSuccess(String cardInfo, String cardNum);

    void consumeYSBError(String errorCode, String erroMsg);
}
