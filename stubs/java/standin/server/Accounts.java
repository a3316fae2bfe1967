package standin.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the server stand-in ({@link Server}).
 * Accounts: records of kind "user" (the fields of the app's bean/User), their passwords, sessions
 * and SMS codes. Sign-in by role (member 17, agent 03, salesman 16) gives a token that the app
 * sends with later calls (param or header "token"); an unknown token is answered "0001" (sign-in
 * expired), except by the handlers that need no sign-in. A call without a token acts for the
 * account that its param accountNo names. An SMS code is 6 random digits, written to
 * the server's log ("[standin] SMS ...") and readable through {@link Server#smsCode}.
 * A member's phone change takes the new number at its last check: updateUserPhoneHandler checks the
 * code, then the face capture sends it again with the face (faceStr, empty when it failed), or
 * validationPhoneNoHandler the ID number; failed face checks count (ocrNum), three at most.
 */
final class Accounts {

    static final String USER = "user";

    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("userLoginHandler",
            "userRegisterHandler", "sendMSGHandler", "messageSend", "forgetPwdSendMSGHandler", "forgetPwdHandler",
            "forgetPwdCodeFirstHandler", "forgetPwdCodeTwoHandler", "forgetPwdCodeThreeHandler",
            "forgetPwdAuthHandler", "retrievePwdFaceAuth", "retrievePwdUpdatePwd",
            "deleteAuroraIosHandler", "versionUpdateHandler"));

    private final Store store;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Steps passed on the way to a change: "reset:" or "oldPhone:" + account. */
    private final Set<String> passed = new HashSet<>();
    private final Map<String, String> faceTokens = new HashMap<>();
    /** A phone change: the new number whose code was checked, and the failed face checks, by account. */
    private final Map<String, String> newPhones = new HashMap<>();
    private final Map<String, Integer> faceFails = new HashMap<>();
    private static final int FACE_LIMIT = 3;
    private final SecureRandom random = new SecureRandom();

    Accounts(Store store) {
        this.store = store;
    }

    /** A seed record: an account's password leaves the record for the password table. */
    void seed(String kind, JsonObject record) {
        if (USER.equals(kind) && record.has("password")) {
            passwords.put(Json.str(record, "accountNo"), Json.str(record, "password"));
            record.remove("password");
        }
    }

    boolean isOpen(String tag) {
        return OPEN.contains(tag);
    }

    JsonObject sessionUser(String token) {
        String accountNo = Json.isEmpty(token) ? null : sessions.get(token);
        return accountNo == null ? null : store.first(USER, "accountNo", accountNo);
    }

    String smsCode(String phoneOrAccount) {
        return smsCodes.get(phoneOrAccount);
    }

    /** The account's answer, or null when the handler is not an account's. */
    JsonObject handle(String tag, JsonObject p, JsonObject session, String token) {
        String accountNo = Json.str(p, "accountNo");
        JsonObject user = find(accountNo);
        if (user == null && accountNo.isEmpty()) {
            user = session;
        }
        switch (tag) {
            case "userLoginHandler":
                return login(accountNo, Json.str(p, "roleType"), Json.str(p, "password"));
            case "userRegisterHandler":
                return register(p);
            case "queryUserByAccountNoHandler":
                return user == null ? Json.fail("9999", "账号不存在") : Json.ok("成功", view(user, token));
            case "resetPwdHandler":
                return changePassword(user, p);
            case "sendMSGHandler":
                return sendSms(user == null ? accountNo : Json.str(user, "mobile"), accountNo);
            case "forgetPwdSendMSGHandler":
            case "forgetPwdCodeFirstHandler":
                if (user == null) {
                    return Json.fail("9999", "账号不存在");
                }
                sendSms(Json.str(user, "mobile"), accountNo);
                if (tag.equals("forgetPwdSendMSGHandler")) {
                    return Json.ok("验证码已发送", null);
                }
                JsonObject sent = new JsonObject();
                sent.addProperty("mobile", Json.str(user, "mobile"));
                return Json.ok("验证码已发送", sent);
            case "messageSend":
                return sendSms(Json.str(p, "messagePhone"), null);
            case "sendYshCodeByAgentHandler":
                return sendSms(Json.str(p, "mobileNo"), null);
            case "marketingProfitSendMessageHandler":
                return sendSms(Json.str(p, "realPhoneNo"), null);
            case "forgetPwdHandler":
                if (user == null || !takeSms(Json.str(p, "authCode"), Json.str(user, "mobile"), accountNo)) {
                    return Json.fail("7037", "验证码不正确");
                }
                return setPassword(user, Json.str(p, "newPwd"), Json.str(p, "newPwd"));
            case "forgetPwdCodeTwoHandler":
                if (user == null || !takeSms(Json.str(p, "authCode"), Json.str(user, "mobile"), accountNo)) {
                    return Json.fail("7037", "验证码不正确");
                }
                passed.add("reset:" + accountNo);
                return Json.ok("验证成功", null);
            case "forgetPwdAuthHandler":
                if (user == null || !Json.str(p, "name").equals(Json.str(user, "realName"))
                        || !Json.str(p, "idCardNo").equals(Json.str(user, "idCardNo"))) {
                    return Json.fail("9999", "身份信息不符");
                }
                passed.add("reset:" + accountNo);
                return Json.ok("验证成功", null);
            case "forgetPwdCodeThreeHandler":
                if (user == null || !passed.remove("reset:" + accountNo)) {
                    return Json.fail("9999", "请先完成身份验证");
                }
                return setPassword(user, Json.str(p, "pwd"), Json.str(p, "rePwd"));
            case "retrievePwdFaceAuth":
                return faceAuth(user, accountNo, Json.str(p, "faceStr"));
            case "retrievePwdUpdatePwd":
                String authToken = faceTokens.get(accountNo);
                if (user == null || authToken == null || !authToken.equals(Json.str(p, "authToken"))) {
                    return Json.fail("9999", "人脸认证已失效，请重新认证");
                }
                faceTokens.remove(accountNo);
                return setPassword(user, Json.str(p, "newPwd"), Json.str(p, "newPwd"));
            case "oldPhoneAuthHandler":
                if (user == null || !takeSms(Json.str(p, "authCode"), Json.str(user, "mobile"), accountNo)) {
                    return Json.fail("7037", "验证码不正确");
                }
                passed.add("oldPhone:" + Json.str(user, "accountNo"));
                return Json.ok("验证成功", null);
            case "newPhoneAuthHandler":
                if (user == null || !passed.contains("oldPhone:" + Json.str(user, "accountNo"))) {
                    return Json.fail("9999", "请先验证原手机号");
                }
                if (!takeSms(Json.str(p, "authCode"), Json.str(p, "newPhoneNum"))) {
                    return Json.fail("7037", "验证码不正确");
                }
                return changePhone(user, p);
            case "updateUserPhoneHandler":
                return p.has("faceStr") ? phoneFaceCheck(user, p) : phoneCodeStep(user, p);
            case "validationPhoneNoHandler":
                if (user == null || !Json.str(p, "newPhoneNum").equals(newPhones.get(Json.str(user, "accountNo")))) {
                    return Json.fail("9999", "请先验证新手机号");
                }
                if (!Json.str(p, "idCardNo").equals(Json.str(user, "idCardNo"))) {
                    return Json.fail("9999", "身份证号不符");
                }
                return changePhone(user, p);
            case "removeMemberInfo":
                if (user == null) {
                    return Json.fail("9999", "账号不存在");
                }
                String removed = Json.str(user, "accountNo");
                store.remove(USER, r -> removed.equals(Json.str(r, "accountNo")));
                passwords.remove(removed);
                sessions.values().removeIf(removed::equals);
                return Json.ok("注销成功", null);
            case "deleteAuroraIosHandler":
                if (!Json.isEmpty(token)) {
                    sessions.remove(token);
                }
                return Json.ok("已退出", null);
            default:
                return null;
        }
    }

    /** An account by its number or, failing that, by its phone. */
    JsonObject find(String accountOrPhone) {
        if (Json.isEmpty(accountOrPhone)) {
            return null;
        }
        JsonObject user = store.first(USER, "accountNo", accountOrPhone);
        return user != null ? user : store.first(USER, "mobile", accountOrPhone);
    }

    private JsonObject login(String accountNo, String roleType, String password) {
        List<JsonObject> users = store.find(USER, u -> !accountNo.isEmpty()
                && (accountNo.equals(Json.str(u, "accountNo")) || accountNo.equals(Json.str(u, "mobile"))));
        if (users.isEmpty()) {
            return Json.fail("0005", "账号不存在");
        }
        users.removeIf(u -> !roleType.equals(Json.str(u, "roleType")));
        if (users.isEmpty()) {
            return Json.fail("0006", "账号与所选角色不符");
        }
        JsonObject user = users.get(0);
        if (!password.equals(passwords.get(Json.str(user, "accountNo")))) {
            return Json.fail("0004", "账号或密码错误");
        }
        return signIn(user);
    }

    private JsonObject signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, Json.str(user, "accountNo"));
        user.addProperty("dtLostmod", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Json.ok("登录成功", view(user, token));
    }

    private JsonObject register(JsonObject p) {
        String accountNo = Json.str(p, "accountNo");
        if (find(accountNo) != null) {
            return Json.fail("7098", "该手机号已注册");
        }
        if (!takeSms(Json.str(p, "verifyCode"), accountNo)) {
            return Json.fail("7037", "验证码不正确");
        }
        String pwd = Json.str(p, "pwd");
        if (pwd.isEmpty() || !pwd.equals(Json.str(p, "rePwd"))) {
            return Json.fail("9999", "两次输入的密码不一致");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", store.next());
        user.addProperty("accountNo", accountNo);
        user.addProperty("mobile", accountNo);
        user.addProperty("roleType", "17");
        user.addProperty("roleCode", "17");
        user.addProperty("status", "01");
        user.addProperty("dtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        user.addProperty("balance", "0.00");
        user.addProperty("withdrawBalance", "0.00");
        // The registration names no agent: the member belongs to the first agent, as the seed members do.
        List<JsonObject> agents = store.find(USER, u -> "03".equals(Json.str(u, "roleType")));
        user.addProperty("firstLevelAgent", agents.isEmpty() ? "" : Json.str(agents.get(0), "accountNo"));
        store.add(USER, user);
        passwords.put(accountNo, pwd);
        return Json.ok("注册成功", null);
    }

    private JsonObject changePassword(JsonObject user, JsonObject p) {
        if (user == null) {
            return Json.fail("9999", "账号不存在");
        }
        if (!Json.str(p, "oldPwd").equals(passwords.get(Json.str(user, "accountNo")))) {
            return Json.fail("0004", "原密码错误");
        }
        return setPassword(user, Json.str(p, "newPwd"), Json.str(p, "newPwdR"));
    }

    private JsonObject setPassword(JsonObject user, String pwd, String again) {
        if (user == null) {
            return Json.fail("9999", "账号不存在");
        }
        if (pwd.isEmpty() || !pwd.equals(again)) {
            return Json.fail("9999", "两次输入的密码不一致");
        }
        passwords.put(Json.str(user, "accountNo"), pwd);
        return Json.ok("密码修改成功", null);
    }

    /** Without a face, whether the member may retrieve by face; with one, a token for the new password. */
    private JsonObject faceAuth(JsonObject user, String accountNo, String face) {
        if (user == null || !"17".equals(Json.str(user, "roleType"))) {
            return Json.fail("9143", "该账号未注册或不支持人脸找回密码");
        }
        JsonObject result = new JsonObject();
        if (!face.isEmpty()) {
            String authToken = UUID.randomUUID().toString().replace("-", "");
            faceTokens.put(accountNo, authToken);
            result.addProperty("accountNo", accountNo);
            result.addProperty("authToken", authToken);
        }
        return Json.ok("成功", result);
    }

    /** The new phone's code: checked, the number waits for the face or ID check that follows. */
    private JsonObject phoneCodeStep(JsonObject user, JsonObject p) {
        String phone = Json.str(p, "newPhoneNum");
        if (user == null) {
            return Json.fail("9999", "账号不存在");
        }
        if (!takeSms(Json.str(p, "authCode"), phone)) {
            return Json.fail("7037", "验证码不正确");
        }
        if (find(phone) != null) {
            return Json.fail("7098", "该手机号已被注册");
        }
        newPhones.put(Json.str(user, "accountNo"), phone);
        return Json.ok("验证成功", ocrNum(user));
    }

    /** The face check of a phone change (the capture screen's, after the code): an empty face fails and counts. */
    private JsonObject phoneFaceCheck(JsonObject user, JsonObject p) {
        if (user == null || !Json.str(p, "newPhoneNum").equals(newPhones.get(Json.str(user, "accountNo")))) {
            return Json.fail("9999", "请先验证新手机号");
        }
        String accountNo = Json.str(user, "accountNo");
        if (faceFails.getOrDefault(accountNo, 0) < FACE_LIMIT && !Json.str(p, "faceStr").isEmpty()) {
            return changePhone(user, p);
        }
        if (faceFails.getOrDefault(accountNo, 0) < FACE_LIMIT) {
            faceFails.merge(accountNo, 1, Integer::sum);
        }
        JsonObject answer = Json.fail("9999", faceFails.get(accountNo) < FACE_LIMIT ? "人脸认证未通过" : "人脸认证次数已达上限");
        answer.add("resultBean", ocrNum(user));
        return answer;
    }

    private JsonObject ocrNum(JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("ocrNum", String.valueOf(faceFails.getOrDefault(Json.str(user, "accountNo"), 0)));
        return result;
    }

    /** The last step of a change passed: the account takes the new number. */
    private JsonObject changePhone(JsonObject user, JsonObject p) {
        String phone = Json.str(p, "newPhoneNum");
        if (find(phone) != null) {
            return Json.fail("7098", "该手机号已被注册");
        }
        String accountNo = Json.str(user, "accountNo");
        user.addProperty("mobile", phone);
        passed.remove("oldPhone:" + accountNo);
        newPhones.remove(accountNo);
        faceFails.remove(accountNo);
        JsonObject result = new JsonObject();
        result.addProperty("mobile", phone);
        return Json.ok("手机号已更换", result);
    }

    private JsonObject sendSms(String phone, String accountNo) {
        if (Json.isEmpty(phone)) {
            return Json.fail("9999", "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        if (!Json.isEmpty(accountNo)) {
            smsCodes.put(accountNo, code);
        }
        System.out.println("[standin] SMS to " + phone + ": " + code);
        return Json.ok("验证码已发送", null);
    }

    /** Whether the code is the one last sent to one of the keys; a code serves once. */
    private boolean takeSms(String code, String... keys) {
        for (String key : keys) {
            if (!Json.isEmpty(code) && key != null && code.equals(smsCodes.get(key))) {
                smsCodes.values().removeIf(code::equals);
                return true;
            }
        }
        return false;
    }

    /**
     * The rules' "sms" check: the code sent to the signed-in user, or to the param accountNo, mobile
     * or phoneNo (a bank card's phone).
     */
    boolean checkSms(String code, JsonObject p, JsonObject user) {
        return takeSms(code, Json.str(user, "mobile"), Json.str(user, "accountNo"),
                Json.str(p, "accountNo"), Json.str(p, "mobile"), Json.str(p, "phoneNo"));
    }

    /** The account as the app's User reads it, with the session's token. */
    private static JsonObject view(JsonObject user, String token) {
        JsonObject view = user.deepCopy();
        if (!Json.isEmpty(token)) {
            view.addProperty("token", token);
        }
        return view;
    }
}
