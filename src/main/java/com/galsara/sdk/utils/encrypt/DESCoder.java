/*
 * Runs Triple DES in ECB mode with PKCS5 padding. A 24-byte key is derived from the key given, and
 * encrypt and decrypt share doFinal.
 */
package com.galsara.sdk.utils.encrypt;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述信息：3DES(DESede/ECB/PKCS5Padding)加解密。16字节的密钥按双倍长密钥使用（前8字节补在末尾成24字节）
 */
public class DESCoder {

    public static byte[] encrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] doFinal(int mode, byte[] data, byte[] key) throws GeneralSecurityException {
        // copyOf pads with zeros or cuts to 24 bytes. A shorter key then has its first 8 bytes
        // copied over bytes 16 to 23, so a 16-byte K1K2 becomes K1K2K1; a key under 8 bytes makes
        // arraycopy throw.
        byte[] key24 = Arrays.copyOf(key, 24);
        if (key.length < 24) {
            System.arraycopy(key, 0, key24, 16, 8);
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key24, "DESede"));
        return cipher.doFinal(data);
    }
}
