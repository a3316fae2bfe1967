/*
 * Tests the newer-version dialog on the home screen and each way back from home to the sign-in
 * screen. home(role) signs in under the role and starts the home screen. settings(role) builds on
 * it: it opens the 我的 tab, at index 3 for role 03 and 2 otherwise, and touches the settings icon
 * to reach MoreActivity. The tests marked with a 320x470 dp qualifier use App.touch, which needs
 * views laid out on that screen. After sign-out the tests require SfbApplication.mUser to be null
 * and the login button to be shown.
 */
package cn.com.selledex.shoufubao.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserManager.AboutUsActivity;
import cn.com.selledex.shoufubao.activity.UserManager.LoginActivity;
import cn.com.selledex.shoufubao.activity.permission.PrimControlActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.fragment.MoreActivity;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3 of the start: the version check on the home screen, and sign-out back to the sign-in
 * screen (the member's 更多 tab; the agent's and salesman's 我的 → settings), by touch at 320x470.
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

        // Signing in under role 16 is enough for the dialog to appear as the home screen opens.
        // The check matches only the version line.
        assertTrue(App.dialogText(), App.dialogText().contains("最新版本：3.6.0"));
    }

    /** The update's download fails (nothing serves it here): the dialog says so and offers 立即更新 again. */
    @Test
    public void aFailedUpdateSaysSoAndOffersItAgain() throws Exception {
        home("16");
        // Mounted storage and both storage permissions are granted first, so touching the update
        // goes as far as the download, which then fails.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View update = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
        App.touch(update);
        // Polls for up to 10 s in 20 ms sleeps, idling the looper each time, because the failure
        // arrives asynchronously. The loop stops at the first toast, or at the deadline, which
        // leaves the assertion below to fail.
        for (long end = System.currentTimeMillis() + 10000; ShadowToast.getTextOfLatestToast() == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            App.idle();
        }
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
        // The update button is still shown, so the dialog stays open for another try.
        assertTrue(update.isShown());
    }

    /** 我的 → the settings icon of an agent ("03") or salesman ("16"), by touch. */
    private static MoreActivity settings(String role) {
        TabHomeActivity home = home(role);
        // The 我的 tab sits at index 3 for role 03 and at index 2 for any other role passed here.
        App.tab(home, "03".equals(role) ? 3 : 2);
        // The settings icon is looked up inside the view pager that holds the tab pages, and is
        // then touched like a user would.
        App.touch(home.findViewById(R.id.view_pager).findViewById(R.id.iv_setting));
        return (MoreActivity) App.follow(home);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void agentAndSalesmanOpenHelpAboutAndPermissions() {
        // Both roles run in one test. Each pass signs in again through home, so the second role
        // starts from its own home screen.
        for (String role : new String[] {"03", "16"}) {
            MoreActivity more = settings(role);
            App.touch(more, R.id.comm_item_2);
            // comm_item_2 opens a dialog instead of a screen, and it must be closed with 确定 before
            // the next item can be touched.
            assertTrue(App.dialogText(), App.dialogText().contains("正在开发中"));
            App.clickDialog("确定");
            App.touch(more, R.id.comm_item_3);
            assertTrue(App.follow(more) instanceof AboutUsActivity);
            App.touch(more, R.id.comm_pro);
            assertTrue(App.follow(more) instanceof PrimControlActivity);
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void agentAndSalesmanSignOutFromSettings() {
        // Each pass ends signed out, and the next one signs in again through settings, so the null
        // mUser check applies to each role in turn.
        for (String role : new String[] {"03", "16"}) {
            MoreActivity more = settings(role);
            App.touch(more, R.id.tv_logout);
            App.clickDialog("确定");

            Activity login = App.follow(more);
            assertTrue(login instanceof LoginActivity);
            assertNull(SfbApplication.mUser);
            assertTrue(login.findViewById(R.id.btn_login).isShown());
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void memberSignsOutBackToTheSignInScreen() {
        TabHomeActivity home = home("17");
        // The member's sign-out control is on the tab at index 3 itself, not behind a settings
        // screen.
        App.tab(home, 3);

        App.touch(home, R.id.tv_logout);
        App.clickDialog("确定");

        Activity login = App.follow(home);
        assertTrue(login instanceof LoginActivity);
        // Besides starting the sign-in screen, sign-out must finish the home screen.
        assertTrue(home.isFinishing());
        assertNull(SfbApplication.mUser);
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }
}
