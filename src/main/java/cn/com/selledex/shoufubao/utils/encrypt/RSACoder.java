/*
 * Each call decodes its Base64 key, builds a fresh KeyFactory and Cipher and runs one encryption
 * or decryption, so calls share no state. Encryption takes text as UTF-8 and returns raw bytes,
 * and decryption takes those bytes back.
 */
package cn.com.selledex.shoufubao.utils.encrypt;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (RSA/ECB/PKCS1Padding) with Base64 keys: a public key in X.509 form, a private key in
 * PKCS#8 form.
 */
public class RSACoder {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static byte[] encryptByPublicKey(String data, String publicKey) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
        // With PKCS#1 padding, one block holds at most the key's byte size minus 11, e.g. 245
        // bytes for a 2048-bit key; longer text makes doFinal throw.
        return cipher.doFinal(data.getBytes("UTF-8"));
    }

    public static byte[] decryptByPrivateKey(byte[] data, String privateKey) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
        return cipher.doFinal(data);
    }
}
