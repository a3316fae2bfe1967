package cn.com.selledex.shoufubao.activity.miaojie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 4 of the deals part, instant settle (秒结设置 on the home menu): an agent opens a child
 * agent's settings and switches its profit share on at a rate chosen from the server's rates, its
 * reward dispatch and its service type on; all are there on reopening, as is another child agent's
 * seeded rate. A finger's tap on a rate row opens its picker and the value picked shows in the row,
 * once for each kind of picker: the list of rates (通讯服务费), the percentage dialog (优选版 提价分成)
 * and the popup that takes a value within the policy's range (2021Q4A 平台运营费, seeded for 李四).
 */
@RunWith(RobolectricTestRunner.class)
public class InstantSettleTest {

    static {
        App.server();
    }

    /** Opens the settings of the child agent at the row of the list. */
    private static Activity settings(Activity agents, int row) {
        DealsScreens.row(agents, R.id.rv, row).findViewById(R.id.rl_set).performClick();
        return App.follow(agents);
    }

    private static String rate(Activity settings) {
        return text(settings, R.id.tv_fenrun_rate);
    }

    private static String text(Activity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesAChildAgentsProfitShareOnAtAChosenRateAndFindsItOnReopening() {
        Activity agents = DealsScreens.fromHome("03", "秒结设置");
        assertEquals(2, DealsScreens.rows(agents, R.id.rv));
        View wangWu = DealsScreens.row(agents, R.id.rv, 1);
        assertEquals("王五", ((TextView) wangWu.findViewById(R.id.tv_realName)).getText().toString());

        Activity settings = settings(agents, 1);
        assertEquals("", rate(settings));
        App.click(settings, R.id.iv_fenrun);
        View picker = DealsScreens.newestWindow();
        ((ListView) picker.findViewById(R.id.lv_rate)).performItemClick(null, 1, 1);
        picker.findViewById(R.id.btn_ok).performClick();
        App.idle();
        assertEquals("0.02%", rate(settings));
        App.touch(settings, R.id.rl_tx_select); // 通讯服务费's row: a list of the server's rates
        View txPicker = DealsScreens.newestWindow();
        assertEquals("通讯服务费", ((TextView) txPicker.findViewById(R.id.tv_rateset_title)).getText().toString());
        ((ListView) txPicker.findViewById(R.id.lv_rate)).performItemClick(null, 0, 0);
        txPicker.findViewById(R.id.btn_ok).performClick();
        App.idle();
        assertEquals("0.10%", text(settings, R.id.tv_txfwf_rate));
        App.click(settings, R.id.iv_dispatchset_openclosed);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_service_type).getVisibility());
        App.click(settings, R.id.iv_service_type_openclosed);

        Activity liSi = settings(agents, 0);
        assertEquals("0.01%", rate(liSi));
        App.touch(liSi, R.id.rl_yxb_tjfc_rate); // 优选版's 提价分成 row: a dialog that takes a percentage
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_percent)).setText("12.5");
        App.clickDialog("确定");
        assertEquals("12.5%", text(liSi, R.id.tv_yxb_tjfc));
        App.touch(liSi, R.id.rl_ysb2021q4A_ppyyf_rate); // 2021Q4A's 平台运营费 row: a popup that takes one within the range
        View ppyyf = DealsScreens.newestWindow();
        assertEquals("平台运营费", ((TextView) ppyyf.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) ppyyf.findViewById(R.id.et_pecent)).setText("3.5");
        ppyyf.findViewById(R.id.tv_submit).performClick();
        App.idle();
        assertEquals("3.5%", text(liSi, R.id.tv_ysb2021q4A_ppyyf));
        Activity again = settings(agents, 1);
        assertEquals("0.02%", rate(again));
        ImageView dispatch = again.findViewById(R.id.iv_dispatchset_openclosed);
        assertEquals(R.drawable.miaojie_open, shadowOf(dispatch.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_service_type).getVisibility());
        ImageView serviceType = again.findViewById(R.id.iv_service_type_openclosed);
        assertEquals(R.drawable.miaojie_open, shadowOf(serviceType.getDrawable()).getCreatedFromResId());

        for (String search : new String[] {"00102", "王五"}) { // a part of 王五's number 13900000102, its name
            ((EditText) agents.findViewById(R.id.et_search)).setText(search);
            App.idle();
            assertEquals(search, 1, DealsScreens.rows(agents, R.id.rv));
            View row = DealsScreens.row(agents, R.id.rv, 0);
            assertEquals("13900000102", ((TextView) row.findViewById(R.id.tv_accountNumber)).getText().toString());
        }
    }
}
