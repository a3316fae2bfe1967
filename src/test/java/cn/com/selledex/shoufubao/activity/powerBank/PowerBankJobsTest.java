package cn.com.selledex.shoufubao.activity.powerBank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * 共享充电宝 (设备管理 on the open tab): devices are given to a sub-agent and show under it, or placed at a store.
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
            View row = rows(agents).getChildAt(0); // as the screen lays it out, for the touch below
            assertEquals("13900000101_李四", ((TextView) row.findViewById(R.id.tv_mchtName)).getText().toString());
        }
        App.touch(rows(agents).getChildAt(0).findViewById(R.id.ll_item));
        DeviceProcessActivity process = (DeviceProcessActivity) App.follow(agents);
        assertEquals("李四", ((TextView) process.findViewById(R.id.tv_agentName)).getText().toString());
        assertTrue(process.findViewById(R.id.et_startDevice).isShown());

        // 选择设备 swaps the range fields for the picker's row; the 输入SN tab stays to swap back
        App.touch(process, R.id.tv_select_sn);
        assertFalse(process.findViewById(R.id.et_startDevice).isShown());
        assertTrue(process.findViewById(R.id.tv_input_sn).isShown());
        App.touch(process, R.id.ll_select);
        Intent pick = shadowOf(process).getNextStartedActivity();
        SelectDeviceListActivity devices = App.start(pick, SelectDeviceListActivity.class);
        assertEquals("全选", ((TextView) devices.findViewById(R.id.cb)).getText().toString());
        assertEquals("已选择0台", ((TextView) devices.findViewById(R.id.tv_canfenpei)).getText().toString());
        // the hidden notice lies over the list: its rows start right under 全选 and reach down to tv_waring
        assertEquals(DealsScreens.top(devices.findViewById(R.id.tv_waring)), DealsScreens.top(rows(devices)) + rows(devices).getHeight());
        assertEquals(DealsScreens.top(devices.findViewById(R.id.cb)) + devices.findViewById(R.id.cb).getHeight(), DealsScreens.top(rows(devices).getChildAt(0)));
        assertWarns(devices, "提示最多可分配终端100台");
        App.touch(device(devices, "CD0000000002"));
        devices.findViewById(R.id.tv_right).performClick();
        Intent picked = shadowOf(devices).getResultIntent();
        assertEquals("CD0000000002", picked.getStringExtra("sninfo"));
        shadowOf(process).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("已选择1台", ((TextView) process.findViewById(R.id.tv_selectDevice)).getText().toString());

        App.touch(process, R.id.tv_input_sn);
        for (int field : new int[] {R.id.et_startDevice, R.id.et_endDevice, R.id.et_deviceNum}) {
            assertTrue(process.findViewById(field).isShown());
        }
        assertFalse(process.findViewById(R.id.ll_select).isShown());
        App.touch(process, R.id.tv_select_sn);
        App.touch(process, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().contains("分配成功"));

        // 设备撤回 of the same sub-agent lists what it now holds
        TerminalMerchListActivity recall = (TerminalMerchListActivity) TerminalOpeningHome.tile(home, R.id.rc_powerBank, "设备撤回");
        ((EditText) recall.findViewById(R.id.et_merchant_name)).setText("李四");
        settle();
        App.touch(rows(recall).getChildAt(0).findViewById(R.id.ll_item));
        DeviceProcessActivity withdraw = (DeviceProcessActivity) App.follow(recall);
        App.touch(withdraw, R.id.tv_select_sn);
        App.touch(withdraw, R.id.ll_select);
        SelectDeviceListActivity held = (SelectDeviceListActivity) App.follow(withdraw);
        device(held, "CD0000000002");
        assertWarns(held, "提示最多可撤销终端100台");
    }

    /** 设备列表 reads its cap at the foot, and at 320x470 its list, the cap and 完成 all show. */
    private static void assertWarns(SelectDeviceListActivity devices, String cap) {
        TextView waring = devices.findViewById(R.id.tv_waring);
        assertEquals(cap, waring.getText().toString());
        assertTrue(rows(devices).getHeight() > 0 && waring.isShown() && devices.findViewById(R.id.tv_right).isShown());
        View window = devices.getWindow().getDecorView();
        assertTrue(DealsScreens.top(waring) + waring.getHeight() <= DealsScreens.top(window) + window.getHeight());
    }

    /** The picker's row of the device with the serial number, or fails. */
    private static View device(SelectDeviceListActivity devices, String serialNum) {
        View row = row(devices, R.id.tv_sn, serialNum);
        assertNotNull("no " + serialNum + " in the list", row);
        return row;
    }

    /** The row of the screen's list whose view with the id ends with the text, or null. */
    private static View row(Activity screen, int textId, String text) {
        for (int i = 0; i < rows(screen).getChildCount(); i++) {
            View row = rows(screen).getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().endsWith(text)) {
                return row;
            }
        }
        return null;
    }

    /** Picks the device in 铺货's picker by a touch on its row and hands it back to the form. */
    private static void pickDevice(Activity place, String serialNum) {
        App.touch(place, R.id.tv_deviceSn);
        Intent pick = shadowOf(place).getNextStartedActivity();
        AssignableTermSnListActivity devices = App.start(pick, AssignableTermSnListActivity.class);
        App.touch(row(devices, R.id.tv_serialNum, serialNum).findViewById(R.id.ll_item));
        shadowOf(place).receiveResult(pick, Activity.RESULT_OK, shadowOf(devices).getResultIntent());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void placedDeviceShowsItsStoreAndLeavesThePicker() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        DistributionGoodsActivity place = (DistributionGoodsActivity) TerminalOpeningHome.tile(home, R.id.rc_powerBank, "铺货");
        App.touch(place, R.id.tv_selectMerch);
        App.clickDialog("确定"); // the agent's store 好邻居便利店
        pickDevice(place, "CD0000000001");
        App.touch(place, R.id.btn_submit);
        assertTrue(App.dialogText(), App.dialogText().startsWith("铺货成功"));

        // placed, it leaves the picker, and 撤机 and 设备查询 by the store's name show it at the store
        Activity again = TerminalOpeningHome.tile(home, R.id.rc_powerBank, "铺货");
        App.touch(again, R.id.tv_deviceSn);
        assertNull(row(App.follow(again), R.id.tv_serialNum, "CD0000000001"));
        Activity weaning = TerminalOpeningHome.tile(home, R.id.rc_powerBank, "撤机");
        settle();
        assertEquals("好邻居便利店", ((TextView) row(weaning, R.id.tv_deviceSn, "CD0000000001").findViewById(R.id.tv_merchName)).getText().toString());
        Activity form = TerminalOpeningHome.tile(home, R.id.rc_powerBank, "设备查询");
        ((EditText) form.findViewById(R.id.et_shopName)).setText("好邻居");
        App.touch(form, R.id.btn_search);
        Activity found = App.follow(form);
        assertEquals("好邻居便利店", ((TextView) row(found, R.id.tv_deviceNumber, "CD0000000001").findViewById(R.id.tv_storeName)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void newStoreTakesTheDeviceItIsGiven() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        DistributionGoodsActivity place = newStore(home, "CD0000000003", "老街书屋", "槐树胡同8号");
        App.touch(place, R.id.cb_longTerm);
        assertEquals("长期营业", ticked(place, R.id.cb_longTerm));
        App.touch(place, R.id.cb_longTerm); // open from 07:40 to 21:50 instead
        App.touch(place, R.id.tv_openingHoursStart);
        pickTime(7, 40);
        App.touch(place, R.id.tv_openingHoursEnd);
        pickTime(21, 50);
        App.touch(place, R.id.rb_thirtyMinute);
        assertEquals("30分钟", ticked(place, R.id.rb_thirtyMinute));
        App.touch(place, R.id.rb_sixtyMinute);
        assertEquals("60分钟", ticked(place, R.id.rb_sixtyMinute));
        assertEquals("not ticked", ticked(place, R.id.rb_thirtyMinute));
        send(place, "钱七", "13900000466");

        Activity weaning = TerminalOpeningHome.tile(home, R.id.rc_powerBank, "撤机");
        settle();
        MerchantSettleScreens.scan(weaning, R.id.iv_scan, "CD0000000003"); // the device by its scan button
        settle();
        assertEquals(1, DealsScreens.rows(weaning, R.id.rv));
        assertEquals("老街书屋", ((TextView) row(weaning, R.id.tv_deviceSn, "CD0000000003").findViewById(R.id.tv_merchName)).getText().toString());
        // 商户查询 and its detail show the store's hours, both ends, and the detail its door photo
        assertTrue(App.showsPicture(storeDetail(home, "老街书屋", "07:40-21:50").findViewById(R.id.iv_doorPhoto)));

        // a store open all day sends no hours, and reads 长期营业 there
        DistributionGoodsActivity allDay = newStore(home, "CD0000000005", "河畔茶社", "柳岸街3号");
        App.touch(allDay, R.id.cb_longTerm);
        App.touch(allDay, R.id.rb_sixtyMinute);
        send(allDay, "孙八", "13900000477");
        storeDetail(home, "河畔茶社", "长期营业");
    }

    /** Opens 铺货 and fills, by touch, a new store's device, name, address, category and door photo. */
    private static DistributionGoodsActivity newStore(TabHomeActivity home, String device, String name, String street) throws Exception {
        DistributionGoodsActivity place = (DistributionGoodsActivity) TerminalOpeningHome.tile(home, R.id.rc_powerBank, "铺货");
        pickDevice(place, device);
        ((EditText) place.findViewById(R.id.et_merchantName)).setText(name);
        App.touch(place, R.id.tv_merchantAddress);
        MerchantSettleScreens.pickPath(place, R.id.rv, 0, 0, 0);
        ((EditText) place.findViewById(R.id.et_merchantAddressDetail)).setText(street);
        App.touch(place, R.id.tv_industryCategory);
        MerchantSettleScreens.pickPath(place, R.id.rv, 0, 0);
        MerchantSettleScreens.photo(place, R.id.iv_doorPhoto);
        return place;
    }

    /** Fills 铺货's fees, contact and profit, sends the form and sees it placed. */
    private static void send(Activity place, String contact, String phone) {
        String[] form = {"3", "25", contact, phone, "0.2"};
        int[] fields = {R.id.et_billingSetting, R.id.et_billingCaps, R.id.et_contactName, R.id.et_contactPhone, R.id.et_profitScale};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) place.findViewById(fields[i])).setText(form[i]);
        }
        App.touch(place, R.id.tv_setProfitType);
        App.clickDialog("确定");
        System.setProperty("shoufubao.location", "39.9163,116.3972,北京市,北京市,东城区,010,110101,北京市东城区景山前街4号");
        try {
            App.touch(place, R.id.btn_submit);
        } finally {
            System.clearProperty("shoufubao.location");
        }
        assertTrue(App.dialogText(), App.dialogText().startsWith("铺货成功"));
    }

    /** Finds the store by its name in 商户查询, whose row and detail read the hours; the detail. */
    private static Activity storeDetail(TabHomeActivity home, String name, String hours) throws Exception {
        PowerBankMerchQueryActivity merchants = (PowerBankMerchQueryActivity) TerminalOpeningHome.tile(home, R.id.rc_powerBank, "商户查询");
        ((EditText) merchants.findViewById(R.id.et_merchant_name)).setText(name);
        settle();
        View store = rows(merchants).getChildAt(0);
        assertEquals(hours, ((TextView) store.findViewById(R.id.tv_openingHours)).getText().toString());
        App.touch(store.findViewById(R.id.ll_mchDetail));
        Activity detail = App.follow(merchants);
        assertEquals(hours, ((TextView) detail.findViewById(R.id.tv_openingHours)).getText().toString());
        return detail;
    }

    /** Sets the time picker shown last to the hour and minute and confirms it. */
    private static void pickTime(int hour, int minute) {
        ViewGroup wheels = (ViewGroup) MerchantSettleScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(hour);
        ((NumberPicker) wheels.getChildAt(1)).setValue(minute);
        App.clickDialog("确定");
    }

    /** The words of the check box or radio button, if it is ticked. */
    private static String ticked(Activity form, int id) {
        CompoundButton box = form.findViewById(id);
        return box.isChecked() ? box.getText().toString() : "not ticked";
    }

    @Test
    public void devicesGivenOutBetweenThePickedDaysAreFound() throws Exception {
        DeviceQueryConditionActivity form = (DeviceQueryConditionActivity) TerminalOpeningHome.tile(TerminalOpeningHome.home("03"), R.id.rc_powerBank, "设备查询");
        App.touch(form, R.id.rl_start_time);
        App.pickDate(2023, 5, 20);
        App.touch(form, R.id.rl_end_time);
        App.pickDate(2023, 6, 10);
        assertEquals("2023-06-10", ((TextView) form.findViewById(R.id.tv_end_date)).getText().toString());
        App.click(form, R.id.btn_search);
        PowerBankDeviceQueryListActivity found = (PowerBankDeviceQueryListActivity) App.follow(form);
        assertEquals(1, rows(found).getAdapter().getItemCount());
        assertEquals("CD0000000004", ((TextView) rows(found).getChildAt(0).findViewById(R.id.tv_deviceNumber)).getText().toString());
    }

    @Test
    public void merchantRowOpensItsDetail() throws Exception {
        PowerBankMerchQueryActivity merchants = (PowerBankMerchQueryActivity) TerminalOpeningHome.tile(TerminalOpeningHome.home("03"), R.id.rc_powerBank, "商户查询");
        ((EditText) merchants.findViewById(R.id.et_merchant_name)).setText("邻居");
        settle();
        App.touch(rows(merchants).getChildAt(0).findViewById(R.id.ll_mchDetail));
        PowerBankMerchDetailActivity detail = (PowerBankMerchDetailActivity) App.follow(merchants);
        assertEquals("好邻居便利店", ((TextView) detail.findViewById(R.id.tv_merchantName)).getText().toString());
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

    /** 铺货's device picker lists the agent's unplaced devices twenty a page: a scroll to the end loads the rest. */
    @Test
    public void theDevicePickerLoadsItsNextPage() throws Exception {
        Activity place = TerminalOpeningHome.tile(TerminalOpeningHome.home("03"), R.id.rc_powerBank, "铺货");
        App.touch(place, R.id.tv_deviceSn);
        Activity devices = App.follow(place);
        assertEquals(20, DealsScreens.rows(devices, R.id.rv));
        rows(devices).scrollToPosition(20); // to the end, as a user scrolls
        App.idle();
        View last = DealsScreens.row(devices, R.id.rv, DealsScreens.rows(devices, R.id.rv) - 1);
        assertEquals("CD0000000026", ((TextView) last.findViewById(R.id.tv_serialNum)).getText().toString());
    }
}
