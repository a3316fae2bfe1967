package cn.com.selledex.shoufubao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.PustSetAc;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.VipMsgCenterActivity;
import cn.com.selledex.shoufubao.activity.VipMsgDetailActivity;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.LineView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
     * A new member whose real name is checked: 消息中心 still offers 完善资料, which shows the real
     * name done and the card next; once the card is bound there, 消息中心 opens.
     */
    @Test
    public void newMemberOpensMessagesOnceItsProfileIsComplete() {
        Calls.newMember("13922220013", "abc12345");
        App.signIn("13922220013", "abc12345", "17");
        Calls.call("preOperatorInfoHandle", "realName", "孙八", "idCardNo", "110101199606060066", "areaCode", "310100",
                "address", "上海市示例路8号", "email", "sunba@example.com");
        Calls.call("verifiedNameHandler", "realName", "孙八", "cardNo", "110101199606060066", "shopName", "孙八水果店",
                "mccCode", "5411", "mccName", "超市");
        TabHomeActivity home = Calls.home("13922220013", "abc12345", "17");
        Calls.tab(home, 2);
        App.click(home, R.id.comm_item_msg);
        Calls.tapInDialog("确定");
        Activity perfect = App.follow(home);
        assertEquals("已认证", ((LineView) perfect.findViewById(R.id.line_presect_inro_two)).getRightTextView().getText().toString());
        App.click(perfect, R.id.line_presect_inro_three);
        Calls.bindCard(App.follow(perfect), "6222020200177889900");
        assertTrue(App.dialogText(), App.dialogText().contains("绑卡成功"));
        assertEquals(VipMsgCenterActivity.class, Calls.mine(Calls.home("13922220013", "abc12345", "17"), R.id.comm_item_msg).getClass());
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
