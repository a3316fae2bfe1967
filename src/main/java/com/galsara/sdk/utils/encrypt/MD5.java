/*
 * Computes MD5 digests and renders them as uppercase hex.
 */
package com.galsara.sdk.utils.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 描述信息：MD5摘要
 */
public class MD5 {

    /**
     * 字符串(UTF-8)的MD5，大写十六进制
     */
    public static String encrypt(String text) {
        return toHex(digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 字节的MD5
     */
    public static byte[] digest(byte[] data) {
        try {
            // A new MessageDigest is made per call, because an instance holds state between
            // updates.
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // %02X on a byte prints its unsigned value, so -1 gives "FF" and a 16-byte digest
            // gives 32 characters.
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
