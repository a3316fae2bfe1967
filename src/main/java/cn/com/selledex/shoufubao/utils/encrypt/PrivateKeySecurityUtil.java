/*
 * Packs a plaintext into a three-part message and unpacks such a message after checking its
 * signature. encript takes four characters of a random UUID as part one and DES-encrypts the
 * Base64 form of the data under that string followed by DESKEY to get part two. It then signs
 * one+two+MD5KEY with MD5 as part three and returns JSON or a query string. decript checks part
 * three first, then RSA-decrypts part one with the private key to recover the random string, and
 * reverses the DES and Base64 steps.
 */
package cn.com.selledex.shoufubao.utils.encrypt;

import android.util.Base64;

import cn.com.selledex.shoufubao.utils.Logger;

import java.util.UUID;

import org.json.JSONObject;

public class PrivateKeySecurityUtil {
    public static final String TAG = PrivateKeySecurityUtil.class.getName();


    /*私钥 */
    public static final String PRIVATE_KEY_VALUE = "YOUR_RSA_PRIVATE_KEY";
    public static String MD5KEY = "YOUR_MD5_KEY";
    public static final String DESKEY = "YOUR_DES_KEY";

    /**
     * 第一部分：4位随机串
     * 第二部分：待加密数据与隨机数字、3des密钥加密后Base64处理组成
     * 第三部分：1、2部分按顺序组成一个新的字符串与商户密钥组成一个新的字符串加密组成
     *
     *
     * @param sendData 发送明文字符串
     * @param isJson   是否是json数据格式
     */
    public static String encript(String sendData, boolean isJson) throws Exception {
        // A UUID string begins with hex digits, so random is four characters from 0-9 and a-f, and
        // it is sent as is in part one.
        String random = UUID.randomUUID().toString().substring(0, 4);
        String one = random;
        // 对数据做3des加密
        byte[] msgkey = DESCoder.encrypt(Base64.encode(sendData.getBytes("UTF-8"), Base64.DEFAULT), (random + DESKEY).getBytes());
        // Base64.DEFAULT wraps long output and ends it with a newline, so part two can contain
        // line breaks; the MD5 input below covers them exactly as written.
        String two = new String(Base64.encode(msgkey, Base64.DEFAULT));

        String three = MD5.getMD5(one + two + MD5KEY);

        if (isJson) {
            JSONObject result = new JSONObject();

            result.put("one", one);
            result.put("two", two);
            result.put("three", three);

            Logger.i(TAG, "加密字符串=" + result.toString());
            return result.toString();
        }

        // Values are joined without URL encoding, so Base64 characters such as +, / and = appear
        // as is.
        return "one=" + one + "&two=" + two + "&three=" + three;
    }


    /**
     * 第一部分：由4随机数字与3des密钥加密,Base64处理组成)
     * 第二部分：待加密数据与隨机数字、3des密钥加密后Base64处理组成
     * 第三部分：1、2部分按顺序组成一个新的字符串与商户密钥组成一个新的字符串加密组成
     *
     * @param reqMsg 请求数据
     */
    public static String decript(String reqMsg) throws Exception {
        JSONObject object = new JSONObject(reqMsg);
        // 解析json数据格式
        String paramOne = object.getString("one");
        String paramTwo = object.getString("two");
        String paramThree = object.getString("three").replaceAll("-", "");

        Logger.i(TAG, "paramOne:" + paramOne);
        Logger.i(TAG, "paramTwo:" + paramTwo);
        Logger.i(TAG, "paramThree:" + paramThree);


        String shaText = paramOne + paramTwo + MD5KEY;

        String three = MD5.getMD5(shaText);
        // For example, a received "AB-CD" becomes "ABCD" and passes if the computed digest is
        // "ABCD" or "abcd"; any mismatch logs and returns null before any decryption.
        if (!three.equals(paramThree.toUpperCase()) && !three.equals(paramThree.toLowerCase())) {
            Logger.e(TAG, "第三部分MD5签名失败");
            return null;
        }
        // 解密第一部分
        byte[] randomByte = RSACoder.decryptByPrivateKey(Base64.decode(paramOne, Base64.DEFAULT), PRIVATE_KEY_VALUE);
        String random = new String(randomByte, "UTF-8");
        // 解密第二部分
        byte[] msgkey = DESCoder.decrypt(Base64.decode(paramTwo, Base64.DEFAULT), (random + DESKEY).getBytes());
        // The DES output is itself Base64, mirroring the encoding done before encryption, so a
        // second decode yields the UTF-8 plaintext.
        String msg = new String(Base64.decode(msgkey, Base64.DEFAULT), "UTF-8");
        return msg;
    }


    public static void main(String[] args) throws Exception {

    }

}
