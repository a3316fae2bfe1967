/*
 * Encrypts text with AES in ECB mode and returns Base64 without line breaks. The 128-bit key is
 * the MD5 digest of KEY.
 */
package com.galsara.sdk.utils;

import android.util.Base64;

import com.galsara.sdk.utils.encrypt.MD5;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述信息：卡信息的AES加密(AES/ECB/PKCS5Padding，结果Base64)。密钥是KEY的MD5(16字节)，
 * KEY与卡信息一起以BaseDataEncoder编码上送，见PaySDK.ConsumePos
 */
public class AESUtil {
    public static final String KEY = "<AES_KEY>";

    public static String encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MD5.digest(KEY.getBytes(StandardCharsets.UTF_8)), "AES"));
        // PKCS5 padding always adds 1 to 16 bytes, so a 16-byte text encrypts to 32 bytes, which
        // is 44 Base64 characters.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
