package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Part of the server stand-in ({@link Server}).
 * The payment SDK's wire (com.galsara.sdk.http, part 'devices'): a request is posted to
 * {@code sdkEntry.action} as the JSON {@code {"head": {"transCode": <handler>, ...}, "body":
 * {<params>}}}; the answer (code, desc, resultBean) is encrypted as the SDK's
 * utils/encrypt/PublicKeySecurityUtil.decryptParams reads it, with the key values of the SDK's
 * first commit: one, a random text of 4 characters; two, Base64 of the JSON's Base64 encrypted as
 * {@link Wire#des}; three, MD5 of one + two + the SDK's sign salt.
 */
final class SdkWire {

    static final String ACTION = "sdkEntry.action";
    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    private static final SecureRandom RANDOM = new SecureRandom();

    private SdkWire() {
    }

    static String tag(JsonObject request) {
        return Json.str(request.getAsJsonObject("head"), "transCode");
    }

    static JsonObject params(JsonObject request) {
        return request.has("body") ? request.getAsJsonObject("body") : new JsonObject();
    }

    static String encode(String json) {
        try {
            String one = Integer.toHexString(0x10000 | RANDOM.nextInt(0x10000)).substring(1);
            byte[] inner = Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8));
            String two = Base64.getEncoder().encodeToString(Wire.des(Cipher.ENCRYPT_MODE, inner, one));
            JsonObject box = new JsonObject();
            box.addProperty("one", one);
            box.addProperty("two", two);
            box.addProperty("three", Wire.md5(one + two + SIGN_SALT));
            return box.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
