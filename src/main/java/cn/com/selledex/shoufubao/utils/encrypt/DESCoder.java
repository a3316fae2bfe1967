package cn.com.selledex.shoufubao.utils.encrypt;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES (DESede/ECB/PKCS5Padding). A key shorter than 24 bytes is filled up from its start, so a
 * 16-byte key K1K2 is used as K1K2K1.
 */
public class DESCoder {

    private static final String ALGORITHM = "DESede";

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] doFinal(int mode, byte[] data, byte[] key) throws Exception {
        byte[] full = new byte[24];
        for (int i = 0; i < full.length; i++) {
            full[i] = key[i % key.length];
        }
        Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new DESedeKeySpec(full)));
        return cipher.doFinal(data);
    }
}
