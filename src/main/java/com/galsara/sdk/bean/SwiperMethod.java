/*
 * Six bare constants with no fields or methods, distinguished only by identity and order.
 */
package com.galsara.sdk.bean;

public enum SwiperMethod {
    CardNo,
    Pay,
    PhonePos,
    YSBPhonePos,
    GetPasm,
    DeviceInfo
}
