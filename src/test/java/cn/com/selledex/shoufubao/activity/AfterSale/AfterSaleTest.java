package cn.com.selledex.shoufubao.activity.AfterSale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * Job 5 of the deals part: an agent answers a merchant's pending after-sale request from 售后处理
 * on the open tab, and the request then counts as handled.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    static {
        App.server();
    }

    @Test
    public void answersAPendingRequestThatThenShowsAsHandled() {
        Activity list = DealsScreens.fromHome("03", "售后处理");
        View pending = DealsScreens.row(list, R.id.rv, 0);
        assertEquals("待处理", ((TextView) pending.findViewById(R.id.tv_aftersale_statu)).getText().toString());

        pending.performClick();
        Activity flowCard = App.follow(list);
        App.click(flowCard, R.id.tv_agentsale_deal_back);
        ListView choices = DealsScreens.newestWindow().findViewById(R.id.lv_rate);
        choices.performItemClick(null, 1, 1);
        App.click(flowCard, R.id.tv_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("提交成功"));

        App.click(list, R.id.tv_handle);
        assertEquals(2, DealsScreens.rows(list, R.id.rv));
    }
}
