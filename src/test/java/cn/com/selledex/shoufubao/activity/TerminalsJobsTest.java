/*
 * Drives the terminal screens an agent uses: import, rates, unbinding, distribution and
 * withdrawal, purchase orders, management, statistics and service types. Screens are reached from
 * the home menu (fromHome), the 展业 tab (fromOpenTab), or App.start directly, mostly as role "03"
 * and in places as "17". Every tap goes through tap, which moves the Robolectric clock 2 s ahead
 * so no screen takes a tap for a repeat. Lists are read with row, which lays a RecyclerView out at
 * 1080x1920 first. Debounced searches need settle. The static hours counter is shared by all tests
 * and pushes the clock further for each one.
 */
package cn.com.selledex.shoufubao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.TermianlListNewActivity;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.TerminalFenpeiActivity;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei.TermianlFenpeiFirstNewActivity;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei.TermianlFenpeiSecondNewActivity;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei.TerminalFenpeiNewActivity;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei.TerminalWithdrawNewActivity;
import cn.com.selledex.shoufubao.activity.TerminalInfo.TerminalInfoActivity;
import cn.com.selledex.shoufubao.activity.TerminalInfo.TerminalPushActivity;
import cn.com.selledex.shoufubao.activity.TerminalRate.TerminalRateListActivity;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.views.LineView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The terminals part's jobs, through its screens as the app opens them, against the server
 * stand-in: terminal information, distribution, rates, and applying for and managing terminals.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalsJobsTest {

    /** Hours the clock has gone on by, so that no test's taps look like a repeat of another's. */
    private static long hours;

    /**
     * Runs once, before the first test.
     */
    @BeforeClass
    public static void server() {
        App.server();
    }

    @Before
    public void laterClock() {
        // hours grows by 10 before each advance, so the first test moves the clock 10 h, the
        // second 20 h, the third 30 h and so on.
        ShadowSystemClock.advanceBy(Duration.ofHours(hours += 10));
    }

    @Test
    public void terminalInformationImportsATerminal() throws Exception {
        // Import needs a policy from the list dialog and the brand dialog confirmed at its
        // default. The model field then reads A8.
        Activity push = fromHome("终端导入");
        tap(push, R.id.line_terminal_policyType);
        choose("标准政策");
        tap(((LineView) push.findViewById(R.id.line_terminal_push_brand)).getRightLayout());
        App.clickDialog("确定");
        assertEquals("A8", ((LineView) push.findViewById(R.id.line_terminal_push_model)).getRightTextView().getText().toString());
        type(push, R.id.et_scan, "TS00000009");
        tap(push, R.id.btn_confirm);
        assertTrue(App.dialogText(), App.dialogText().contains("导入成功"));

        // the imported terminal has its rates and the service type of the agent's terminals
        Activity rates = fromHome("终端费率");
        // Same start and end SN, so the rates search covers that single terminal.
        type(rates, R.id.et_start_serial, "TS00000009");
        type(rates, R.id.et_end_serial, "TS00000009");
        tap(rates, R.id.iv_search);
        assertEquals("TS00000009", text(row(rates, R.id.rv, 0), R.id.tv_sn));
        assertEquals("品牌：联迪", text(row(rates, R.id.rv, 0), R.id.tv_brand));
        Activity set = fromHome("服务类型设置");
        tap(set, R.id.tv_right);
        Activity terminals = App.follow(set);
        type(terminals, R.id.et_search, "TS00000001");
        // Reads the service type of the seeded TS00000001 first. The imported terminal must show
        // that same type.
        String seeded = text(row(terminals, R.id.rcv_list, 0), R.id.tv_service_type);
        type(terminals, R.id.et_search, "TS00000009");
        assertEquals("A8 — TS00000009", text(row(terminals, R.id.rcv_list, 0), R.id.tv_select_name));
        assertEquals(seeded, text(row(terminals, R.id.rcv_list, 0), R.id.tv_service_type));
    }

    @Test
    public void idleTerminalsUnbindFreesTheMerchantsTerminalWhereverItShows() throws Exception {
        Activity idle = fromHome("终端解绑");
        // The unbind list is searched first by merchant number, then by name. settle lets each
        // debounced search answer before row 0 is read.
        type(idle, R.id.et_merchant_name, "M0000000107");
        settle();
        assertEquals("TS00000007", text(row(idle, R.id.rv, 0), R.id.tv_sn));
        type(idle, R.id.et_merchant_name, "周十二");
        settle();
        assertEquals("TS00000007", text(row(idle, R.id.rv, 0), R.id.tv_sn));
        assertEquals("TS00000007", text(managed("M0000000107"), R.id.tv_deviceCd));
        tap(row(idle, R.id.rv, 0).findViewById(R.id.tv_unbind));
        App.clickDialog("确定");
        // Confirming the unbind leaves the list empty for that search.
        assertEquals("暂无数据", text(idle, R.id.tv_empty));

        // 终端管理, 终端费率 and 会员待办 show it free, and 会员待办 binds it again
        assertEquals("绑定", text(managed("M0000000107"), R.id.tv_bindstatus));
        assertEquals("当前查询1个终端SN", text(waitingForRates("TS00000007", "TS00000007"), R.id.tv_mount));
        Activity todo = TerminalOpeningHome.entry(home(), R.id.ll_hydb);
        type(todo, R.id.et_merchantName, "周十二");
        View again = toDo(todo, "周十二的小店");
        assertEquals("绑定终端", ((TextView) again).getText().toString());
        tap(again);
        Activity bind = App.follow(todo);
        type(bind, R.id.et_terminal_no, "TS00000007");
        tap(bind, R.id.btn_bind);
        assertTrue(App.dialogText(), App.dialogText().startsWith("绑定成功"));
    }

    @Test
    public void terminalInformationUnbindsTheMerchantsTerminalAndOpensTheBindingOfAnother() throws Exception {
        // Starts terminal information as role "17" instead of through a menu.
        TerminalInfoActivity info = App.start("17", TerminalInfoActivity.class);
        assertEquals("商户编号：M0000000017", text(info, R.id.num_terminal_info_merchant));
        assertEquals("LD00000017", text(info, R.id.sn_terminal_info_terminal_one));
        // its code card's 电签码 opens the card it holds
        tap(info, R.id.tv_electronicscord);
        // The 电签码 link starts a screen whose jhmUrl extra ends in the terminal's code path.
        assertTrue(App.follow(info).getIntent().getStringExtra("jhmUrl").endsWith("/qr/JH00000017"));
        assertEquals("解绑终端", text(info, R.id.btn_terminal_info_terminal_one));
        tap(info, R.id.btn_terminal_info_terminal_one);
        Activity unbind = App.follow(info);
        tap(unbind, R.id.btn_confirm);
        assertTrue(App.dialogText(), App.dialogText().contains("解绑成功"));

        Thread.sleep(600); // both terminal buttons share one throttle of 500 ms
        assertEquals("绑定终端", text(info, R.id.btn_terminal_info_terminal_two));
        tap(info, R.id.btn_terminal_info_terminal_two);
        Activity bind = App.follow(info);
        // The binding screen for the second terminal slot arrives with its terminal id filled in.
        // Confirming the brand dialog also fills the model.
        assertEquals("20000001", ((LineView) bind.findViewById(R.id.line_terminal_bind_termId)).getRightTextView().getText().toString());
        tap(((LineView) bind.findViewById(R.id.line_terminal_bind_brand)).getRightLayout());
        App.clickDialog("确定");
        assertEquals("联迪", ((LineView) bind.findViewById(R.id.line_terminal_bind_brand)).getRightTextView().getText().toString());
        assertEquals("A8", ((LineView) bind.findViewById(R.id.line_terminal_bind_model)).getRightTextView().getText().toString());
    }

    @Test
    public void distributionAllocatesAnSnRangeToAnAgentAndWithdrawsIt() throws Exception {
        TerminalFenpeiNewActivity agents = (TerminalFenpeiNewActivity) fromHome("终端分配");
        // Keeps the starting intent, so the same list can be started fresh later in the test.
        Intent intent = agents.getIntent();
        // Two agents before the filter. Typing "甲" leaves one.
        assertEquals(2, list(agents, R.id.rv).getAdapter().getItemCount());
        type(agents, R.id.et_merchant_name, "甲");
        assertEquals(1, list(agents, R.id.rv).getAdapter().getItemCount());
        tap(row(agents, R.id.rv, 0));
        TermianlFenpeiFirstNewActivity first = (TermianlFenpeiFirstNewActivity) App.follow(agents);
        // The start SN is typed in lower case against an upper-case end. The range still yields
        // the 3 terminals the second screen counts.
        type(first, R.id.et_merchant_sn_start, "ts00000001");
        type(first, R.id.et_merchant_sn_end, "TS00000003");
        type(first, R.id.et_select_merchant_mumber, "3");
        tap(first, R.id.btn_next);
        TermianlFenpeiSecondNewActivity second = (TermianlFenpeiSecondNewActivity) App.follow(first);
        assertEquals("3", text(second, R.id.tv_termial_mumber));
        tap(second, R.id.btn_fenpei);
        assertTrue(App.dialogText(), App.dialogText().contains("分配成功"));

        // A fresh agent list, started from the saved intent, for the second way of allocating.
        agents = App.start(intent, TerminalFenpeiNewActivity.class);
        tap(row(agents, R.id.rv, 0));
        first = (TermianlFenpeiFirstNewActivity) App.follow(agents);
        // tv_select_sn switches to picking terminals one by one, and ll_select opens the picker
        // list.
        tap(first, R.id.tv_select_sn);
        tap(first, R.id.ll_select);
        TermianlListNewActivity choice = (TermianlListNewActivity) App.follow(first);
        // The hidden empty notice shares its top with the list.
        assertEquals(choice.findViewById(R.id.tv_empty).getTop(), list(choice, R.id.rv).getTop());
        tap(row(choice, R.id.rv, 0));
        tap(row(choice, R.id.rv, 1));
        tap(choice, R.id.tv_right);
        // App.follow does not bring results back, so the picker's result intent is handed to the
        // first screen by hand, with request code 1.
        shadowOf(first).receiveResult(new Intent(first, TermianlListNewActivity.class), 1, shadowOf(choice).getResultIntent());
        App.idle();
        // Two rows were tapped, so the screen reads 已选择2台.
        assertEquals("已选择2台", text(first, R.id.tv_select_termial));
        tap(first, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().contains("分配成功"));

        // Withdrawal runs through the same range screens. The 5 terminals TS00000001 to TS00000005
        // come back from the first agent.
        TerminalWithdrawNewActivity withdraw = (TerminalWithdrawNewActivity) fromHome("终端撤回");
        tap(row(withdraw, R.id.rv, 0));
        Activity range = App.follow(withdraw);
        type(range, R.id.et_merchant_sn_start, "TS00000001");
        type(range, R.id.et_merchant_sn_end, "TS00000005");
        type(range, R.id.et_select_merchant_mumber, "5");
        tap(range, R.id.btn_next);
        Activity confirm = App.follow(range);
        assertEquals("5", text(confirm, R.id.tv_termial_mumber));
        tap(confirm, R.id.btn_fenpei);
        assertTrue(App.dialogText(), App.dialogText().contains("撤回成功"));
    }

    @Test
    public void distributionOfTheFirstFlowFindsAnAgentAndAllocatesTheTerminalsChosen() throws Exception {
        Activity search = App.start("03", TerminalFenpeiActivity.class);
        type(search, R.id.et_agent_name, "甲");
        tap(search, R.id.btn_search);
        Activity single = App.follow(search);
        // The search for "甲" leaves one agent.
        assertEquals(1, list(single, R.id.rv).getAdapter().getItemCount());
        // With no agent chosen, the dialog asks for a choice and must be dismissed before the row
        // tap.
        tap(single, R.id.btn_fenpei);
        assertTrue(App.dialogText(), App.dialogText().contains("请选择"));
        App.clickDialog("确定");
        tap(row(single, R.id.rv, 0));
        tap(single, R.id.btn_fenpei);
        Activity multi = App.follow(single);
        // ll_sn switches the multi screen to searching an SN range. Here the range is one
        // terminal, TS00000006.
        tap(multi, R.id.ll_sn);
        type(multi, R.id.et_start_serial, "TS00000006");
        type(multi, R.id.et_end_serial, "TS00000006");
        tap(multi, R.id.iv_search);
        assertEquals(1, list(multi, R.id.rv).getAdapter().getItemCount());
        assertEquals(multi.findViewById(R.id.tv_empty).getTop(), list(multi, R.id.rv).getTop());
        tap(row(multi, R.id.rv, 0));
        tap(multi, R.id.btn_fenpei);
        assertTrue(App.dialogText(), App.dialogText().contains("分配成功"));
        // After the allocation, the screen starts TerminalFenpeiActivity, the search it came from.
        assertEquals(TerminalFenpeiActivity.class.getName(), shadowOf(multi).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratesShowsATerminalsRatesSetsThemAndSetsARangeTogether() throws Exception {
        Activity rates = fromHome("终端费率");
        assertEquals(rates.findViewById(R.id.tv_empty).getTop(), list(rates, R.id.rv).getTop());
        assertEquals("TS00000001", text(row(rates, R.id.rv, 0), R.id.tv_sn));
        tap(row(rates, R.id.rv, 0).findViewById(R.id.tv_chakan));
        Activity detail = App.follow(rates);
        // The detail shows the debit rate as 0.55% with a 20 yuan cap.
        assertEquals("0.55% - 20元封顶", text(detail, R.id.tv_t1_jieji));

        tap(row(rates, R.id.rv, 0).findViewById(R.id.tv_set));
        Activity set = App.follow(rates);
        // The set screen opens with the current 0.55. After 0.58 is saved, a new detail shows
        // 0.58% with the same cap.
        assertEquals("0.55", text(set, R.id.et_first_1));
        type(set, R.id.et_first_1, "0.58");
        tap(set, R.id.btn_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("费率设置成功"));
        tap(row(rates, R.id.rv, 0).findViewById(R.id.tv_chakan));
        assertEquals("0.58% - 20元封顶", text(App.follow(rates), R.id.tv_t1_jieji));

        // TS00000001 to TS00000002 gives two waiting SNs. Both are chosen with rl_choose_all
        // before the commit.
        Activity batch2 = waitingForRates("TS00000001", "TS00000002");
        assertEquals(batch2.findViewById(R.id.tv_empty).getTop(), batch2.findViewById(R.id.rl_has_data).getTop());
        assertEquals("当前查询2个终端SN", text(batch2, R.id.tv_mount));
        tap(batch2, R.id.rl_choose_all);
        tap(batch2, R.id.btn_commit);
        Activity setBoth = App.follow(batch2);
        // The batch set screen opens at 0.58, the rate saved earlier in this test.
        assertEquals("0.58", text(setBoth, R.id.et_first_1));
        tap(setBoth, R.id.btn_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("费率设置成功"));
    }

    @Test
    public void ratesFilterByTheBindStateChosenInTheirList() throws Exception {
        Activity rates = fromHome("终端费率");
        int all = list(rates, R.id.rv).getAdapter().getItemCount();
        // tv_right opens the filter, ll_set gives the bind-state list, and 是 keeps the bound
        // terminals.
        App.touch(rates, R.id.tv_right);
        App.touch(rates, R.id.ll_set);
        choose("是");
        App.touch(rates, R.id.tv_comfirm_set);
        int bound = list(rates, R.id.rv).getAdapter().getItemCount();
        // The filter must keep some rows but not all. The message shows both counts when it fails.
        assertTrue(bound + " of " + all, bound > 0 && bound < all);
        for (int i = 0; i < bound; i++) {
            // No bound terminal's set button takes clicks.
            assertFalse(row(rates, R.id.rv, i).findViewById(R.id.tv_set).isClickable());
        }
    }

    @Test
    public void applyingForTerminalsOrdersThemAndAnOrderToShipIsSent() throws Exception {
        Activity apply = fromOpenTab(R.id.rc_promote, "终端采购");
        type(apply, R.id.et_num, "3");
        tap(apply, R.id.btn_apply);
        assertTrue(App.dialogText(), App.dialogText().contains("采购成功"));

        tap(apply, R.id.tv_right);
        Activity orders = App.follow(apply);
        tap(row(orders, R.id.rv, 0).findViewById(R.id.tv_switch));
        Activity order = App.follow(orders);
        // The first order's switch opens order 900001. An express company is confirmed at its
        // default and a number typed before sending.
        assertEquals("订单编号： 900001", text(order, R.id.tv_order_no));
        tap(order, R.id.tv_choose_express);
        App.clickDialog("确定");
        type(order, R.id.et_express_no, "YT0000000001");
        tap(order, R.id.btn_send);
        assertTrue(App.dialogText(), App.dialogText().contains("发货成功"));
    }

    @Test
    public void applyingForTerminalsTakesAClearedOrOverlongNumberWithoutClosing() throws Exception {
        Activity apply = fromOpenTab(R.id.rc_promote, "终端采购");
        // Clearing the count, then tapping plus and minus, must leave the field empty with the
        // screen still open.
        type(apply, R.id.et_num, "");
        App.touch(apply, R.id.tv_jia);
        App.touch(apply, R.id.tv_jian);
        assertEquals("", text(apply, R.id.et_num));
        // 12345678901 is greater than Integer.MAX_VALUE (2147483647). Applying with it must give
        // the 请输入合法数量 dialog.
        type(apply, R.id.et_num, "12345678901");
        App.touch(apply, R.id.btn_apply);
        assertTrue(App.dialogText(), App.dialogText().contains("请输入合法数量"));
    }

    @Test
    public void terminalManagementAndMemberToDosBindOneTerminalOfTheMerchantAndRatesFollowItsBinds() throws Exception {
        Activity push = fromHome("终端导入");
        tap(push, R.id.line_terminal_policyType);
        choose("标准政策");
        tap(((LineView) push.findViewById(R.id.line_terminal_push_brand)).getRightLayout());
        App.clickDialog("确定");
        type(push, R.id.et_scan, "TS00000061");
        tap(push, R.id.btn_confirm);
        // Right after import, the new SN waits for its rates.
        assertEquals("当前查询1个终端SN", text(waitingForRates("TS00000061", "TS00000061"), R.id.tv_mount));

        // bound in 会员待办, it is the terminal's machine in 终端管理 and waits for no rates
        Activity todo = TerminalOpeningHome.entry(home(), R.id.ll_hydb);
        tap(toDo(todo, "郑十一的小店"));
        Activity bind = App.follow(todo);
        type(bind, R.id.et_terminal_no, "TS00000061");
        tap(bind, R.id.btn_bind);
        assertTrue(App.dialogText(), App.dialogText().startsWith("绑定成功"));
        // Once bound through 会员待办, the SN no longer waits for rates.
        assertEquals("暂无数据", text(waitingForRates("TS00000061", "TS00000061"), R.id.tv_empty));
        Activity manage = fromOpenTab(R.id.rc_directMerchant, "终端管理");
        // Row 2 of 终端管理 is the merchant's terminal. After the bind, it shows the SN and offers 解绑.
        View terminal = row(manage, R.id.rv, 2);
        assertEquals("10000106", text(terminal, R.id.tv_termId));
        assertEquals("TS00000061", text(terminal, R.id.tv_deviceCd));
        assertEquals("解绑", text(terminal, R.id.tv_bindstatus));

        // unbound in 终端管理, it waits for its rates again; bound there, 会员待办 unbinds it
        tap(terminal.findViewById(R.id.rl_bind));
        Activity unbind = App.follow(manage);
        assertEquals("终端SN号：TS00000061", text(unbind, R.id.tv_serialNum));
        tap(unbind, R.id.tv_unbind);
        assertTrue(App.dialogText(), App.dialogText().contains("成功解绑"));
        assertEquals("当前查询1个终端SN", text(waitingForRates("TS00000061", "TS00000061"), R.id.tv_mount));
        // A fresh 终端管理 opens, and its row 2 binds the same SN through the picker. The SN then
        // stops waiting again.
        bindInPicker(row(fromOpenTab(R.id.rc_directMerchant, "终端管理"), R.id.rv, 2), "TS00000061");
        assertEquals("暂无数据", text(waitingForRates("TS00000061", "TS00000061"), R.id.tv_empty));
        todo = TerminalOpeningHome.entry(home(), R.id.ll_hydb);
        tap(toDo(todo, "郑十一的小店"));
        // With the terminal bound, 会员待办's first button opens a screen showing that SN.
        assertEquals("TS00000061", text(App.follow(todo), R.id.tv_sn));

        // a member does not get the terminal bound
        TerminalInfoActivity member = App.start("17", TerminalInfoActivity.class);
        // As member "17", binding the already bound SN in the second slot is refused with
        // 终端不存在或已绑定.
        tap(member, R.id.btn_terminal_info_terminal_two);
        Activity again = App.follow(member);
        type(again, R.id.et_sersn, "TS00000061");
        tap(again, R.id.btn_confirm);
        assertTrue(App.dialogText(), App.dialogText().contains("终端不存在或已绑定"));

        // a seeded terminal without trade is in stock; 终端管理 unbinds it, it leaves 终端解绑, and 终端管理 binds it again
        search("TS00000081", false);
        View freed = managed("M0000000108");
        tap(freed.findViewById(R.id.rl_bind));
        // freed's context is the 终端管理 screen, so the unbind screen is followed from it.
        tap(App.follow((Activity) freed.getContext()), R.id.tv_unbind);
        Activity idle = fromHome("终端解绑");
        type(idle, R.id.et_merchant_name, "冯十三");
        settle();
        // The freed terminal no longer shows in 终端解绑 under the merchant's name.
        assertEquals("暂无数据", text(idle, R.id.tv_empty));
        bindInPicker(managed("M0000000108"), "TS00000081");
        assertEquals("TS00000081", text(managed("M0000000108"), R.id.tv_deviceCd));
    }

    @Test
    public void searchStatisticsAndLaidInTerminalsShowTheAgentsTerminals() throws Exception {
        // The counts are taken before anything is imported. count turns a missing row into 0.
        int direct = count(statistics("示例代理商", false));
        int below = count(statistics("下级代理甲", true));
        View all = statistics("下级代理甲", false);
        // In both views of 终端统计, 下级代理甲 counts the same number of terminals, and it has one
        // activated.
        assertEquals(below, count(all));
        assertEquals("1", text(all, R.id.tv_activateCount));
        Activity push = fromHome("终端导入");
        tap(push, R.id.line_terminal_policyType);
        choose("标准政策");
        tap(((LineView) push.findViewById(R.id.line_terminal_push_brand)).getRightLayout());
        App.clickDialog("确定");
        // Two SNs are imported. Only TS00000042 is then allocated to the agent 甲.
        for (String sn : new String[] {"TS00000041", "TS00000042"}) {
            type(push, R.id.et_scan, sn);
            tap(push, R.id.btn_confirm);
            assertTrue(App.dialogText(), App.dialogText().contains("导入成功"));
        }
        TerminalFenpeiNewActivity agents = (TerminalFenpeiNewActivity) fromHome("终端分配");
        type(agents, R.id.et_merchant_name, "甲");
        tap(row(agents, R.id.rv, 0));
        Activity first = App.follow(agents);
        type(first, R.id.et_merchant_sn_start, "TS00000042");
        type(first, R.id.et_merchant_sn_end, "TS00000042");
        type(first, R.id.et_select_merchant_mumber, "1");
        tap(first, R.id.btn_next);
        tap(App.follow(first), R.id.btn_fenpei);
        assertTrue(App.dialogText(), App.dialogText().contains("分配成功"));

        View imported = search("TS00000041", false);
        assertEquals("联迪 A8", text(imported, R.id.tv_posBrand));
        // The SN kept by the agent reads 未出库. The allocated one reads 已出库 under the lower agent's
        // name.
        assertEquals("未出库", text(imported, R.id.tv_isUsed));
        View allocated = search("TS00000042", true);
        assertEquals("已出库", text(allocated, R.id.tv_isUsed));
        assertEquals("下级代理甲", text(allocated, R.id.tv_mercName));
        // Two terminals were imported, yet the agent's own total grows by one. The lower agent's
        // total also grows by one.
        assertEquals(direct + 1, count(statistics("示例代理商", false)));
        assertEquals(below + 1, count(statistics("下级代理甲", true)));

        Activity query = fromHome("入库确认");
        // TS00000031 to TS00000039 holds 2 terminals to lay in. Confirming all asks about those 2,
        // then a toast reports success.
        type(query, R.id.et_sn_start, "TS00000031");
        type(query, R.id.et_sn_end, "TS00000039");
        tap(query, R.id.btn_search);
        Activity laidIn = App.follow(query);
        assertEquals(2, list(laidIn, R.id.rv).getAdapter().getItemCount());
        tap(laidIn, R.id.tv_allConfirm);
        assertTrue(App.dialogText(), App.dialogText().contains("确认当前2台终端已入库"));
        App.clickDialog("确定");
        assertEquals("入库确认成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceTypesOfAnSnRangeAreChanged() throws Exception {
        Activity set = fromHome("服务类型设置");
        // Policy and service type come from popups, not dialogs, so choosePopup is used.
        tap(set, R.id.rl_terminal_policy);
        choosePopup("20Q4政策");
        tap(set, R.id.rl_service_type);
        choosePopup("高端");
        type(set, R.id.et_merchant_sn_start, "TS00000001");
        type(set, R.id.et_merchant_sn_end, "TS00000006");
        tap(set, R.id.tv_next);
        Activity open = App.follow(set);
        tap(open, R.id.ll_showterminal);
        Activity range = App.follow(open);
        // The range list starts at TS00000001, the start of the SN range.
        assertTrue(text(row(range, R.id.rcv_list, 0), R.id.tv_select_name).endsWith("TS00000001"));
        tap(open, R.id.ll_change_servicetype);
        choosePopup("综合");
        tap(open, R.id.btn_open);
        assertTrue(App.dialogText(), App.dialogText().contains("服务类型设置成功"));

        // A second tv_next on the range screen is refused with 请输入有效SN号段.
        tap(set, R.id.tv_next);
        assertTrue(App.dialogText(), App.dialogText().contains("请输入有效SN号段"));
        tap(set, R.id.tv_right);
        Activity terminals = App.follow(set);
        // A row name reads model, " — ", then SN, so index 1 of the split is the SN. It must now
        // show 综合.
        assertEquals("TS00000001", text(row(terminals, R.id.rcv_list, 0), R.id.tv_select_name).split(" — ")[1]);
        assertEquals("综合", text(row(terminals, R.id.rcv_list, 0), R.id.tv_service_type));
    }

    @Test
    public void terminalsThatCannotBeHandledAreRefused() throws Exception {
        TerminalPushActivity push = App.start("03", TerminalPushActivity.class);
        tap(push, R.id.line_terminal_policyType);
        choose("标准政策");
        tap(((LineView) push.findViewById(R.id.line_terminal_push_brand)).getRightLayout());
        App.clickDialog("确定");
        type(push, R.id.et_scan, "TS00000006");
        tap(push, R.id.btn_confirm);
        // An SN already imported is refused with 已存在.
        assertTrue(App.dialogText(), App.dialogText().contains("已存在"));

        // The agent list is started with flag "1". Row 1 is the agent used for the range with no
        // terminals.
        Intent intent = new Intent(push, TerminalFenpeiNewActivity.class).putExtra("flag", "1");
        TerminalFenpeiNewActivity agents = App.start(intent, TerminalFenpeiNewActivity.class);
        tap(row(agents, R.id.rv, 1));
        TermianlFenpeiFirstNewActivity first = (TermianlFenpeiFirstNewActivity) App.follow(agents);
        type(first, R.id.et_merchant_sn_start, "TS00000101");
        type(first, R.id.et_merchant_sn_end, "TS00000199");
        type(first, R.id.et_select_merchant_mumber, "9");
        tap(first, R.id.btn_next);
        // TS00000101 to TS00000199 has nothing to allocate, so the screen stops at a dialog.
        assertTrue(App.dialogText(), App.dialogText().contains("没有可以分配的终端"));

        TerminalRateListActivity rates = App.start(new Intent(push, TerminalRateListActivity.class), TerminalRateListActivity.class);
        tap(row(rates, R.id.rv, 3).findViewById(R.id.tv_set));
        // Row 3's set button starts no screen.
        assertNull(shadowOf(rates).getNextStartedActivity());
    }

    /** The row of the terminal in 终端查询's list, found by its SN (among the agents' below, or the agent's own). */
    private static View search(String sn, boolean ofAgentsBelow) throws InterruptedException {
        Activity search = fromHome("终端查询");
        if (ofAgentsBelow) {
            // lv_is_zhishu switches the search to the agents below once its dialog is confirmed.
            tap(search, R.id.lv_is_zhishu);
            App.clickDialog("确定");
            Thread.sleep(600); // the screen's taps share one throttle of 500 ms
        }
        type(search, R.id.et_sersn, sn);
        tap(search, R.id.btn_search);
        Activity found = App.follow(search);
        assertEquals(found.findViewById(R.id.tv_empty).getTop(), list(found, R.id.rv).getTop()); // the hidden notice lies over the rows
        // Row 0 must be the searched SN itself. The laid-out row is returned to the caller.
        assertEquals(sn, text(row(found, R.id.rv, 0), R.id.tv_serialNum));
        return row(found, R.id.rv, 0);
    }

    /** The merchant's terminal row in 终端管理, searched by its merchant number. */
    private static View managed(String merchant) {
        Activity manage = fromOpenTab(R.id.rc_directMerchant, "终端管理");
        // The search runs only when tv_search is tapped. Row 0 is the merchant's terminal.
        type(manage, R.id.et_search, merchant);
        tap(manage, R.id.tv_search);
        return row(manage, R.id.rv, 0);
    }

    /** Binds the SN, searched in the picker that the 终端管理 row's 绑定 opens. */
    private static void bindInPicker(View managed, String sn) {
        tap(managed.findViewById(R.id.rl_bind));
        // The row's context is the 终端管理 screen that started the picker, so follow reads from
        // there.
        Activity bind = App.follow((Activity) managed.getContext());
        type(bind, R.id.et_search, sn);
        tap(bind, R.id.tv_search);
        // Row 0 of the picker is the searched SN. Its bind asks for confirmation, then reports
        // 成功绑定.
        tap(row(bind, R.id.rv, 0).findViewById(R.id.tv_bind));
        App.clickDialog("确定");
        assertTrue(App.dialogText(), App.dialogText().contains("成功绑定"));
    }

    /** 终端费率's 批量设置 of the SN range, its list of the terminals that wait for their rates. */
    private static Activity waitingForRates(String start, String end) {
        Activity rates = fromHome("终端费率");
        tap(rates, R.id.btn_batch_set);
        Activity batch = App.follow(rates);
        // Brand and policy dialogs are confirmed at their defaults before the SN range is
        // searched. The screen returned is the one listing the waiting SNs.
        tap(batch, R.id.ll_brand);
        App.clickDialog("确定");
        tap(batch, R.id.ll_policyType);
        App.clickDialog("确定");
        type(batch, R.id.et_start_serial, start);
        type(batch, R.id.et_end_serial, end);
        tap(batch, R.id.btn_search);
        return App.follow(batch);
    }

    /** The first button of the member's row in 会员待办 (its search first let run). */
    private static View toDo(Activity todo, String shop) throws InterruptedException {
        // settle lets the name search typed by the caller answer before the rows are counted.
        settle();
        RecyclerView rows = list(todo, R.id.rv);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View member = row(todo, R.id.rv, i);
            if (shop.equals(text(member, R.id.tv_merchname))) {
                // Each member row holds a small list of buttons, rv_autoBtn. Its row 0's
                // tv_todoBtn is the first one.
                return row((RecyclerView) member.findViewById(R.id.rv_autoBtn), 0).findViewById(R.id.tv_todoBtn);
            }
        }
        // Fails when no row has that shop name.
        throw new AssertionError("no " + shop + " in 会员待办");
    }

    /** The row of the agent in 终端统计 (of all the terminals, or of the direct agents'), or null. */
    private static View statistics(String agent, boolean ofAgentsBelow) {
        App.signIn("03");
        // 终端统计 is opened from MoreActivity's ll_zdtj. rb1 switches it to the agents below.
        MoreActivity more = App.start(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class), MoreActivity.class);
        tap(more, R.id.ll_zdtj);
        Activity statistics = App.follow(more);
        if (ofAgentsBelow) {
            tap(statistics, R.id.rb1);
        }
        tap(statistics, R.id.btn_search);
        Activity counted = App.follow(statistics);
        // Scans every row of the counted list for the agent's name and returns null when no row
        // has it.
        for (int i = 0; i < list(counted, R.id.rv).getAdapter().getItemCount(); i++) {
            if (agent.equals(text(row(counted, R.id.rv, i), R.id.tv_accountName))) {
                return row(counted, R.id.rv, i);
            }
        }
        return null;
    }

    /** The number of terminals a row of 终端统计 counts. */
    private static int count(View row) {
        // A missing row counts 0. An agent absent before a change can therefore be compared with
        // +1 afterwards.
        return row == null ? 0 : Integer.parseInt(text(row, R.id.tv_allCount));
    }

    /** Signs the agent in, opens the home screen and taps the menu entry; the screen it opens. */
    private static Activity fromHome(String entry) {
        // Same lookup as TerminalOpeningHome.menu, but home here starts TabHomeActivity without
        // the isshowdialog extra.
        TabHomeActivity home = home();
        GridView menu = (GridView) home.findViewById(R.id.gv_home);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (entry.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
                return App.follow(home);
            }
        }
        throw new AssertionError("no " + entry + " in the home menu");
    }

    /** Signs the agent in and taps the entry of the home screen's 展业 tab; the screen it opens. */
    private static Activity fromOpenTab(int grid, String entry) {
        TabHomeActivity home = home();
        // Child 1 of the bottom bar is the 展业 tab.
        tap(((ViewGroup) home.findViewById(R.id.ll_bottom)).getChildAt(1));
        RecyclerView tiles = list(home, grid);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = row(home, grid, i);
            // row returns null for a position that the 1920 px layout does not reach. The first
            // TextView found in a tile is taken as its label.
            if (tile != null && find(tile, TextView.class) != null && entry.contentEquals(find(tile, TextView.class).getText())) {
                tap(tile);
                return App.follow(home);
            }
        }
        throw new AssertionError("no " + entry + " in the 展业 tab");
    }

    private static TabHomeActivity home() {
        // Signs in role "03" each time, so every entry starts from a new home screen.
        App.signIn("03");
        return App.start(new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class), TabHomeActivity.class);
    }

    /** Taps the view a while after the last tap (the screens drop a quick second tap). */
    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void tap(View view) {
        // Moves the Robolectric clock 2 s ahead before every click, then idles so the click's work
        // is handled.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        App.idle();
    }

    /** Chooses the item with the text in the choice popup showing, then confirms it. */
    private static void choosePopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_rate);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView builds a new view for each item only to read its text. The click goes to the
            // list with that item's position.
            View item = list.getAdapter().getView(i, null, list);
            if (text.contentEquals(find(item, TextView.class).getText())) {
                list.performItemClick(item, i, i);
                // The popup's choice counts only after btn_ok.
                tap(popup.getContentView().findViewById(R.id.btn_ok));
                return;
            }
        }
        throw new AssertionError("no " + text + " in the popup");
    }

    /** Chooses the item with the text in the list dialog showing. */
    private static void choose(String text) {
        // Checks every dialog shown so far, skipping any that is no longer showing or has no
        // ListView. Each item view is read as a TextView.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
            for (int i = 0; list != null && dialog.isShowing() && i < list.getAdapter().getCount(); i++) {
                View item = list.getAdapter().getView(i, null, list);
                if (text.contentEquals(((TextView) item).getText())) {
                    list.performItemClick(item, i, i);
                    App.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no list dialog with " + text);
    }

    /**
     * Depth-first: returns the view itself if it matches, else the first match among its children
     * in order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idles so anything the text change posted is handled before the next step.
        App.idle();
    }

    private static String text(Activity activity, int id) {
        // Looks the id up in the whole window through the decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** The row at the position, laid out. */
    private static View row(Activity activity, int id, int position) {
        return row(list(activity, id), position);
    }

    private static View row(RecyclerView rv, int position) {
        // The exact 1080x1920 measure and layout make the layout manager create row views.
        // findViewByPosition returns null for positions beyond that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Lets a debounced search run, then handles its answer. */
    private static void settle() throws InterruptedException {
        // Waits 400 ms of real time for a debounced search to fire, then idles so its answer is
        // shown.
        Thread.sleep(400);
        App.idle();
    }
}
