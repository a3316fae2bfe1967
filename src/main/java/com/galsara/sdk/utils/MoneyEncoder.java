/*
 * Converts money strings between yuan, as shown on screen, and fen, as sent. BigDecimal keeps the
 * decimal digits exact.
 */
package com.galsara.sdk.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 描述信息：金额换算。界面上的金额以元为单位，接口中的金额以分为单位
 */
public class MoneyEncoder {

    /**
     * 元转分，"12.3" -> "1230"
     */
    public static String yuan2Fen(String yuan) {
        // Fractions of a fen round half up: "12.345" becomes 1234.5 and then "1235". Text that is
        // not a number throws NumberFormatException.
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 界面金额（元）转成以分为单位的数字，无金额时为"0"
     */
    public static String decode2UnitFen(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return "0";
        }
        // Commas and the yuan sign are stripped first, so "￥1,234.5" gives "123450".
        return yuan2Fen(yuan.replace(",", "").replace("￥", ""));
    }

    /**
     * 上送的金额：12位分，左补0
     */
    public static String encodeToPost(String fen) {
        // A value longer than twelve digits is not cut; a non-number throws NumberFormatException.
        return String.format("%012d", Long.parseLong(fen));
    }

    /**
     * 分转元，保留两位小数，"000000001230" -> "12.30"
     */
    public static String transferToYuan(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        }
        // For example, "5" becomes "0.05"; any digits beyond two places round half up.
        return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
