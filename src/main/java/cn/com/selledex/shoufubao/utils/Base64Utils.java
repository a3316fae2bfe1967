package cn.com.selledex.shoufubao.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 of the pictures that go up to the server, and back to bytes for the ones it returns.
 */
public class Base64Utils {

    /** One line, no line breaks inside the value. */
    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) throws UnsupportedEncodingException {
        if (str == null) {
            return new byte[0];
        }
        return Base64.decode(str, Base64.DEFAULT);
    }
}
