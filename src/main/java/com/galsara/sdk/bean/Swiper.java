/*
 * Names each supported card reader model; getName gives the model's string.
 */
package com.galsara.sdk.bean;

/**
 * 描述信息：SDK支持的刷卡器型号，SwiperFactory.setSwiper按型号选择实现
 */
public enum Swiper {
    Anf01("Anf01"),
    G30("G30"),
    M60("M60"),
    A80("A80"),
    P27("P27"),
    P8("P8"),
    K205("K205"),
    N58("N58"),
    /**
     * The only constant whose string differs from its name: "imPOS".
     */
    Impos("imPOS"),
    WP30("WP30"),
    YH200("YH200");

    private String name;

    Swiper(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
