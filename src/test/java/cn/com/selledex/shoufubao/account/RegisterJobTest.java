/*
 * Opens the sign-in screen, follows its register link, fills the sign-up form with a phone number,
 * the SMS code the test server issued for it and a matching password twice, submits, and then
 * signs in with that new account.
 */
package cn.com.selledex.shoufubao.account;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.UserManager.LoginActivity;
import cn.com.selledex.shoufubao.activity.UserManager.RegisterActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.TestServer;

/** Job 1: a new account registers from the sign-in screen, then signs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    static {
        // Runs once when the class loads, before any test in it.
        App.server();
    }

    @Before
    public void forgetTaps() {
        Calls.forgetTaps();
    }

    @Test
    public void registerWithSmsCodeThenSignIn() {
        LoginActivity login = App.start(new Intent(SfbApplication.getAppContext(), LoginActivity.class), LoginActivity.class);
        App.click(login, R.id.tv_register);
        RegisterActivity register = (RegisterActivity) App.follow(login);
        Calls.type(register, R.id.et_phone, "13911112222");
        App.click(register, R.id.btn_auth);
        // The code is read from the test server only after the tap on btn_auth, so that the server
        // has issued one for this number.
        Calls.type(register, R.id.et_auth, TestServer.smsCode("13911112222"));
        Calls.type(register, R.id.et_passwd, "abc12345");
        Calls.type(register, R.id.et_prPasswd, "abc12345");
        ((CheckBox) register.findViewById(R.id.check_realname_auth_protocol)).setChecked(true);
        App.click(register, R.id.btn_register);
        // The dialog text is also the failure message, so a refusal shows why.
        assertTrue(App.dialogText(), App.dialogText().contains("注册成功"));
        // Signs in with the same phone and password that were just registered.
        App.signIn("13911112222", "abc12345", "17");
    }
}
