/*
 * Robolectric tests that drive three account screens against a test server and check that each
 * refuses bad input with an error dialog. The static block starts the server once for the class,
 * and taps recorded by Calls are forgotten before every test. Registration with a wrong SMS code
 * must also leave the number unable to log in. A password change with a wrong old password, and a
 * phone change to the member's current number, must each be turned away.
 */
package cn.com.selledex.shoufubao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.Mine.ModifyPasswordActivity;
import cn.com.selledex.shoufubao.activity.UserManager.RegisterActivity;
import cn.com.selledex.shoufubao.activity.modifyphone.ModifyPhoneActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.TestServer;

/** The checks the account jobs rest on: a wrong SMS code, a wrong old password, the same phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    static {
        App.server();
    }

    @Before
    public void forgetTaps() {
        Calls.forgetTaps();
    }

    @Test
    public void registrationWithAWrongCodeIsRefused() {
        RegisterActivity register = App.start(new Intent(SfbApplication.getAppContext(), RegisterActivity.class), RegisterActivity.class);
        Calls.type(register, R.id.et_phone, "13933330001");
        // Tapping the auth button makes the server issue an SMS code for this number, which the
        // next line reads back.
        App.click(register, R.id.btn_auth);
        String code = TestServer.smsCode("13933330001");
        // Picks a code that always differs from the issued one: if the server sent "000000",
        // "111111" is typed, otherwise "000000".
        Calls.type(register, R.id.et_auth, code.equals("000000") ? "111111" : "000000");
        Calls.type(register, R.id.et_passwd, "abc12345");
        Calls.type(register, R.id.et_prPasswd, "abc12345");
        ((CheckBox) register.findViewById(R.id.check_realname_auth_protocol)).setChecked(true);
        App.click(register, R.id.btn_register);
        assertTrue(App.dialogText(), App.dialogText().contains("验证码不正确"));
        // The refused registration is also checked from the server side: a login with the same
        // number and password must answer with code "0005".
        assertEquals("0005", Calls.call("userLoginHandler", "accountNo", "13933330001", "password", "abc12345",
                "roleType", "17").optString("code"));
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() {
        ModifyPasswordActivity modify = App.start("17", ModifyPasswordActivity.class);
        Calls.type(modify, R.id.et_passwd, "wrong123");
        Calls.type(modify, R.id.et_new_password, "new12345");
        Calls.type(modify, R.id.et_re_new_password, "new12345");
        App.click(modify, R.id.btn_modify);
        assertTrue(App.dialogText(), App.dialogText().contains("原密码错误"));
        App.signIn("17");
    }

    @Test
    public void phoneChangeToTheSameNumberIsRefused() {
        ModifyPhoneActivity modify = App.start("17", ModifyPhoneActivity.class);
        Calls.type(modify, R.id.et_new_phone, App.MEMBER);
        App.click(modify, R.id.btn_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("不能与原始号码一致"));
        // Besides the dialog, the screen must not move on, so no activity may have been started.
        assertNull(shadowOf(modify).getNextStartedActivity());
    }
}
