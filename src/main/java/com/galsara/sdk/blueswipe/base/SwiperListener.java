package com.galsara.sdk.blueswipe.base;

/**
 * 描述信息： swiper监听标准
 */
public interface SwiperListener {
    /**
     * 描述信息：刷卡开始
     */
    default void onStart() {

    }

    /**
     * 描述信息：刷卡成功
     */
    default void onSuccess(String transNo, String random, String flag) {

    }

    /**
     * All callbacks default to no-ops, so listeners override only what they need. This variant
     * also reports whether a USB reader was used.
     */
    default void onSuccessWithFlag(String transNo, String random, String flag, boolean isUsbSwiper) {

    }

    /**
     * 描述信息：刷卡错误
     */
    default void onError(String msg) {

    }

    default void onInfo(String tag, String msg) {

    }


    default void onCancel() {

    }

    default void onFinish() {

    }

    /**
     * The callbacks below are the ones the SwiperDc and SwiperImpos readers report through.
     */
    default void onCardInfo(String cardType, String cardInfo, String ksn) {

    }

    default void onCardNumber(String cardNumber) {

    }

    default void onError(String code, String msg) {

    }

    default void onDisconnected() {

    }
}
