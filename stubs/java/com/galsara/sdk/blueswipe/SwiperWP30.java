package com.galsara.sdk.blueswipe;

import com.galsara.sdk.bean.Swiper;

import standin.devices.StandInSwiper;

/**
 * Stand-in for the SDK's adapter of the WP30 Bluetooth reader, whose vendor library is not here: a
 * StandInSwiper (a reader that is found, connects and reads the test card).
 */
public class SwiperWP30 extends StandInSwiper {
    public SwiperWP30(Swiper swiper) {
        super(swiper);
    }
}
