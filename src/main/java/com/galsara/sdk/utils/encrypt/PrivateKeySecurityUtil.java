/*
 * Wraps a string parameter into a three-part token and reads such tokens back. encryptParams
 * Base64-encodes the input, DES-encrypts it under four random characters joined with desKey,
 * Base64-encodes the ciphertext, and signs part one plus part two plus signSalt with MD5,
 * returning JSON or a query string. decryptParams parses the JSON form, checks that signature,
 * RSA-decrypts part one with privateKey to get the key prefix, and then undoes the DES and Base64
 * steps.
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
public class PrivateKeySecurityUtil {
    //加解密日志
    public static final String logTag = PrivateKeySecurityUtil.class.getName();
    //    RSA私钥
    public static final String privateKey = "YOUR_RSA_PRIVATE_KEY";
    //    DES加密秘钥
    public static final String desKey = "YOUR_DES_KEY";
    //    签名salt
    public static String signSalt = "YOUR_SIGN_SALT";

    /**
     * 测试公钥解密
     */
    public static void testDecryptPublicKey(String[] args) throws Exception {
        // Sends a fixed JSON token through PublicKeySecurityUtil.decryptParams, not this class's
        // own method, and prints the result, which is null when the signature check fails.
        String str = "{\"two\":\"-ILBcNYIQ1hSFidd2PXGzc6Grjj3UrFbpxx5GvZuB1IeJz6Lj1w1Fw\",\"one\":\"5fb2\",\"three\":\"aec71079dd68a94a2f0a1defd1db79e5\"}";
        String token = PublicKeySecurityUtil.decryptParams(str);
        System.out.println("公钥解密===" + token);
    }

    /**
     * des加密数据
     */
    public static String encryptParams(String params, boolean isReturnJsonStr) throws Exception {

        // The first four characters of a random UUID's text are lowercase hex digits, for example
        // "3f2a"; this prefix makes the DES key differ from call to call.
        String key = UUID.randomUUID().toString().substring(0, 4);
        //第一部分 4位随机字符
        String first = key;

        // DES runs over the Base64 text of the UTF-8 bytes, not the raw bytes, so decryptParams
        // must Base64-decode again after DES.
        byte[] pub_encrypt = Base64.encode(params.getBytes("utf-8"), Base64.DEFAULT);
        byte[] desEncrypt = DESCoder.encrypt(pub_encrypt, (key + desKey).getBytes());
        String second = new String(Base64.encode(desEncrypt, Base64.DEFAULT));

        // The signature covers part two exactly as it is sent, including any line breaks that
        // Base64.DEFAULT inserts, so the receiver must sign the same text.
        String third = MD5.encrypt(first + second + signSalt);
        String token = "";
        if (isReturnJsonStr) {
            JSONObject result = new JSONObject();
            result.put("one", first);
            result.put("two", second);
            result.put("three", third);
            Log.i(logTag, "加密字符串=" + result.toString());
            token = result.toString();
        } else {
            token = "one=" + first + "&two=" + second + "&three=" + third;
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
        // Dashes are removed before comparing, so "ab-cd" is checked as "abcd".
        String paramThree = object.getString("three").replaceAll("-", "");

        Log.i(logTag, "paramOne:" + paramOne);
        Log.i(logTag, "paramTwo:" + paramTwo);
        Log.i(logTag, "paramThree:" + paramThree);
        //2.判断是否相等
        String token = MD5.encrypt(paramOne + paramTwo + signSalt);
        // The signature matches in either case, as long as MD5.encrypt returns all-upper or
        // all-lower hex.
        if (token.equals(paramThree.toUpperCase()) || token.equals(paramThree.toLowerCase())) {//如果相等

            // The text recovered from part one becomes the DES key prefix and is joined with
            // desKey, the same way encryptParams joined its key with desKey.
            byte[] pri_decrypt = RSACoder.decryptByPrivateKey(Base64.decode(paramOne, Base64.DEFAULT), privateKey);
            //获得RSA 秘钥原文
            String decrypt_string = new String(pri_decrypt, "UTF-8");
            byte[] des_encrypt = Base64.decode(paramTwo, Base64.DEFAULT);

            byte[] des_decrypt = DESCoder.decrypt(des_encrypt, (decrypt_string + desKey).getBytes());

            des_decrypt = Base64.decode(des_decrypt, Base64.DEFAULT);
            return new String(des_decrypt, "UTF-8");


        } else {
            Log.e(logTag, "第三部分MD5签名失败");
            // A bad signature returns null instead of throwing, so callers must check for null.
            return null;
        }

    }


}
