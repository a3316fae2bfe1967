package com.galsara.sdk.blueswipe;

import com.galsara.sdk.bean.Swiper;

import standin.devices.StandInSwiper;

/**
 * Stand-in for the SDK's adapter of the K205 Bluetooth reader, whose vendor library is not here: a
 * StandInSwiper (a reader that is found, connects and reads the test card).
 */
public class SwiperK205 extends StandInSwiper {
    public SwiperK205(Swiper swiper) {
        super(swiper);
    }
}
