/*
 * Encrypts a UTF-8 string with a public key and decrypts bytes with a private key. Both use RSA
 * with PKCS#1 v1.5 padding, and the key objects are rebuilt from Base64 text on every call.
 */
package com.galsara.sdk.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 描述信息：RSA(RSA/ECB/PKCS1Padding)加解密，密钥为Base64编码的X.509公钥和PKCS#8私钥
 */
public class RSACoder {

    public static byte[] encryptByPublicKey(String data, String publicKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
        // PKCS#1 padding takes 11 bytes of each block, so a 2048-bit key accepts at most 245 bytes
        // and longer input throws.
        return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] decryptByPrivateKey(byte[] data, String privateKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
        // data must be exactly one block, the key size in bytes, for example 256 for a 2048-bit
        // key.
        return cipher.doFinal(data);
    }
}
