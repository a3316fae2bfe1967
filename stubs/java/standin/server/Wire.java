package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the server stand-in ({@link Server}).
 * The answer's encryption, as the app reads it (utils/network/JsonResponseBodyConverter: a Base64
 * step, then utils/encrypt/PublicKeySecurityUtil.decript), with the key values of the app's first
 * commit:
 * <ul>
 * <li>one: a random text of 4 characters, sent as it is;</li>
 * <li>two: Base64 of the JSON's Base64 (UTF-8), encrypted by 3DES (DESede/ECB/PKCS5Padding) with the
 * key one + DES key (16 bytes, the first 8 repeated to 24);</li>
 * <li>three: MD5 of one + two + MD5 key, in hex;</li>
 * </ul>
 * and the JSON {one, two, three} Base64-encoded once more (com.ijiami.JMEncryptBoxByRandom's step).
 */
final class Wire {

    static final String DES_KEY = "YOUR_DES_KEY";
    static final String MD5_KEY = "YOUR_MD5_KEY";

    private static final SecureRandom RANDOM = new SecureRandom();

    private Wire() {
    }

    static String encode(String json) {
        try {
            String one = Integer.toHexString(0x10000 | RANDOM.nextInt(0x10000)).substring(1);
            byte[] inner = Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8));
            String two = Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, inner, one));
            String three = md5(one + two + MD5_KEY);
            String box = "{\"one\":\"" + one + "\",\"two\":\"" + two + "\",\"three\":\"" + three + "\"}";
            return Base64.getEncoder().encodeToString(box.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] des(int mode, byte[] data, String random) throws GeneralSecurityException {
        byte[] key = (random + DES_KEY).getBytes(StandardCharsets.UTF_8);
        byte[] key24 = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, key24, 16, 8);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key24, "DESede"));
        return cipher.doFinal(data);
    }

    static String md5(String text) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
