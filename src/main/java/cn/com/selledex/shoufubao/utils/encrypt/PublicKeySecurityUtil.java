/*
 * Packs a plaintext into a three-part message with the public key and unpacks such a message after
 * checking its signature. encript RSA-encrypts the four-character random string joined with DESKEY
 * to form part one. It DES-encrypts the Base64 form of the data under random followed by DESKEY as
 * part two, and signs one+two+MD5KEY with MD5 as part three. All Base64 here uses NO_WRAP, so each
 * part is a single line. decript checks the signature, then uses part one itself as the prefix of
 * the DES key before undoing the DES and Base64 steps.
 */
package cn.com.selledex.shoufubao.utils.encrypt;

import android.util.Base64;

import cn.com.selledex.shoufubao.utils.Logger;

import java.util.UUID;

import org.json.JSONObject;

public class PublicKeySecurityUtil {
    private static final String TAG = PublicKeySecurityUtil.class.getName();

    /*公钥 */
    public static final String PUBLIC_KEY_VALUE = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsRWJE15PEM4P495CoBrmKXtnKojndh8yaSh8M1v2834hbJWHZPuQ9ag9NL6r0UnOzltCdnNibd674EkBJLpZPVoMShE53h/p8OnDKnQZ8lD9uM3pT/RhCss67Q5GZ/0E8o1ulibtI5RpuZo+YtnRz/kw+S8y7Jv8J+C/ZqEyX1QIDAQAB";
    public static String MD5KEY = "YOUR_MD5_KEY";
    public static String DESKEY = "YOUR_DES_KEY";

    /**
     * 第一部分：由4随机数字与3des密钥加密,Base64处理组成)
     * 第二部分：待加密数据与隨机数字、3des密钥加密后Base64处理组成
     * 第三部分：1、2部分按顺序组成一个新的字符串与商户密钥组成一个新的字符串加密组成
     *
     *
     * @param sendData 发送明文字符串
     * @param isJson   是否是json数据格式
     */
    public static String encript(String sendData, boolean isJson) throws Exception {
        String random = UUID.randomUUID().toString().substring(0, 4);
        // 公钥加密随机串与3des密钥
        byte[] rsaData = RSACoder.encryptByPublicKey(random + DESKEY, PUBLIC_KEY_VALUE);
        String one = new String(Base64.encodeToString(rsaData, Base64.NO_WRAP));

        // 对数据做3des加密
        byte[] msgkey = DESCoder.encrypt(Base64.encode(sendData.getBytes(), Base64.NO_WRAP), (random + DESKEY).getBytes());
        String two = new String(Base64.encodeToString(msgkey, Base64.NO_WRAP));

        // The signature covers parts one and two exactly as sent, so any change to either text,
        // even in whitespace, fails the check in decript.
        String three = MD5.getMD5(one + two + MD5KEY);

        if (isJson) {
            JSONObject result = new JSONObject();

            result.put("one", one);
            result.put("two", two);
            result.put("three", three);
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
        //解析json数据格式
        String paramOne = object.getString("one");
        String paramTwo = object.getString("two");
        String paramThree = object.getString("three").replaceAll("-","");

        String shaText = paramOne + paramTwo + MD5KEY;
        String three = MD5.getMD5(shaText);

        // A received signature is accepted, after hyphens are removed, if it equals the digest in
        // all upper or all lower case; otherwise decript logs and returns null without decrypting.
        if (!three.equals(paramThree.toUpperCase()) && !three.equals(paramThree.toLowerCase())) {
            Logger.e(TAG, "第三部分MD5签名失败");
            return null;
        }

        // 第一部分直接作为随机串使用
        String random = paramOne;
        // 解密第二部分
        byte[] msgkey = DESCoder.decrypt(Base64.decode(paramTwo.getBytes(), Base64.NO_WRAP), (random + DESKEY).getBytes());
        // The second NO_WRAP decode undoes the Base64 layer applied before encryption, giving the
        // UTF-8 plaintext.
        String msg = new String( Base64.decode(msgkey, Base64.NO_WRAP), "UTF-8");
        return msg;
    }


    public static void main(String[] args) throws Exception {

        // Round-trips a sample string through NO_WRAP Base64 and logs the encoded and decoded
        // forms.
        String str = new String(Base64.encode("1111111111111uuuhuuysydcusfsafd".getBytes(), Base64.NO_WRAP));

        Logger.i(TAG,str);

        String dst = new String(Base64.decode(str.getBytes(), Base64.NO_WRAP));


        Logger.i(TAG,dst);

    }

}
