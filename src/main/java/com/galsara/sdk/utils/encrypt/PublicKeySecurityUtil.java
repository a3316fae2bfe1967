/*
 * Builds and reads the same three-part token as the private-key helper, with Base64.NO_WRAP used
 * throughout. In encryptParams, part one is the RSA public-key encryption of four random
 * characters plus desKey, part two is the DES ciphertext of the Base64 parameters under that same
 * string, and part three is the MD5 of part one, part two and signSalt. decryptParams checks that
 * signature and then uses the text of part one itself, joined with desKey, as the DES key, without
 * any RSA step.
 */
package com.galsara.sdk.utils.encrypt;

import android.util.Base64;
import android.util.Log;

import java.util.UUID;

import org.json.JSONObject;

/**
 * 【接口加密传输】 加密工具类
 * des加密key
 * 签名salt
 */
public class PublicKeySecurityUtil {
    //    RSA公钥
    public static final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsRWJE15PEM4P495CoBrmKXtnKojndh8yaSh8M1v2834hbJWHZPuQ9ag9NL6r0UnOzltCdnNibd674EkBJLpZPVoMShE53h/p8OnDKnQZ8lD9uM3pT/RhCss67Q5GZ/0E8o1ulibtI5RpuZo+YtnRz/kw+S8y7Jv8J+C/ZqEyX1QIDAQAB";
    //    DES加密秘钥
    public static String desKey = "YOUR_DES_KEY";
    //    签名salt
    public static String signSalt = "YOUR_SIGN_SALT";
    // 加解密日志
    private static final String logTag = PublicKeySecurityUtil.class.getName();

    /**
     * 测试Base64编码解码
     */
    public static void testEncodeDecode(String[] args) throws Exception {
        // Round-trips a fixed string through Base64 NO_WRAP and writes both the encoded and
        // decoded forms to the debug log.
        String str = "1111111111111uuuhuuysydcusfsafd";
        String base64Encrypt = new String(Base64.encode(str.getBytes(), Base64.NO_WRAP));
        Log.d(logTag, base64Encrypt);
        Log.d(logTag, new String(Base64.decode(base64Encrypt.getBytes(), Base64.NO_WRAP)));
    }

    /**
     * des加密数据
     */
    public static String encryptParams(String params, boolean isReturnJsonStr) throws Exception {

        // The random prefix is four lowercase hex characters, for example "9b1e", so the DES key
        // changes on every call.
        String key = UUID.randomUUID().toString().substring(0, 4);
        //生成第一部分: RSA秘钥
        //一.整段字符串des加密
        //1.RSA秘钥+DES秘钥组合
        String rsa_des_string = key + desKey;
        //2.由 RSA公钥对组合字符串加密
        byte[] pub_encrypt = RSACoder.encryptByPublicKey(rsa_des_string, publicKey);
        //byte[] 码转换字符串
        String des_encrypt_key = new String(Base64.encodeToString(pub_encrypt, Base64.NO_WRAP));

        //3.DES加密原字符串
        byte[] pub_encrypt1 = Base64.encode(params.getBytes(), Base64.NO_WRAP);
        // The DES key is the same string that part one carries RSA-encrypted, so a holder of the
        // matching private key can rebuild it.
        byte[] desEncrypt = DESCoder.encrypt(pub_encrypt1, (key + desKey).getBytes());
        // NO_WRAP keeps each part on a single line, so the signature input and the query-string
        // form contain no newlines.
        String des_encrypt_params = new String(Base64.encodeToString(desEncrypt, Base64.NO_WRAP));

        //二.对DES加密后的字符串，按拼接策略进行拼接
        String token;


        // 对DES加密后的字符串计算签名
        String sign = MD5.encrypt(des_encrypt_key + des_encrypt_params + signSalt);
        // Both output forms carry the same three values, but decryptParams accepts only the JSON
        // form, because it parses its input with new JSONObject.
        if (isReturnJsonStr) {
            JSONObject result = new JSONObject();
            result.put("one", des_encrypt_key);
            result.put("two", des_encrypt_params);
            result.put("three", sign);
            //返回所有加密后数据
            token = result.toString();
        } else {
            //返回所有加密后数据
            token = "one=" + des_encrypt_key + "&two=" + des_encrypt_params + "&three=" + sign;
        }
        return token;
    }


    /**
     * des解密
     */
    public static String decryptParams(String params) throws Exception {


        //一.判断第三部分是否正确
        //1.取得第一第二第三部分
        JSONObject object = new JSONObject(params);
        String paramOne = object.getString("one");
        String paramTwo = object.getString("two");
        // Dashes are stripped from the signature before comparing, so "ab-cd" is checked as
        // "abcd".
        String paramThree = object.getString("three").replaceAll("-", "");

        //2.判断是否相等
        String token = MD5.encrypt(paramOne + paramTwo + signSalt);
        // The signature matches in either case, as long as MD5.encrypt returns all-upper or
        // all-lower hex.
        if (token.equals(paramThree.toUpperCase()) || token.equals(paramThree.toLowerCase())) {//如果相等

            //二.解密第二部分
            byte[] des_encrypt = Base64.decode(paramTwo.getBytes(), Base64.NO_WRAP);

            //解密第二部分
            byte[] des_decrypt = DESCoder.decrypt(des_encrypt, (paramOne + desKey).getBytes());

            // This reverses the Base64 encoding that encryptParams applied to the parameters
            // before DES.
            byte[] des_decrypt1 = Base64.decode(des_decrypt, Base64.NO_WRAP);
            //获得DES加密的原字符串
            return new String(des_decrypt1, "UTF-8");

        } else {
            Log.e(logTag, "第三部分MD5签名失败");
            // A mismatched signature gives null rather than an exception.
            return null;
        }

    }
}
