package cn.com.selledex.shoufubao.activity.OneClickOpening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 会员待办 (home menu): a passed member's terminal is bound to a machine by its SN.
 */
@RunWith(RobolectricTestRunner.class)
public class OneClickOpeningJobTest {

    static {
        App.server();
    }

    /**
     * The screens' double-tap guard (AntiShake) keeps each view id's last tap in a static map,
     * while every test starts the clock anew: taps of earlier tests are forgotten.
     */
    @Before
    public void forgetEarlierTaps() throws Exception {
        Field taps = AntiShake.class.getDeclaredField("LAST_CLICKS");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
    }

    @Test
    public void passedMemberGetsItsTerminalBound() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        ToBeDoneActivity todo = (ToBeDoneActivity) TerminalOpeningHome.menu(home, "会员待办");
        Thread.sleep(400);
        App.idle();
        RecyclerView rows = todo.findViewById(R.id.rv);
        TextView action = rows.getChildAt(0).findViewById(R.id.tv_status_dsc);
        assertEquals("终端绑定", action.getText().toString());
        action.performClick();
        TerminalBindActivity bind = (TerminalBindActivity) App.follow(todo);
        assertEquals("10000101", ((TextView) bind.findViewById(R.id.tv_terminal_no)).getText().toString());

        ((EditText) bind.findViewById(R.id.et_terminal_no)).setText("LD00000101");
        App.click(bind, R.id.btn_bind);
        assertTrue(App.dialogText(), App.dialogText().startsWith("绑定成功"));

        // 解除绑定 of the member (as the list opens it) shows the machine now on its terminal
        Intent unbind = new Intent(SfbApplication.getAppContext(), TerminalUnbindActivity.class).putExtra("mchtCd", "M0000000101");
        TerminalUnbindActivity terminal = App.start(unbind, TerminalUnbindActivity.class);
        assertEquals("LD00000101", ((TextView) terminal.findViewById(R.id.tv_sn)).getText().toString());
    }

    @Test
    public void terminalWithAMachineIsNotBoundAgain() throws Exception {
        App.signIn("03");
        Intent intent = new Intent(SfbApplication.getAppContext(), TerminalBindActivity.class).putExtra("mchtCd", "M0000000102");
        TerminalBindActivity bind = App.start(intent, TerminalBindActivity.class);
        ((EditText) bind.findViewById(R.id.et_terminal_no)).setText("LD00000199");
        App.click(bind, R.id.btn_bind);
        assertTrue(App.dialogText(), App.dialogText().startsWith("该终端已绑定机具"));
    }
}
