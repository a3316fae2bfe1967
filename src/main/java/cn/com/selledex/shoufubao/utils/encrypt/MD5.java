/*
 * Hashes the text's UTF-8 bytes and writes each of the 16 digest bytes as two hex digits, giving
 * 32 characters; a null text throws.
 */
package cn.com.selledex.shoufubao.utils.encrypt;

import java.security.MessageDigest;

/**
 * MD5 of a text's UTF-8 bytes, as upper-case hex.
 */
public class MD5 {

    public static String getMD5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
