package cn.com.selledex.shoufubao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.OneClickOpening.OneClickOpeningMccActivity;
import cn.com.selledex.shoufubao.activity.PustSetAc;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.activity.UserAuth.RealAuthActivity;
import cn.com.selledex.shoufubao.activity.VipMsgCenterActivity;
import cn.com.selledex.shoufubao.activity.VipMsgDetailActivity;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.LineView;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Job 7: messages (list, read, detail), the push setting, and the permission screen of 更多. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndSettingsJobTest {

    static {
        App.server();
    }

    @Before
    public void forgetTaps() {
        Calls.forgetTaps();
    }

    /** The unread count that the 我的 tab's 消息 row shows. */
    private static String unread(TabHomeActivity home) {
        Calls.tab(home, 2);
        return ((CommondItemView) home.findViewById(R.id.comm_item_msg)).getRightTitleText();
    }

    /**
     * Every member, a new one too, gets the published notices; reading one opens it and lowers the
     * reader's unread count, and no other member's.
     */
    @Test
    public void readMessageOpensItsDetail() {
        Calls.newMember("13922220006", "abc12345");
        assertEquals("15条未读消息", unread(Calls.home("13922220006", "abc12345", "17")));
        TabHomeActivity home = Calls.home("17");
        int before = Integer.parseInt(unread(home).replace("条未读消息", ""));
        VipMsgCenterActivity center = (VipMsgCenterActivity) Calls.mine(home, R.id.comm_item_msg);
        RecyclerView list = center.findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent).performClick();
        App.idle();
        VipMsgDetailActivity detail = (VipMsgDetailActivity) App.follow(center);
        String content = ((TextView) detail.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(content, content.contains("公告的内容"));
        assertEquals((before - 1) + "条未读消息", unread(Calls.home("17")));
        assertEquals("15条未读消息", unread(Calls.home("13922220006", "abc12345", "17")));
    }

    /**
     * A new member: 消息中心 offers 完善资料, where it types its base info, then takes its ID and
     * shop photos and picks the MCC for its real name, and binds its card on the screen that
     * follows; 消息中心 then opens, and the home menu's 实名信息 shows the shop photos and sends them
     * again as they are.
     */
    @Test
    public void newMemberOpensMessagesOnceItsProfileIsComplete() throws Exception {
        Calls.newMember("13922220013", "abc12345");
        TabHomeActivity home = Calls.home("13922220013", "abc12345", "17");
        Calls.grantCamera(home);
        Calls.tab(home, 2);
        App.click(home, R.id.comm_item_msg);
        Calls.tapInDialog("确定");
        Activity perfect = App.follow(home);
        App.click(perfect, R.id.line_presect_inro_one);
        Activity info = App.follow(perfect);
        Calls.baseInfo(info, "孙八", "110101199606060066", "北京市朝阳区示例路8号", "sunba@example.com");
        RealAuthActivity auth = (RealAuthActivity) App.follow(info);
        ((LineView) auth.findViewById(R.id.line_begin_data)).getRightLayout().performClick();
        App.idle();
        Calls.tapInDialog("确定");
        App.click(auth, R.id.toggle_button);
        // One external storage, as on a device: the one the app's paths kept from an earlier test
        // (Robolectric gives each its own), where the file provider finds its roots anew.
        ShadowEnvironment.setExternalStorageDirectory(new File(Contants.imageCachePath).getParentFile().toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        for (int id : new int[] {R.id.ib_identiy_front, R.id.ib_identiy_side, R.id.ib_identiy_person}) {
            App.click(auth, id);
            Calls.photo(auth);
        }
        for (int id : new int[] {R.id.ib_shopFrontImgId, R.id.ib_shopIndoorImgId, R.id.ib_shopCashierImgId}) {
            App.click(auth, id);
            Calls.pickInSheet("从相册中取");
            Calls.photo(auth);
        }
        Calls.type(auth, R.id.et_shopName, "孙八水果店");
        App.click(auth, R.id.tv_mcc);
        ShadowActivity.IntentForResult pick = shadowOf(auth).getNextStartedActivityForResult();
        OneClickOpeningMccActivity kinds = App.start(pick.intent, OneClickOpeningMccActivity.class);
        ((RecyclerView) kinds.findViewById(R.id.rv)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult next = shadowOf(kinds).getNextStartedActivityForResult();
        OneClickOpeningMccActivity shops = App.start(next.intent, OneClickOpeningMccActivity.class);
        ((RecyclerView) shops.findViewById(R.id.rv)).getChildAt(1).performClick();
        shadowOf(kinds).callOnActivityResult(next.requestCode, Activity.RESULT_OK, shadowOf(shops).getResultIntent());
        shadowOf(auth).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, shadowOf(kinds).getResultIntent());
        // The screen takes one tap per three seconds of its date rows and button together.
        Thread.sleep(3000);
        App.click(auth, R.id.btn_confirm);
        Calls.bindCard(App.follow(auth), "6222020200177889900");
        assertTrue(App.dialogText(), App.dialogText().contains("绑卡成功"));
        assertEquals(VipMsgCenterActivity.class, Calls.mine(Calls.home("13922220013", "abc12345", "17"), R.id.comm_item_msg).getClass());
        Activity realName = TerminalOpeningHome.menu(Calls.home("13922220013", "abc12345", "17"), "实名信息");
        for (int id : new int[] {R.id.iv_shopFrontImgId, R.id.iv_shopIndoorImgId, R.id.iv_shopCashierImgId}) {
            assertTrue(App.showsPicture(realName.findViewById(id)));
            App.click(realName, id);
            assertTrue(App.dialogText(), App.dialogText().startsWith("预览"));
            ShadowDialog.getLatestDialog().dismiss();
        }
        App.click(realName, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().contains("补充信息已提交"));
    }

    @Test
    public void userNoticeOpensFromTheMineTab() {
        Activity notice = Calls.mine(Calls.home("17"), R.id.comm_item_user_need);
        assertTrue(((TextView) notice.findViewById(R.id.tv_user_notice)).getText().toString().contains("请妥善保管账号和密码"));
    }

    private static int switchShown(PustSetAc push) {
        return shadowOf(push.findViewById(R.id.iv_switch).getBackground()).getCreatedFromResId();
    }

    /** The switch turned in 语音播报设置 shows turned after a new sign-in. */
    @Test
    public void pushSwitchIsSaved() {
        PustSetAc push = (PustSetAc) Calls.mine(Calls.home("17"), R.id.comm_item_pushplayset);
        boolean wasOpen = switchShown(push) == R.drawable.miaojie_open;
        App.click(push, R.id.iv_switch);
        assertFalse(App.dialogText(), App.dialogText().isEmpty());
        assertEquals("设置成功", App.dialogText().trim().split("\n")[0]);
        Calls.forgetTaps();
        push = (PustSetAc) Calls.mine(Calls.home("17"), R.id.comm_item_pushplayset);
        assertEquals(wasOpen ? R.drawable.miaojie_closed : R.drawable.miaojie_open, switchShown(push));
    }

    @Test
    public void permissionScreenShowsWhatIsGranted() {
        TabHomeActivity home = Calls.home("17");
        Calls.grantCamera(home);
        Calls.tab(home, 3);
        App.click(home, R.id.comm_pro);
        Activity permissions = App.follow(home);
        assertEquals("已授权", ((TextView) permissions.findViewById(R.id.tv_is_open_photo)).getText().toString());
        assertEquals("未授权", ((TextView) permissions.findViewById(R.id.tv_is_open_address)).getText().toString());
    }
}
