/*
 * Two Robolectric tests drive the agent screens opened from home "03" and check what their result
 * lists show. The first goes from the home menu's 激活查询 to its search form. It picks 否 and a date
 * range, scans an SN, searches, and reads the total and first row of the list that opens. The
 * second goes through 更多 to the statistics form, picks a date range, searches, and checks the one
 * agent row's name and counts. Each test opens its own home, so the two need no set order.
 */
package cn.com.selledex.shoufubao.activity.ActivateTerminalSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ActivateTerminalTongji.ActivateTerminalTongjiActivity;
import cn.com.selledex.shoufubao.activity.ActivateTerminalTongji.ActivateTerminalTongjiList;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.activity.MoreActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.testing.App;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 激活查询 (home menu): activated terminals searched by SN; 激活终端统计 (更多 of the home menu):
 * the activations of the chosen days.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateTerminalJobTest {

    static {
        // This runs in the class's static initializer, so it happens once, when the class loads
        // and before either test.
        App.server();
    }

    /**
     * This test runs at 320x470 dp, so the form is laid out as on a small screen before it is
     * touched.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void activatedTerminalIsFoundBySn() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        ActivateTerminalSearchActivity search = (ActivateTerminalSearchActivity) TerminalOpeningHome.menu(home, "激活查询");
        // 是否直属 否: no agent number or name to fill in, and a sub-agent's terminal is found
        App.touch(search, R.id.rl_ckzs);
        MerchantSettleScreens.pickWheel("否");
        // `isShown` is false if the field or any parent is hidden, so picking 否 must hide the
        // agent-number field.
        assertFalse(search.findViewById(R.id.et_seachAccountNo).isShown());
        // the dates, by a touch on their words, around its activation on 2023-04-20
        Thread.sleep(600); // the screen's taps count once in half a second
        App.touch(search, R.id.tv_start_date);
        App.pickDate(2023, 4, 16);
        Thread.sleep(600);
        App.touch(search, R.id.tv_end_date);
        App.pickDate(2023, 4, 22);
        // `pickDate` takes a 1-based month, so `(2023, 4, 22)` shows as "2023-04-22".
        assertEquals("2023-04-22", ((TextView) search.findViewById(R.id.tv_end_date)).getText().toString());
        Thread.sleep(600);
        MerchantSettleScreens.scan(search, R.id.iv_scan, "XDL0000201");
        assertEquals("XDL0000201", ((EditText) search.findViewById(R.id.et_sersn)).getText().toString());
        Thread.sleep(600);
        App.click(search, R.id.btn_search);
        // `App.follow` returns the activity that the click started, and the cast fails if any
        // other screen opens.
        ActivateTerminalSearchListActivity list = (ActivateTerminalSearchListActivity) App.follow(search);
        assertEquals("终端激活总数:1", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv);
        assertEquals("M0000000201", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_mchtCd)).getText().toString());
    }

    @Test
    public void activationsOfTheChosenDaysAreCounted() throws Exception {
        MoreActivity more = (MoreActivity) TerminalOpeningHome.menu(TerminalOpeningHome.home("03"), "更多");
        App.click(more, R.id.ll_jhzdtj);
        ActivateTerminalTongjiActivity form = (ActivateTerminalTongjiActivity) App.follow(more);
        App.touch(form, R.id.rl_start_time);
        App.pickDate(2023, 4, 16);
        assertEquals("2023-04-16", ((TextView) form.findViewById(R.id.tv_start_date)).getText().toString());
        App.touch(form, R.id.rl_end_time);
        App.pickDate(2023, 4, 22);
        App.click(form, R.id.btn_search);
        ActivateTerminalTongjiList list = (ActivateTerminalTongjiList) App.follow(form);
        RecyclerView rows = list.findViewById(R.id.rv);
        // `getChildCount` counts the rows laid out, so only one agent row may match the
        // 2023-04-16..22 range.
        assertEquals(1, rows.getChildCount());
        assertEquals("李四", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_agentName)).getText().toString());
        assertEquals("总激活数:2", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_termActCount)).getText().toString());
        StringBuilder counts = new StringBuilder();
        for (int id : new int[] {R.id.tv_amtMonth, R.id.tv_amtDay, R.id.tv_termActMonth, R.id.tv_termActDay}) {
            counts.append(((TextView) rows.getChildAt(0).findViewById(id)).getText()).append(' ');
        }
        // Each of the four fields is followed by a space, in the array's order, so the expected
        // string ends with a space.
        assertEquals("本月交易量:15800.00 当日交易量:0.00 本月激活数:2 当日激活数:0 ", counts.toString());
    }
}
