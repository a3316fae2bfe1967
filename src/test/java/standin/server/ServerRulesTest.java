package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import cn.com.selledex.shoufubao.model.JsonRequest;
import cn.com.selledex.shoufubao.utils.network.JsonConverterFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

/**
 * The server stand-in's rules and accounts, called over HTTP through the app's own transport
 * (model/JsonRequest with utils/network/JsonConverterFactory), which decrypts the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    private static String base;

    @BeforeClass
    public static void startServer() {
        base = TestServer.start();
    }

    @Test
    public void signInChecksPasswordAndRoleAndGivesAToken() throws Exception {
        assertEquals("0004", call("userLoginHandler", null,
                "accountNo", "13800000003", "password", "wrong1", "roleType", "03").getString("code"));
        assertEquals("0006", call("userLoginHandler", null,
                "accountNo", "13800000003", "password", "abc123", "roleType", "17").getString("code"));

        JSONObject user = call("userLoginHandler", null,
                "accountNo", "13800000003", "password", "abc123", "roleType", "03").getJSONObject("resultBean");
        assertEquals("03", user.getString("roleType"));
        String token = user.getString("token");
        JSONObject info = call("queryUserByAccountNoHandler", token, "accountNo", "13800000003");
        assertEquals("示例代理商", info.getJSONObject("resultBean").getString("realName"));
        assertFalse(info.getJSONObject("resultBean").has("password"));

        call("deleteAuroraIosHandler", token, "customerId", "1");
        assertEquals("0001", call("queryUserByAccountNoHandler", token, "accountNo", "13800000003")
                .getString("code"));
    }

    @Test
    public void registerNeedsTheSmsCodeThenSignsIn() throws Exception {
        String phone = "13911110001";
        call("sendMSGHandler", null, "accountNo", phone);
        String code = TestServer.smsCode(phone);
        assertNotNull(code);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("7037", call("userRegisterHandler", null, "accountNo", phone,
                "pwd", "abc123", "rePwd", "abc123", "verifyCode", wrong).getString("code"));
        assertEquals("0000", call("userRegisterHandler", null, "accountNo", phone,
                "pwd", "abc123", "rePwd", "abc123", "verifyCode", code).getString("code"));
        assertEquals("7098", call("userRegisterHandler", null, "accountNo", phone,
                "pwd", "abc123", "rePwd", "abc123", "verifyCode", code).getString("code"));

        JSONObject user = call("userLoginHandler", null,
                "accountNo", phone, "password", "abc123", "roleType", "17").getJSONObject("resultBean");
        String token = user.getString("token");
        assertEquals("0000", call("resetPwdHandler", token, "accountNo", phone,
                "oldPwd", "abc123", "newPwd", "xyz789", "newPwdR", "xyz789").getString("code"));
        assertEquals("0004", call("userLoginHandler", null,
                "accountNo", phone, "password", "abc123", "roleType", "17").getString("code"));
    }

    @Test
    public void listMatchesAndPages() throws Exception {
        JSONObject first = call("queryAnnounceListHandler", null,
                "accountNo", "13800000017", "type", "1", "pageNum", "1", "pageSize", "10").getJSONObject("resultBean");
        assertEquals(12, first.getInt("totalNum"));
        assertEquals(10, first.getJSONArray("dataList").length());
        assertEquals("系统公告 12", first.getJSONArray("dataList").getJSONObject(0).getString("title"));
        JSONArray second = call("queryAnnounceListHandler", null,
                "accountNo", "13800000017", "type", "1", "pageNum", "2", "pageSize", "10")
                .getJSONObject("resultBean").getJSONArray("dataList");
        assertEquals(2, second.length());
        for (int i = 0; i < second.length(); i++) {
            assertEquals("1", second.getJSONObject(i).getString("type"));
        }
    }

    @Test
    public void savedRecordsShowInLaterListsUntilDeleted() throws Exception {
        String account = "13911110002";
        assertEquals("9999", call("saveMemberSettleCard", null, "accountNo", account).getString("code"));
        JSONObject saved = call("saveMemberSettleCard", null, "accountNo", account,
                "cardNo", "6222020000000001", "name", "张三").getJSONObject("resultBean");
        JSONArray cards = call("queryMemberCardList", null, "accountNo", account)
                .getJSONObject("resultBean").getJSONArray("list");
        assertEquals(1, cards.length());
        assertEquals("6222020000000001", cards.getJSONObject(0).getString("cardNo"));
        assertEquals(0, call("queryMemberCardList", null, "accountNo", "13800000003")
                .getJSONObject("resultBean").getJSONArray("list").length());

        call("removeMemberSettleCard", null, "accountNo", account, "id", saved.getString("id"));
        assertEquals(0, call("queryMemberCardList", null, "accountNo", account)
                .getJSONObject("resultBean").getJSONArray("list").length());
    }

    /** Sends the params through the app's own transport (model/JsonRequest, JsonConverterFactory). */
    static JSONObject call(String tag, String token, String... keyValues) throws Exception {
        JSONObject params = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        if (token != null) {
            params.put("token", token);
        }
        JsonRequest request = new Retrofit.Builder().baseUrl(base)
                .addConverterFactory(new JsonConverterFactory()).build().create(JsonRequest.class);
        return request.request(params, tag).execute().body();
    }
}
