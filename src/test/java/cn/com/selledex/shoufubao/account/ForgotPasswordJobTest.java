/*
 * Resets forgotten passwords from the sign-in screen: the member by phone code or by face, and the
 * agent by SMS code. Each path ends by signing in with the new password. `forgotFrom` opens the
 * sign-in screen, picks the role tab and taps 忘记密码; the caller then follows to the next screen.
 * Members are registered per test. The agent test uses the seed agent and restores `App.PASSWORD`
 * in a `finally` block. Two tests drive activity lifecycles by hand to check the resend button and
 * the screen-off receiver.
 */
package cn.com.selledex.shoufubao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ForgetPwdActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.FaceDiscernActivity;
import cn.com.selledex.shoufubao.activity.UserManager.ForgetPwdSetActivity;
import cn.com.selledex.shoufubao.activity.UserManager.LoginActivity;
import cn.com.selledex.shoufubao.activity.forgotpwd.MerchartForgotPwdGetCodeActivity;
import cn.com.selledex.shoufubao.activity.forgotpwd.MerchartForgotPwdSetNewPwdActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.TestServer;

/** Job 2: a forgotten password is set anew, the member's ways and the agent's, then signed in with. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {

    static {
        App.server();
    }

    @Before
    public void forgetTaps() {
        Calls.forgetTaps();
    }

    /**
     * `roleTab` is `tv_vip` for members or `tv_dls` for agents. The login screen is returned so
     * the caller follows to what it started.
     */
    private static LoginActivity forgotFrom(int roleTab) {
        LoginActivity login = App.start(new Intent(SfbApplication.getAppContext(), LoginActivity.class), LoginActivity.class);
        App.click(login, roleTab);
        App.click(login, R.id.tv_forget_pwd);
        return login;
    }

    @Test
    public void memberByPhoneCode() {
        Calls.newMember("13911113333", "abc12345");
        Activity choose = App.follow(forgotFrom(R.id.tv_vip));
        App.click(choose, R.id.tv_phoneFind);
        ForgetPwdActivity forget = (ForgetPwdActivity) App.follow(choose);
        Calls.type(forget, R.id.et_phone, "13911113333");
        // Asks for the code before it is typed; `TestServer.smsCode` then supplies it.
        App.click(forget, R.id.btn_auth);
        Calls.type(forget, R.id.et_auth, TestServer.smsCode("13911113333"));
        Calls.type(forget, R.id.et_passwd, "xyz98765");
        Calls.type(forget, R.id.et_prPasswd, "xyz98765");
        App.click(forget, R.id.btn_comit);
        assertTrue(App.dialogText(), App.dialogText().contains("密码修改成功"));
        App.signIn("13911113333", "xyz98765", "17");
    }

    @Test
    public void memberByFace() {
        Calls.newMember("13911114444", "abc12345");
        Activity choose = App.follow(forgotFrom(R.id.tv_vip));
        App.click(choose, R.id.tv_identityFind);
        Activity input = App.follow(choose);
        Calls.type(input, R.id.et_account, "13911114444");
        App.click(input, R.id.btn_next);
        FaceDiscernActivity discern = (FaceDiscernActivity) App.follow(input);
        // `captureFace` returns the capture's intent; handing it back as RESULT_OK with no data is
        // what moves the discern screen on.
        shadowOf(discern).receiveResult(Calls.captureFace(discern, R.id.btn_check), Activity.RESULT_OK, null);
        App.idle();
        ForgetPwdSetActivity set = (ForgetPwdSetActivity) App.follow(discern);
        Calls.type(set, R.id.et_passwd, "face1234");
        App.click(set, R.id.btn_comit);
        assertTrue(App.dialogText(), App.dialogText().contains("修改成功"));
        App.signIn("13911114444", "face1234", "17");
    }

    @Test
    public void agentBySmsCode() {
        Activity first = App.follow(forgotFrom(R.id.tv_dls));
        Calls.type(first, R.id.et_merchart_accout, App.AGENT);
        App.click(first, R.id.btn_verification);
        Activity code = App.follow(first);
        // As in the phone change, no button is tapped; `App.idle` lets the typed code take effect.
        Calls.type(code, R.id.et_sms_code, TestServer.smsCode(App.AGENT));
        App.idle();
        MerchartForgotPwdSetNewPwdActivity set = (MerchartForgotPwdSetNewPwdActivity) App.follow(code);
        try {
            Calls.type(set, R.id.et_passwd, "agent888");
            Calls.type(set, R.id.et_prPasswd, "agent888");
            App.click(set, R.id.btn_comit);
            App.signIn(App.AGENT, "agent888", "03");
        } finally {
            Calls.call("forgetPwdCodeFirstHandler", "accountNo", App.AGENT);
            Calls.call("forgetPwdCodeTwoHandler", "accountNo", App.AGENT, "authCode", TestServer.smsCode(App.AGENT));
            assertEquals("0000", Calls.call("forgetPwdCodeThreeHandler", "accountNo", App.AGENT,
                    "pwd", App.PASSWORD, "rePwd", App.PASSWORD).optString("code"));
        }
    }

    /** Once the agent's resend countdown is over, leaving the code screen and coming back keeps 重新获取 open. */
    @Test
    public void agentsResendStaysOpenAfterAReturn() {
        Activity first = App.follow(forgotFrom(R.id.tv_dls));
        Calls.type(first, R.id.et_merchart_accout, App.AGENT);
        App.click(first, R.id.btn_verification);
        // Built by hand from the started intent so the test can drive pause, stop and restart
        // itself.
        ActivityController<MerchartForgotPwdGetCodeActivity> code = Robolectric.buildActivity(
                MerchartForgotPwdGetCodeActivity.class, shadowOf(first).getNextStartedActivity()).setup();
        TextView resend = code.get().findViewById(R.id.tv_againget_phone);
        App.idle();
        // Right after the code is sent, 重新获取 is off while its countdown runs.
        assertFalse(resend.isEnabled());
        // Moves the main looper's clock 61 seconds forward, past the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Leaving and coming back; the re-enabled button must survive the restart.
        code.pause().stop().restart().start().resume();
        App.idle();
        assertTrue(resend.getText().toString(), resend.isEnabled());
    }

    /** Leaving 手机号找回 lets go of its screen on/off listener. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void phoneFindLetsGoOfItsScreenListenerOnLeaving() {
        LoginActivity login = App.start(new Intent(SfbApplication.getAppContext(), LoginActivity.class), LoginActivity.class);
        App.touch(login, R.id.tv_vip);
        App.touch(login, R.id.tv_forget_pwd);
        Activity choose = App.follow(login);
        App.touch(choose, R.id.tv_phoneFind);
        // Built by hand so the test can destroy it and then check the receivers.
        ActivityController<ForgetPwdActivity> forget = Robolectric.buildActivity(
                ForgetPwdActivity.class, shadowOf(choose).getNextStartedActivity()).setup();
        Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
        // While 手机号找回 is up, a receiver for screen-off is registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(screenOff));
        App.touch(forget.get(), R.id.iv_finish);
        assertTrue(forget.get().isFinishing());
        // `destroy` is where the listener must be released; only then is no receiver left.
        forget.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(screenOff));
    }
}
