package cn.com.selledex.shoufubao.activity.AfterSale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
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
 * on the open tab, and the request then counts as handled; a member sends a request from 售后服务
 * and finds it, with its type, in 任务进度.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    static {
        App.server();
    }

    /** The value a CommondItemView shows on its right (its right title, id 0x101), which must be visible. */
    private static String rightTitle(Activity screen, int id) {
        TextView right = screen.findViewById(id).findViewById(0x101);
        assertEquals(View.VISIBLE, right.getVisibility());
        return right.getText().toString();
    }

    @Test
    public void answersAPendingRequestThatThenShowsAsHandled() {
        Activity list = DealsScreens.fromHome("03", "售后处理");
        View pending = DealsScreens.row(list, R.id.rv, 0);
        assertEquals("待处理", ((TextView) pending.findViewById(R.id.tv_aftersale_statu)).getText().toString());

        pending.performClick();
        Activity flowCard = App.follow(list);
        assertEquals("13800000017", rightTitle(flowCard, R.id.tv_agentsale_base_phone));
        App.click(flowCard, R.id.tv_agentsale_deal_back);
        ListView choices = DealsScreens.newestWindow().findViewById(R.id.lv_rate);
        choices.performItemClick(null, 1, 1);
        App.click(flowCard, R.id.tv_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("提交成功"));

        App.click(list, R.id.tv_handle);
        assertEquals(2, DealsScreens.rows(list, R.id.rv));
    }

    @Test
    public void memberSendsAFaultAndFindsItWithItsTypeAndDetailsInTheProgress() {
        Activity form = DealsScreens.fromHome("17", "售后服务");
        assertEquals("张三", rightTitle(form, R.id.tv_agentsale_base_name));
        App.click(form, R.id.tv_agentsale_demand);
        ((ListView) DealsScreens.newestWindow().findViewById(R.id.lv_rate)).performItemClick(null, 2, 2);
        ((EditText) form.findViewById(R.id.et_describe)).setText("打印机不出纸");
        App.click(form, R.id.btn_commit);

        App.click(form, R.id.tv_right);
        Activity progress = App.follow(form);
        View row = DealsScreens.row(progress, R.id.rv, 0);
        assertEquals("机具故障", ((TextView) row.findViewById(R.id.tv_aftersale_style)).getText().toString());
        row.performClick();
        Activity detail = App.follow(progress);
        assertEquals("SN00000017", rightTitle(detail, R.id.tv_agentsale_base_sn));
        assertEquals("打印机不出纸", ((TextView) detail.findViewById(R.id.tv_describe)).getText().toString());
    }
}
