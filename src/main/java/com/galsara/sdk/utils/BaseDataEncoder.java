/*
 * Turns a string into Base64 of its UTF-8 bytes on a single line, with no trailing newline.
 */
package com.galsara.sdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 描述信息：Base64编码(UTF-8，不换行)
 */
public class BaseDataEncoder {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
