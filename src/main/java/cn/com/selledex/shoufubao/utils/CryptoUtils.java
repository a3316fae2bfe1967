package cn.com.selledex.shoufubao.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The check value that goes with each picture the identity screens send: the MD5 of its bytes,
 * as lower-case hex.
 */
public class CryptoUtils {

    private static final CryptoUtils INSTANCE = new CryptoUtils();

    public static CryptoUtils getInstance() {
        return INSTANCE;
    }

    public String EncodeDigest(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
