package cn.com.selledex.shoufubao.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserManager.LoginActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3 of the start: the version check on the home screen, and sign-out back to the sign-in
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreVersionSignOutTest {

    static {
        App.server();
    }

    private static TabHomeActivity home(String role) {
        App.signIn(role);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class);
        return App.start(intent, TabHomeActivity.class);
    }

    @Test
    public void homeOffersTheNewerVersion() {
        home("16");

        assertTrue(App.dialogText(), App.dialogText().contains("最新版本：3.6.0"));
    }

    @Test
    public void memberSignsOutBackToTheSignInScreen() {
        TabHomeActivity home = home("17");
        LinearLayout bottom = home.findViewById(R.id.ll_bottom);
        bottom.getChildAt(3).performClick();
        App.idle();

        App.click(home, R.id.tv_logout);
        App.clickDialog("确定");

        Activity login = App.follow(home);
        assertTrue(login instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertNull(SfbApplication.mUser);
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }
}
