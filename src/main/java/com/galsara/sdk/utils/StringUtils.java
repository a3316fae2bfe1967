/*
 * Validates request fields before a call. The first failure is reported to the ExcuteListener with
 * a message and an ErrCodeConfig code. Every check method returns true on success, and false after
 * reporting exactly once. Where both an empty value and a bad format are checked, they get
 * different codes.
 */
package com.galsara.sdk.utils;

import android.text.TextUtils;

import com.galsara.sdk.config.ErrCodeConfig;
import com.galsara.sdk.excute.ExcuteListener;
import com.galsara.sdk.excute.TAG;

import java.util.regex.Pattern;

/**
 * 描述信息：参数校验，失败时通过ExcuteListener回调错误码（见ErrCodeConfig）
 */
public class StringUtils {
    /**
     * Exactly eleven digits with a leading 1, so spaces or a country prefix fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Either 18 characters (17 digits, then a digit, X or x) or exactly 15 digits.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");
    /**
     * 2 to 20 characters, each a CJK ideograph from U+4E00 to U+9FA5 or the middle dot, so Latin
     * letters and spaces fail.
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,20}$");
    /**
     * 12 to 19 digits, with no spaces or dashes.
     */
    private static final Pattern CARD_NO = Pattern.compile("^\\d{12,19}$");

    /**
     * 全部不为空
     */
    public static boolean isNotEmpty(String[] values) {
        // A null array fails, while an empty array passes because the loop has nothing to reject.
        if (values == null) {
            return false;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkNotEmpty(TAG tag, ExcuteListener listener, String[] values) {
        return checkNotEmpty(tag, listener, "ERROR:参数不可为空！", values);
    }

    /**
     * msg replaces the default message; the code is always DATA_ERR_NULL.
     */
    public static boolean checkNotEmpty(TAG tag, ExcuteListener listener, String msg, String[] values) {
        if (isNotEmpty(values)) {
            return true;
        }
        listener.onError(tag, msg, ErrCodeConfig.DATA_ERR_NULL);
        return false;
    }

    public static boolean checkPhone(TAG tag, ExcuteListener listener, String[] phones) {
        // The array itself must not be null. Elements are checked in order and the first bad one
        // stops the loop, so later numbers are not checked.
        for (String phone : phones) {
            if (TextUtils.isEmpty(phone)) {
                listener.onError(tag, "ERROR:手机号不可为空！", ErrCodeConfig.DATA_ERR_NOT_PHONE);
                return false;
            }
            if (!PHONE.matcher(phone).matches()) {
                listener.onError(tag, "ERROR:手机号格式错误！", ErrCodeConfig.DATA_ERR_REGX_PHONE);
                return false;
            }
        }
        return true;
    }

    public static boolean checkIdCard(TAG tag, ExcuteListener listener, String idCard) {
        // Empty and malformed numbers share the single code DATA_ERR here.
        if (TextUtils.isEmpty(idCard) || !ID_CARD.matcher(idCard).matches()) {
            listener.onError(tag, "ERROR:证件号格式错误！", ErrCodeConfig.DATA_ERR);
            return false;
        }
        return true;
    }

    public static boolean checkName(TAG tag, ExcuteListener listener, String name) {
        if (TextUtils.isEmpty(name)) {
            listener.onError(tag, "ERROR:姓名不可为空！", ErrCodeConfig.DATA_ERR_NOT_NAME);
            return false;
        }
        if (!NAME.matcher(name).matches()) {
            listener.onError(tag, "ERROR:姓名格式错误！", ErrCodeConfig.DATA_ERR_REGX_NAME);
            return false;
        }
        return true;
    }

    public static boolean checkCardNo(TAG tag, ExcuteListener listener, String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            listener.onError(tag, "ERROR:银行卡号不可为空！", ErrCodeConfig.DATA_ERR_NOT_CARDNO);
            return false;
        }
        if (!CARD_NO.matcher(cardNo).matches()) {
            listener.onError(tag, "ERROR:银行卡号格式错误！", ErrCodeConfig.DATA_ERR_REGX_CARDNO);
            return false;
        }
        return true;
    }
}
