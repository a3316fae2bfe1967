/*
 * Drives the sign-in screen the way a user reaches it, from the package's launch intent through
 * role, account, password and the login button, then checks where control goes. Each test starts
 * with launch. launch asserts that the launch intent targets LoginActivity before starting it.
 * signIn then fills the form, clicking the role view before typing. Success is judged by the
 * activity the login screen starts and by SfbApplication.mUser. Failures are judged by the shown
 * dialog's text and by no activity being started. The static block calls App.server() once when
 * the class loads, before any test runs.
 */
package cn.com.selledex.shoufubao.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserManager.LoginActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1 of the start: the app starts on the sign-in screen, where a member, an agent or a
 * salesman signs in with account and password.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreSignInTest {

    static {
        App.server();
    }

    /** The launcher's screen, started as the launcher does. */
    private static LoginActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Asking the package manager for the launch intent makes the test fail if the manifest's
        // launcher entry stops pointing at the sign-in screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        return App.start(launcher, LoginActivity.class);
    }

    /**
     * The role view is clicked before the fields are set and before App.click presses login, as a
     * user would choose the role first.
     */
    private static void signIn(LoginActivity login, int role, String account, String password) {
        login.findViewById(role).performClick();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_passwd)).setText(password);
        App.click(login, R.id.btn_login);
    }

    @Test
    public void memberSignsInAndGetsTheHomeScreen() {
        LoginActivity login = launch();
        signIn(login, R.id.tv_vip, App.MEMBER, App.PASSWORD);

        // App.follow gives the activity the login screen started. The login screen must also be
        // finishing, not merely covered.
        Activity home = App.follow(login);
        assertTrue(home instanceof TabHomeActivity);
        assertEquals(App.MEMBER, SfbApplication.mUser.getAccountNo());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = launch();
        signIn(login, R.id.tv_dls, App.AGENT, "wrong1");

        // The dialog text doubles as the failure message, so a wrong message shows in the report.
        // The check is by substring, so any text around the message does not matter.
        assertTrue(App.dialogText(), App.dialogText().contains("账号或密码错误"));
        // A refused sign-in starts no screen at all.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyAccountShowsTheScreensOwnMessage() {
        LoginActivity login = launch();
        signIn(login, R.id.tv_ywy, "", App.PASSWORD);

        // No server answer is involved here: the screen itself refuses an empty account before any
        // request.
        assertTrue(App.dialogText(), App.dialogText().contains("请输入手机号或账号"));
    }

    @Test
    public void historyOffersTheLastAccount() {
        LoginActivity login = launch();
        signIn(login, R.id.tv_ywy, App.SALESMAN, App.PASSWORD);
        Activity home = App.follow(login);
        // Signing out through Utils.logout starts the sign-in screen again, which App.follow
        // returns. Its history should now hold the account just used.
        Utils.logout(home);
        LoginActivity again = (LoginActivity) App.follow(home);

        again.findViewById(R.id.iv_arrow).performClick();
        App.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View list = popup.getContentView();
        // The popup's content is measured at 1080 wide and at most 1920 high, then laid out by
        // hand, so the RecyclerView creates row views. getChildAt(0) below reads the first
        // laid-out row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(App.SALESMAN, ((TextView) rv.getChildAt(0).findViewById(R.id.tv_account)).getText().toString());
    }
}
