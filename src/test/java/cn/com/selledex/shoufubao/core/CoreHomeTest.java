package cn.com.selledex.shoufubao.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.User;
import cn.com.selledex.shoufubao.testing.App;

import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 2 of the start: after sign-in the home screen opens with the tabs of the role, the role's
 * menu (an entry opens its screen) and the user's data as queryUserByAccountNoHandler answers it.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreHomeTest {

    static {
        App.server();
    }

    private static String tabs(TabHomeActivity home) {
        LinearLayout bottom = home.findViewById(R.id.ll_bottom);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bottom.getChildCount(); i++) {
            sb.append(((TextView) bottom.getChildAt(i)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void agentHomeHasItsTabsMenuAndQueriedUser() {
        User signedIn = App.signIn("03");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class)
                .putExtra("isshowdialog", "1");
        TabHomeActivity home = App.start(intent, TabHomeActivity.class);

        assertEquals("首页 展业 业绩 我的", tabs(home));
        GridView menu = home.findViewById(R.id.gv_home);
        assertEquals("我的商户", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        assertEquals("cn.com.selledex.shoufubao.activity.MyMerchant.MyMerchantActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        LinearLayout bottom = home.findViewById(R.id.ll_bottom);
        bottom.getChildAt(3).performClick();
        App.idle();
        assertEquals(App.AGENT, ((TextView) home.findViewById(R.id.tv_account_moubile)).getText().toString());
        assertNotSame(signedIn, SfbApplication.mUser);
        assertEquals(App.AGENT, SfbApplication.mUser.getAccountNo());
    }

    /** Shows the agent's 业绩 tab; its 出货 chart's last day is the tab's 昨日. */
    private static TabHomeActivity yeji(String agent) {
        App.signIn(agent, App.PASSWORD, "03");
        TabHomeActivity home = App.start(new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class), TabHomeActivity.class);
        ((LinearLayout) home.findViewById(R.id.ll_bottom)).getChildAt(2).performClick();
        App.idle();
        String yesterday = new SimpleDateFormat("MM/dd").format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(yesterday, ((LineChart) home.findViewById(R.id.chart_line2)).getXAxis().getFormattedLabel(6));
        return home;
    }

    /** The agent's 业绩 tab shows the figures of its records: the last 7 days' totals and yesterday's. */
    @Test
    public void agentYejiTabShowsItsFigures() {
        TabHomeActivity home = yeji(App.AGENT);
        assertEquals("总共10", ((TextView) home.findViewById(R.id.tv_add_total)).getText().toString());
        assertEquals("总共249165.78", ((TextView) home.findViewById(R.id.tv_add_total_trans)).getText().toString());
        assertEquals("昨日+12", ((TextView) home.findViewById(R.id.tv_chzs_yesterday)).getText().toString());
    }

    /** After the 15-day window, a new answer on coming back to 业绩 shows the 7 days it draws, under 最近7天. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void agentYejiTabComesBackToSevenDays() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        App.tab(home, 2);
        App.touch(home, R.id.rl_select_day);
        App.touch(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_2));
        assertEquals("最近15天", ((TextView) home.findViewById(R.id.tv_day)).getText().toString());
        App.tab(home, 1);
        App.tab(home, 2);
        assertEquals("最近7天", ((TextView) home.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("总共10", ((TextView) home.findViewById(R.id.tv_add_total)).getText().toString());
    }

    /** An agent with no business yet sees its figures as zero, through yesterday. */
    @Test
    public void agentWithoutRecordsSeesZeroFigures() {
        TabHomeActivity home = yeji("13800000033");
        assertEquals("总共0.00", ((TextView) home.findViewById(R.id.tv_add_total_trans)).getText().toString());
        assertEquals("昨日+0", ((TextView) home.findViewById(R.id.tv_chzs_yesterday)).getText().toString());
    }
}
