/*
 * Exercises the signed-in member's password change and phone change against the server that
 * `App.server()` starts when the class loads. Each test registers a member of its own through
 * `Calls.newMember`, so the seed accounts stay untouched. The helpers chain into one path: `home`
 * registers the member and may pass its face check, `toChange` adds camera rights, and
 * `toFaceCheck` opens the change and enters the new number and its code. Each test then follows to
 * the face screen and either picks a photo or cancels. `@Before` clears AntiShake's taps, since
 * each test taps the same view ids.
 */
package cn.com.selledex.shoufubao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.Mine.ModifyPasswordActivity;
import cn.com.selledex.shoufubao.activity.modifyphone.ModifyMoreAuthActivity;
import cn.com.selledex.shoufubao.activity.modifyphone.ModifyPhoneActivity;
import cn.com.selledex.shoufubao.activity.modifyphone.ModifyPhoneFailActivity;
import cn.com.selledex.shoufubao.activity.modifyphone.ModifyPhoneSuccessActivity;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.TestServer;

/** Job 3: the signed-in member changes the password, and the phone number (face check, or ID card). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordAndPhoneJobTest {

    static {
        App.server();
    }

    @Before
    public void forgetTaps() {
        Calls.forgetTaps();
    }

    /** A new member's home screen; a real-named member (face check passed) may change the phone. */
    private static TabHomeActivity home(String phone, boolean realNamed) {
        // `newMember` throws an AssertionError unless registration answers "0000`", so each test
        // needs a phone number no other test registers.
        Calls.newMember(phone, "abc12345");
        if (realNamed) {
            // Sign-in comes first because the face-auth call carries no account number of its own,
            // only `faceStr`.
            App.signIn(phone, "abc12345", "17");
            Calls.call("queryFaceAuthNewHandler", "faceStr", "AQID");
        }
        // `Calls.home` signs in again and opens the home screen with `isshowdialog` set to "1", as
        // the sign-in screen does.
        return Calls.home(phone, "abc12345", "17");
    }

    @Test
    public void changePassword() {
        // For role "17", `Calls.mine` shows tab index 2 before tapping the password row.
        ModifyPasswordActivity modify = (ModifyPasswordActivity) Calls.mine(home("13911115555", false), R.id.comm_item_edit_pwd);
        Calls.type(modify, R.id.et_passwd, "abc12345");
        Calls.type(modify, R.id.et_new_password, "new12345");
        Calls.type(modify, R.id.et_re_new_password, "new12345");
        App.click(modify, R.id.btn_modify);
        // The dialog text is the assertion message, so a failure shows what the screen said.
        assertTrue(App.dialogText(), App.dialogText().contains("修改成功"));
        App.signIn("13911115555", "new12345", "17");
    }

    /** The code of a member's sign-in with the phone: "0005" while no account has it. */
    private static String signInCode(String phone) {
        // `optString` gives "" when the answer has no code. The password is fixed at "abc12345",
        // the one every member here registers with.
        return Calls.call("userLoginHandler", "accountNo", phone, "password", "abc12345", "roleType", "17").optString("code");
    }

    /** A new real-named member's home screen, from where the phone change starts. */
    private static TabHomeActivity toChange(String phone) {
        TabHomeActivity home = home(phone, true);
        // Grants camera and storage on the app before the phone change starts, ahead of the face
        // screen.
        Calls.grantCamera(home);
        return home;
    }

    /** Opens the phone change from the 我的 tab, enters the new number and the code sent to it; the face check is next. */
    private static Activity toFaceCheck(TabHomeActivity home, String newPhone) {
        ModifyPhoneActivity modify = (ModifyPhoneActivity) Calls.mine(home, R.id.comm_item_genhuan_phone);
        Calls.type(modify, R.id.et_new_phone, newPhone);
        App.click(modify, R.id.btn_commit);
        Activity code = App.follow(modify);
        Calls.grantCamera(code);
        // No button is tapped after the code is typed: `App.idle` lets the screen's pending work
        // run, and the caller follows to the face check from here.
        Calls.type(code, R.id.et_sms_code, TestServer.smsCode(newPhone));
        App.idle();
        return code;
    }

    @Test
    public void changePhoneWithFaceCheck() {
        Activity code = toFaceCheck(toChange("13911116666"), "13911117777");
        // Before the face check, the new number belongs to no account, so sign-in answers "0005".
        assertEquals("0005", signInCode("13911117777"));
        Activity face = App.follow(code);
        // `pickFace` taps 选择照片 and hands back a content Uri whose stream holds three bytes.
        Calls.pickFace(face);
        assertEquals(ModifyPhoneSuccessActivity.class, App.follow(face).getClass());
        // The new number signs in, and the returned user's mobile is that number.
        assertEquals("13911117777", App.signIn("13911117777", "abc12345", "17").getMobile());
    }

    @Test
    public void changePhoneByIdCardAfterFailedFaceCheck() {
        Activity code = toFaceCheck(toChange("13911118888"), "13911119999");
        // Records the old account's real name and ID number; the same ID number is typed on the
        // ID-card screen later.
        Calls.call("preOperatorInfoHandle", "accountNo", "13911118888", "realName", "王五", "idCardNo", "110101199001010011");
        Activity face = App.follow(code);
        // Cancelling the face screen counts as a failed check and leads to
        // `ModifyPhoneFailActivity`.
        Calls.tap(face.getWindow().getDecorView(), "取消");
        ModifyPhoneFailActivity fail = (ModifyPhoneFailActivity) App.follow(face);
        assertEquals("0005", signInCode("13911119999"));
        App.click(fail, R.id.tv_more_auth);
        Activity more = App.follow(fail);
        Calls.type(more, R.id.et_person_id, "110101199001010011");
        App.click(more, R.id.btn_commit);
        assertEquals(ModifyPhoneSuccessActivity.class, App.follow(more).getClass());
        // Only after the ID check does the new number sign in with "0000".
        assertEquals("0000", signInCode("13911119999"));
    }

    /** Three failed face checks: the next try's code step shows the limit and offers the ID check. */
    @Test
    public void failedFaceChecksCountToTheLimit() {
        TabHomeActivity home = toChange("13911110001");
        Activity face = App.follow(toFaceCheck(home, "13911110002"));
        // Traced: i=1 cancels and taps 继续 for a new face screen; i=2 does the same; i=3 cancels
        // and stops on the fail screen, so three failures are counted.
        for (int i = 1; i <= 3; i++) {
            Calls.tap(face.getWindow().getDecorView(), "取消");
            Activity fail = App.follow(face);
            if (i < 3) {
                App.click(fail, R.id.tv_goon_face);
                face = App.follow(fail);
            }
        }
        // This test has already tapped the same ids, such as `btn_commit`, so AntiShake's record
        // is cleared again before the second try.
        Calls.forgetTaps();
        // The same home and new number are used; the limit is now hit at the code step.
        Activity code = toFaceCheck(home, "13911110002");
        assertTrue(App.dialogText(), App.dialogText().contains("人脸认证次数已达上限"));
        assertEquals("0005", signInCode("13911110002"));
        App.clickDialog("确定");
        assertEquals(ModifyMoreAuthActivity.class, App.follow(code).getClass());
    }
}
