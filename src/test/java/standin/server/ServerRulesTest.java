package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server stand-in's rules and accounts, called over HTTP in the app's wire format: params as
 * the JSON body of androidEntry.action?tag=..., the answer decrypted as the app reads it.
 */
public class ServerRulesTest {

    private static String base;

    @BeforeClass
    public static void startServer() {
        base = TestServer.start();
    }

    @Test
    public void signInChecksPasswordAndRoleAndGivesAToken() throws Exception {
        assertEquals("0004", call("userLoginHandler", null,
                "accountNo", "13800000003", "password", "wrong1", "roleType", "03").get("code").getAsString());
        assertEquals("0006", call("userLoginHandler", null,
                "accountNo", "13800000003", "password", "abc123", "roleType", "17").get("code").getAsString());

        JsonObject user = call("userLoginHandler", null,
                "accountNo", "13800000003", "password", "abc123", "roleType", "03").getAsJsonObject("resultBean");
        assertEquals("03", user.get("roleType").getAsString());
        String token = user.get("token").getAsString();
        JsonObject info = call("queryUserByAccountNoHandler", token, "accountNo", "13800000003");
        assertEquals("示例代理商", info.getAsJsonObject("resultBean").get("realName").getAsString());
        assertNull(info.getAsJsonObject("resultBean").get("password"));

        call("deleteAuroraIosHandler", token, "customerId", "1");
        assertEquals("0001", call("queryUserByAccountNoHandler", token, "accountNo", "13800000003")
                .get("code").getAsString());
    }

    @Test
    public void registerNeedsTheSmsCodeThenSignsIn() throws Exception {
        String phone = "13911110001";
        call("sendMSGHandler", null, "accountNo", phone);
        String code = TestServer.smsCode(phone);
        assertNotNull(code);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("7037", call("userRegisterHandler", null, "accountNo", phone,
                "pwd", "abc123", "rePwd", "abc123", "verifyCode", wrong).get("code").getAsString());
        assertEquals("0000", call("userRegisterHandler", null, "accountNo", phone,
                "pwd", "abc123", "rePwd", "abc123", "verifyCode", code).get("code").getAsString());
        assertEquals("7098", call("userRegisterHandler", null, "accountNo", phone,
                "pwd", "abc123", "rePwd", "abc123", "verifyCode", code).get("code").getAsString());

        JsonObject user = call("userLoginHandler", null,
                "accountNo", phone, "password", "abc123", "roleType", "17").getAsJsonObject("resultBean");
        String token = user.get("token").getAsString();
        assertEquals("0000", call("resetPwdHandler", token, "accountNo", phone,
                "oldPwd", "abc123", "newPwd", "xyz789", "newPwdR", "xyz789").get("code").getAsString());
        assertEquals("0004", call("userLoginHandler", null,
                "accountNo", phone, "password", "abc123", "roleType", "17").get("code").getAsString());
    }

    @Test
    public void listMatchesAndPages() throws Exception {
        JsonObject first = call("queryAnnounceListHandler", null,
                "accountNo", "13800000017", "type", "1", "pageNum", "1", "pageSize", "10").getAsJsonObject("resultBean");
        assertEquals(12, first.get("totalNum").getAsInt());
        assertEquals(10, first.getAsJsonArray("dataList").size());
        assertEquals("系统公告 12", first.getAsJsonArray("dataList").get(0).getAsJsonObject().get("title").getAsString());
        JsonArray second = call("queryAnnounceListHandler", null,
                "accountNo", "13800000017", "type", "1", "pageNum", "2", "pageSize", "10")
                .getAsJsonObject("resultBean").getAsJsonArray("dataList");
        assertEquals(2, second.size());
        for (int i = 0; i < second.size(); i++) {
            assertEquals("1", second.get(i).getAsJsonObject().get("type").getAsString());
        }
    }

    @Test
    public void savedRecordsShowInLaterListsUntilDeleted() throws Exception {
        String account = "13911110002";
        assertEquals("9999", call("saveMemberSettleCard", null, "accountNo", account).get("code").getAsString());
        JsonObject saved = call("saveMemberSettleCard", null, "accountNo", account,
                "cardNo", "6222020000000001", "name", "张三").getAsJsonObject("resultBean");
        JsonArray cards = call("queryMemberCardList", null, "accountNo", account)
                .getAsJsonObject("resultBean").getAsJsonArray("list");
        assertEquals(1, cards.size());
        assertEquals("6222020000000001", cards.get(0).getAsJsonObject().get("cardNo").getAsString());
        assertEquals(0, call("queryMemberCardList", null, "accountNo", "13800000003")
                .getAsJsonObject("resultBean").getAsJsonArray("list").size());

        call("removeMemberSettleCard", null, "accountNo", account, "id", saved.get("id").getAsString());
        assertEquals(0, call("queryMemberCardList", null, "accountNo", account)
                .getAsJsonObject("resultBean").getAsJsonArray("list").size());
    }

    /** Posts the params as the app does and reads the answer as the app does. */
    static JsonObject call(String tag, String token, String... keyValues) throws IOException {
        JsonObject params = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.addProperty(keyValues[i], keyValues[i + 1]);
        }
        if (token != null) {
            params.addProperty("token", token);
        }
        HttpURLConnection http = (HttpURLConnection) new URL(base + "androidEntry.action?tag=" + tag).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return decode(new String(Server.readAll(in), StandardCharsets.UTF_8));
        }
    }

    /** The app's reading: Base64, then {one, two, three}: MD5 signature, 3DES with one + key, Base64. */
    private static JsonObject decode(String body) {
        try {
            JsonObject box = JsonParser.parseString(new String(Base64.getDecoder().decode(body.replace("\"", "")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            String one = box.get("one").getAsString();
            String two = box.get("two").getAsString();
            byte[] md5 = MessageDigest.getInstance("MD5").digest((one + two + "YOUR_MD5_KEY").getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02x", b));
            }
            assertTrue(hex.toString().equalsIgnoreCase(box.get("three").getAsString()));
            byte[] key = Arrays.copyOf((one + "YOUR_DES_KEY").getBytes(StandardCharsets.UTF_8), 24);
            System.arraycopy(key, 0, key, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
            byte[] json = Base64.getDecoder().decode(cipher.doFinal(Base64.getDecoder().decode(two)));
            return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.security.GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }
}
