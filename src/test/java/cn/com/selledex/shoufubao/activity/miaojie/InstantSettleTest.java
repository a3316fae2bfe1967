package cn.com.selledex.shoufubao.activity.miaojie;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4 of the deals part, instant settle (秒结设置 on the home menu): an agent opens a child
 * agent's settings and switches its profit share on at a rate chosen from the server's rates.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantSettleTest {

    static {
        App.server();
    }

    @Test
    public void switchesAChildAgentsProfitShareOnAtAChosenRate() {
        Activity agents = DealsScreens.fromHome("03", "秒结设置");
        assertEquals(2, DealsScreens.rows(agents, R.id.rv));
        View wangWu = DealsScreens.row(agents, R.id.rv, 1);
        assertEquals("王五", ((TextView) wangWu.findViewById(R.id.tv_realName)).getText().toString());

        wangWu.findViewById(R.id.rl_set).performClick();
        Activity settings = App.follow(agents);
        TextView rate = settings.findViewById(R.id.tv_fenrun_rate);
        assertEquals("", rate.getText().toString());

        App.click(settings, R.id.iv_fenrun);
        View picker = DealsScreens.newestWindow();
        ((ListView) picker.findViewById(R.id.lv_rate)).performItemClick(null, 1, 1);
        picker.findViewById(R.id.btn_ok).performClick();
        App.idle();
        assertEquals("0.02%", rate.getText().toString());
    }
}
