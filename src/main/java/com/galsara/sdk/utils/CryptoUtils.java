/*
 * Gathers transaction crypto helpers. A static method encrypts a password with 3DES. The shared
 * instance offers Base64 and MD5 helpers plus a six-digit rolling serial number.
 */
package com.galsara.sdk.utils;

import android.util.Base64;

import com.galsara.sdk.utils.encrypt.DESCoder;
import com.galsara.sdk.utils.encrypt.MD5;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * 描述信息：交易用的加密：卡密码加密、签名图片编码和摘要、交易流水号
 */
public class CryptoUtils {
    private static final CryptoUtils INSTANCE = new CryptoUtils();

    /**
     * Seeded from the epoch seconds modulo 1,000,000, so it starts between 0 and 999999.
     */
    private int transNo = (int) (System.currentTimeMillis() / 1000 % 1000000);

    public static CryptoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 以key的MD5为密钥3DES加密password，结果为大写十六进制；password为空时返回""
     */
    public static String encrypt(String key, String password) {
        if (password == null || password.isEmpty()) {
            return "";
        }
        try {
            // DESCoder widens the 16-byte MD5 of key to a 24-byte 3DES key. The cipher bytes are
            // then shown as uppercase hex, two characters per byte.
            return MD5.toHex(DESCoder.encrypt(password.getBytes(StandardCharsets.UTF_8),
                    MD5.digest(key.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Base64编码，不换行
     */
    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * 大写十六进制MD5
     */
    public String md5(byte[] data) {
        return MD5.toHex(MD5.digest(data));
    }

    /**
     * 6位交易流水号，每次加一
     */
    public synchronized String generateTransNo() {
        // Wraps at 1,000,000, so after 999999 the next serial is 000000. synchronized stops two
        // concurrent callers from getting the same number.
        transNo = (transNo + 1) % 1000000;
        return String.format("%06d", transNo);
    }
}
