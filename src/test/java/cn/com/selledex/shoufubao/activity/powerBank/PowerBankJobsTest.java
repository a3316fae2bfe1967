package cn.com.selledex.shoufubao.activity.powerBank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 共享充电宝 (设备管理 on the open tab): devices are given to a sub-agent and show under it.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerBankJobsTest {

    static {
        App.server();
    }

    /** Lets a debounced search go out, then handles its answer. */
    private static void settle() throws InterruptedException {
        Thread.sleep(400);
        App.idle();
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.rv);
    }

    @Test
    public void devicesPickedFromTheListGoToTheSubAgent() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        TerminalMerchListActivity agents = (TerminalMerchListActivity) TerminalOpeningHome.tile(home, R.id.rc_powerBank, "设备分配");
        for (String search : new String[] {"00101", "李四"}) { // a part of 李四's number 13900000101, its name
            ((EditText) agents.findViewById(R.id.et_merchant_name)).setText(search);
            settle();
            assertEquals(search, 1, DealsScreens.rows(agents, R.id.rv));
            View row = DealsScreens.row(agents, R.id.rv, 0);
            assertEquals("13900000101_李四", ((TextView) row.findViewById(R.id.tv_mchtName)).getText().toString());
        }
        DealsScreens.row(agents, R.id.rv, 0).findViewById(R.id.ll_item).performClick();
        DeviceProcessActivity process = (DeviceProcessActivity) App.follow(agents);
        assertEquals("李四", ((TextView) process.findViewById(R.id.tv_agentName)).getText().toString());

        App.click(process, R.id.tv_select_sn);
        App.click(process, R.id.ll_select);
        Intent pick = shadowOf(process).getNextStartedActivity();
        SelectDeviceListActivity devices = App.start(pick, SelectDeviceListActivity.class);
        assertEquals(3, rows(devices).getAdapter().getItemCount());
        rows(devices).getChildAt(0).performClick();
        rows(devices).getChildAt(2).performClick();
        devices.findViewById(R.id.tv_right).performClick();
        Intent picked = shadowOf(devices).getResultIntent();
        assertEquals("CD0000000001,CD0000000003", picked.getStringExtra("sninfo"));

        shadowOf(process).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("已选择2台", ((TextView) process.findViewById(R.id.tv_selectDevice)).getText().toString());
        App.click(process, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().contains("分配成功"));

        // 设备撤回 of the same sub-agent lists what it now holds
        Intent recall = new Intent(SfbApplication.getAppContext(), SelectDeviceListActivity.class)
                .putExtra("flag", "2").putExtra("listItem", process.getIntent().getSerializableExtra("listItem"));
        SelectDeviceListActivity held = App.start(recall, SelectDeviceListActivity.class);
        assertEquals(3, rows(held).getAdapter().getItemCount());
    }

    @Test
    public void nothingPickedIsNotHandedBack() throws Exception {
        App.signIn("03");
        Intent pick = new Intent(SfbApplication.getAppContext(), SelectDeviceListActivity.class).putExtra("flag", "1");
        SelectDeviceListActivity devices = App.start(pick, SelectDeviceListActivity.class);
        devices.findViewById(R.id.tv_right).performClick();
        assertTrue(App.dialogText(), App.dialogText().startsWith("请选择终端"));
        assertFalse(devices.isFinishing());
    }
}
