/*
 * Robolectric tests that drive the app's real screens from its home screen and check what the test
 * server's data makes them show. Each test starts again from TerminalOpeningHome.home or
 * DealsScreens.fromHome and moves on by clicking views. App.follow takes the screen that a click
 * started, cast to the expected class, so reaching the wrong screen fails with ClassCastException.
 * Dialogs are answered through App.clickDialog and App.dialogText, list dialogs through choose,
 * and App.idle runs pending main-thread work before views are read. The helpers at the end find
 * rows and texts as a user would see them: only visible views count, and lists are scrolled until
 * the text appears.
 */
package cn.com.selledex.shoufubao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.activity.AgentSearch.AgentPolicyManagerActivity;
import cn.com.selledex.shoufubao.activity.AgentSearch.AgentPolicyModifyActivity;
import cn.com.selledex.shoufubao.activity.AgentSearch.AgentSearchActivity;
import cn.com.selledex.shoufubao.activity.AgentSearch.AgentSearchListActivity;
import cn.com.selledex.shoufubao.activity.AgentTongji.AgentTongjiActivity;
import cn.com.selledex.shoufubao.activity.AgentTongji.AgentTongjiDetail;
import cn.com.selledex.shoufubao.activity.BVersion.BVersionRegionSetListActivity;
import cn.com.selledex.shoufubao.activity.BVersion.BVersionRegionSwitchActivity;
import cn.com.selledex.shoufubao.activity.ComServiceSet.ComServiceSNActivity;
import cn.com.selledex.shoufubao.activity.ComServiceSet.ComServiceSetActivity;
import cn.com.selledex.shoufubao.activity.ComServiceSet.ComServiceSetListActivity;
import cn.com.selledex.shoufubao.activity.ComServiceSet.ComServiceSetSnListActivity;
import cn.com.selledex.shoufubao.activity.CommomServerSet.CommServerSetHomeActivity;
import cn.com.selledex.shoufubao.activity.CommomServerSet.CommServerSetOpenOrCloseActivity;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.MerActivePolicyQuery.MerActivePolicyQueryActivity;
import cn.com.selledex.shoufubao.activity.MerActivePolicyQuery.MerActivityQueryActivity;
import cn.com.selledex.shoufubao.activity.MerActivePolicyQuery.MerQueryActivity;
import cn.com.selledex.shoufubao.activity.MerTransStandQuery.CountDownRemindActivity;
import cn.com.selledex.shoufubao.activity.MerchantRateModify.MerchantRateModifyActivity;
import cn.com.selledex.shoufubao.activity.MerchantRateModify.MerchantRateModifyListActivity;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.activity.MerTransStandQuery.MerTransStandQueryHomeActivity;
import cn.com.selledex.shoufubao.activity.MinePolicyActivity;
import cn.com.selledex.shoufubao.activity.MoreActivity;
import cn.com.selledex.shoufubao.activity.ServiceType.ServiceTypeListActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.activity.agentNewAdd.AgentNewAddListActivity2;
import cn.com.selledex.shoufubao.activity.communicationwithhold.CommunicationWithholdActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketActiveActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketActiveDetailActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketActiveDetailActivity1;
import cn.com.selledex.shoufubao.activity.marketSet.MarketGrantActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketModifyActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketSetActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketSubsidyActivity;
import cn.com.selledex.shoufubao.activity.newversion.RateModifyNewActivity;
import cn.com.selledex.shoufubao.activity.policyswitch.PolicySwitchActivity;
import cn.com.selledex.shoufubao.testing.App;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import standin.server.TestServer;

/**
 * The jobs of the agents part, each from the app's start (sign-in, home screen, its menu or tab,
 * then the screens as they start each other) against the server stand-in: agents and their
 * policies, market activities, merchant activation and transaction-standard queries, policies,
 * and service settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentsTest {

    static {
        // Runs once when the class is loaded, before any test method.
        App.server();
    }

    @Test
    public void agentsAreFoundDetailedGivenPoliciesCountedAndNewOnesGetTheirModule() {
        // home returns the home screen, from which menu and entry open the other screens.
        TabHomeActivity home = TerminalOpeningHome.home("03");
        MoreActivity more = (MoreActivity) TerminalOpeningHome.menu(home, "更多");
        App.click(more, R.id.ll_dlscx);
        AgentSearchActivity search = (AgentSearchActivity) App.follow(more);
        // Typing part of a name lists only the agents whose name contains it, which the two checks
        // below confirm.
        type(search, R.id.et_agent_name, "甲");
        App.click(search, R.id.btn_search);
        AgentSearchListActivity list = (AgentSearchListActivity) App.follow(search);
        assertTrue(shows(list, "下级代理甲"));
        assertFalse(shows(list, "下级代理乙"));

        assertEquals(0, list.findViewById(R.id.rv).getTop()); // the rows start right under the title bar: the hidden notice lies over them
        // The first laid-out row is kept and clicked again later, first to reach the policy
        // manager and then to reopen the detail.
        View row = ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0);
        row.findViewById(R.id.tv_detailinfo).performClick();
        MinePolicyActivity detail = (MinePolicyActivity) App.follow(list);
        // Before any policy is added, the detail lists the standard policy only.
        assertTrue(shows(detail, "标准政策"));
        assertFalse(shows(detail, "云小宝"));

        row.findViewById(R.id.tv_addpolicy).performClick();
        AgentPolicyManagerActivity manager = (AgentPolicyManagerActivity) App.follow(list);
        // find returns null when no visible text contains 添加, and assertNotNull turns that into a
        // clear failure.
        View add = find(manager.getWindow().getDecorView(), "添加");
        assertNotNull(add);
        add.performClick();
        AgentPolicyModifyActivity modify = (AgentPolicyModifyActivity) App.follow(manager);
        assertEquals("云小宝政策", text(modify, R.id.tv_policyName));
        type(modify, R.id.et_fenrun, "67");
        ((EditText) row(modify, R.id.rvq1, "标准类").findViewById(R.id.et_profitFee)).setText("0.57");
        App.click(modify, R.id.btn_commit);
        // Commit asks for confirmation, and the screen finishes only after 确定.
        App.clickDialog("确定");
        assertTrue(modify.isFinishing());
        // Back on the policy list the added policy can now be changed, not added, and 修改 shows what was saved
        manager.onResume();
        App.idle();
        assertFalse(shows(manager, "添加"));
        row(manager, R.id.rcv_list, "云小宝政策").findViewById(R.id.tv_update).performClick();
        AgentPolicyModifyActivity again = (AgentPolicyModifyActivity) App.follow(manager);
        // The saved share and fee come back from the server when the policy is reopened.
        assertEquals("67", text(again, R.id.et_fenrun));
        assertEquals("0.57", ((TextView) row(again, R.id.rvq1, "标准类").findViewById(R.id.et_profitFee)).getText().toString());
        // a fee left empty keeps the one saved before: 修改 reopens with it
        ((EditText) row(again, R.id.rvq1, "标准类").findViewById(R.id.et_profitFee)).setText("");
        App.click(again, R.id.btn_commit);
        App.clickDialog("确定");
        row(manager, R.id.rcv_list, "云小宝政策").findViewById(R.id.tv_update).performClick();
        AgentPolicyModifyActivity emptied = (AgentPolicyModifyActivity) App.follow(manager);
        assertEquals("0.57", ((TextView) row(emptied, R.id.rvq1, "标准类").findViewById(R.id.et_profitFee)).getText().toString());
        // and the agent's detail shows it with the share and fee given.
        row.findViewById(R.id.tv_detailinfo).performClick();
        // The row kept from the search list still opens the agent's detail, now with the added
        // policy.
        MinePolicyActivity added = (MinePolicyActivity) App.follow(list);
        find(added.getWindow().getDecorView(), "云小宝政策").performClick();
        // The share is shown as the typed 67 with a percent sign, and the fee line joins the class
        // name and the fee the same way.
        assertEquals("分润比例 67%", text(added, R.id.tv_fenrun));
        assertTrue(shows(added, "标准类 0.57%"));

        // Statistics open from the same More screen, which stays alive under the screens started
        // after it.
        App.click(more, R.id.ll_dlstj);
        AgentTongjiActivity tongji = (AgentTongjiActivity) App.follow(more);
        App.click(tongji, R.id.btn_search);
        AgentTongjiDetail counts = (AgentTongjiDetail) App.follow(tongji);
        // Each count field is checked against its own total from the server's agent data.
        assertEquals("2", text(counts, R.id.tv_zhishu_agent_amount));
        assertEquals("4", text(counts, R.id.tv_agent_amount));

        AgentNewAddListActivity2 newAgents = (AgentNewAddListActivity2) TerminalOpeningHome.menu(home, "代理商新增");
        App.click(newAgents, R.id.tv_fapiao_koulv);
        // choose picks the exact text 6% from the list dialog that the click opened.
        choose("6%");
        assertEquals("6%", text(newAgents, R.id.tv_fapiao_koulv));
        // Only Robolectric's simulated clock moves an hour ahead before the commit.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        App.click(newAgents, R.id.btn_commit);
        assertTrue(App.dialogText().contains("设置成功"));
    }

    @Test
    public void marketActivitiesAreChangedDetailedAndTheirSubsidyGrantedWithTheSmsCode() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        // The profit balance read on home before any grant is the baseline for both grant checks
        // below.
        BigDecimal balance = new BigDecimal(text(home, R.id.tv_fenyun_yue));
        MarketActiveActivity market = (MarketActiveActivity) TerminalOpeningHome.entry(home, R.id.ll_market_set);
        // The first agent already has settings, so its button opens the modify screen; the second
        // has none and opens the set screen.
        row(market, R.id.rv, "下级代理甲").findViewById(R.id.tv_setormodify).performClick();
        MarketModifyActivity modify = (MarketModifyActivity) App.follow(market);
        App.click(modify, R.id.tv_commit);
        // The dialog text is the assertion message, so a failure shows what the server answered.
        assertTrue(App.dialogText(), App.dialogText().contains("修改成功"));

        row(market, R.id.rv, "下级代理乙").findViewById(R.id.tv_setormodify).performClick();
        MarketSetActivity set = (MarketSetActivity) App.follow(market);
        App.click(set, R.id.tv_market_policy);
        choose("B档");
        // Start is tomorrow and end is the last day of the following month. Adding a month clamps
        // a day that is too large, for example the 31st becomes a 30-day month's 30th, and
        // getActualMaximum then sets the day to that month's end.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        String start = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        App.click(set, R.id.ll_start_time);
        // pickDate takes months from 1, while Calendar.MONTH counts from 0.
        App.pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH));
        App.click(set, R.id.ll_end_time);
        App.pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        App.click(set, R.id.tv_commit);
        App.clickDialog("确定");
        assertTrue(set.isFinishing());
        MarketActiveActivity again = (MarketActiveActivity) TerminalOpeningHome.entry(home, R.id.ll_market_set);
        View second = row(again, R.id.rv, "下级代理乙");
        // Once set, the second agent's button reads 修改 and its dates show as start—end, both in
        // yyyyMMdd.
        assertEquals("修改", ((TextView) second.findViewById(R.id.tv_setormodify)).getText().toString());
        assertEquals(start + "—" + new SimpleDateFormat("yyyyMMdd").format(day.getTime()),
                ((TextView) second.findViewById(R.id.tv_activedate)).getText().toString());

        MarketActiveDetailActivity details = (MarketActiveDetailActivity) TerminalOpeningHome.entry(home, R.id.ll_market_detail);
        row(details, R.id.rv, "下级代理甲").performClick();
        MarketActiveDetailActivity1 detail = (MarketActiveDetailActivity1) App.follow(details);
        // Before the grant, the detail shows the amount and the ungranted state.
        assertTrue(shows(detail, "10000.00"));
        assertTrue(shows(detail, "未发放"));

        MarketSubsidyActivity subsidy = (MarketSubsidyActivity) TerminalOpeningHome.entry(home, R.id.ll_market_subsidy);
        row(subsidy, R.id.rv, "下级代理甲").performClick();
        App.click(subsidy, R.id.btn_commit);
        MarketGrantActivity grant = (MarketGrantActivity) App.follow(subsidy);
        // The amount to grant is 5.00, and the balance shown equals the one read on home.
        assertEquals("5.00", text(grant, R.id.tv_grant_money));
        assertEquals(balance.toPlainString(), text(grant, R.id.tv_fenrun_zhye));
        // Requesting the SMS code needs a confirmation, and the code itself is then read back from
        // TestServer for App.AGENT.
        App.click(grant, R.id.btn_auth);
        App.clickDialog("确定");
        type(grant, R.id.et_yzm, TestServer.smsCode(App.AGENT));
        App.click(grant, R.id.tv_commit);
        assertTrue(App.dialogText().contains("发放成功"));
        // The details and subsidy screens are opened again from home, not reused, so they load the
        // new state.
        details = (MarketActiveDetailActivity) TerminalOpeningHome.entry(home, R.id.ll_market_detail);
        row(details, R.id.rv, "下级代理甲").performClick();
        detail = (MarketActiveDetailActivity1) App.follow(details);
        assertTrue(shows(detail, "已发放"));
        assertFalse(shows(detail, "未发放"));
        subsidy = (MarketSubsidyActivity) TerminalOpeningHome.entry(home, R.id.ll_market_subsidy);
        row(subsidy, R.id.rv, "下级代理乙").performClick();
        App.click(subsidy, R.id.btn_commit);
        grant = (MarketGrantActivity) App.follow(subsidy);
        // The next grant screen shows the baseline less the 5.00 just granted, so 100.00 would
        // become 95.00.
        assertEquals(balance.subtract(new BigDecimal("5.00")).toPlainString(), text(grant, R.id.tv_fenrun_zhye));
    }

    @Test
    public void marketDetailsGrantedFilterListsOnlyTheGrantedRows() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        MarketActiveDetailActivity details = (MarketActiveDetailActivity) TerminalOpeningHome.entry(home, R.id.ll_market_detail);
        App.touch(row(details, R.id.rv, "下级代理甲"));
        MarketActiveDetailActivity1 detail = (MarketActiveDetailActivity1) App.follow(details);
        // tv_right opens a filter popup. The newest window is searched for 已发放, and afterwards
        // tv_right shows the chosen filter.
        App.touch(detail, R.id.tv_right);
        App.touch(find(DealsScreens.newestWindow(), "已发放"));
        assertEquals("已发放", text(detail, R.id.tv_right));
        // a row is taller than the list at 320x470: each is scrolled to in turn
        ListView rows = detail.findViewById(R.id.rv);
        boolean listed = false;
        // Selecting each position in turn puts its row at child 0. Every row must read 已发放, and
        // listed records whether any row shows 6500.00.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            rows.setSelection(i);
            App.idle();
            assertEquals("已发放", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_subsidy_statu)).getText().toString());
            listed |= find(rows.getChildAt(0), "6500.00") != null;
        }
        // With an empty list the loop never runs and listed stays false, so the filter must list
        // at least one row.
        assertTrue(listed);
    }

    @Test
    public void marketGrantRefusesAWrongSmsCode() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        MarketSubsidyActivity subsidy = (MarketSubsidyActivity) TerminalOpeningHome.entry(home, R.id.ll_market_subsidy);
        row(subsidy, R.id.rv, "下级代理乙").performClick();
        App.click(subsidy, R.id.btn_commit);
        MarketGrantActivity grant = (MarketGrantActivity) App.follow(subsidy);
        // A code other than the one the server sent must be refused with 验证码不正确.
        type(grant, R.id.et_yzm, "000000");
        App.click(grant, R.id.tv_commit);
        assertTrue(App.dialogText().contains("验证码不正确"));
    }

    @Test
    public void merchantActivationAndCountDownQueriesShowTheAgentsMerchants() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        MerActivePolicyQueryActivity policy = (MerActivePolicyQueryActivity) TerminalOpeningHome.entry(home, R.id.ll_mer_active_query);
        App.click(policy, R.id.rl_mer_active);
        MerActivityQueryActivity menu = (MerActivityQueryActivity) App.follow(policy);
        App.click(menu, R.id.rl_2);
        MerQueryActivity query = (MerQueryActivity) App.follow(menu);
        // The counts are shown with the unit 台 appended.
        assertEquals("2台", text(query, R.id.tv_bindnum));
        assertEquals("1台", text(query, R.id.tv_dbnum));
        assertTrue(shows(query, "示例超市"));
        assertTrue(shows(query, "139****0201"));

        // The policy screen stays open under the menu screens, so its second entry can still be
        // clicked.
        App.click(policy, R.id.rl_mer_db);
        MerTransStandQueryHomeActivity stand = (MerTransStandQueryHomeActivity) App.follow(policy);
        App.click(stand, R.id.rl_1);
        CountDownRemindActivity remind = (CountDownRemindActivity) App.follow(stand);
        // settle waits out the list's search delay, here 1100 ms, before the rows are checked.
        settle(1100);
        assertTrue(shows(remind, "示例超市"));
        assertTrue(shows(remind, "45天"));
        // A merchant that the query should not list must be absent.
        assertFalse(shows(remind, "钱七的小店"));
    }

    @Test
    public void policiesShowAndATerminalSwitchesToTheChosenPolicy() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        ((LinearLayout) home.findViewById(R.id.ll_bottom)).getChildAt(3).performClick();
        App.idle();
        home.findViewById(R.id.comm_item_my_policy).performClick();
        MinePolicyActivity minePolicy = (MinePolicyActivity) App.follow(home);
        assertTrue(shows(minePolicy, "云小宝"));

        PolicySwitchActivity change = (PolicySwitchActivity) TerminalOpeningHome.menu(home, "政策切换");
        // The switch screen shows 标准政策 before any terminal number is typed.
        assertEquals("标准政策", text(change, R.id.tv_policy));
        type(change, R.id.et_sn, "LD00000101");
        App.click(change, R.id.btn_submit);
        assertTrue(App.dialogText().contains("政策切换成功"));
        // Once the success dialog is closed, the screen finishes itself.
        App.clickDialog("确定");
        assertTrue(change.isFinishing());
    }

    @Test
    public void policySwitchRefusesAnotherAgentsTerminal() {
        PolicySwitchActivity change = (PolicySwitchActivity) TerminalOpeningHome.menu(TerminalOpeningHome.home("03"), "政策切换");
        // A terminal number that the server does not tie to this agent is refused.
        type(change, R.id.et_sn, "LD99999999");
        App.click(change, R.id.btn_submit);
        assertTrue(App.dialogText().contains("该终端不存在或不属于您"));
    }

    @Test
    public void aMerchantsCodeCardBindTakesTheNextCardUntilNoneIsLeft() {
        Activity manager = DealsScreens.fromHome("03", "聚合码终端管理");
        type(manager, R.id.et_merchant_name, "河畔");
        // settle(400) after typing lets the name search run before the row is looked up.
        settle(400);
        row(manager, R.id.rv, "河畔花店").findViewById(R.id.tv_cordBind).performClick();
        Activity bind = App.follow(manager);
        // The tip counts the bound cards and the cards still allowed: 0 and 2 at first, then 1 and
        // 1 after one bind.
        assertEquals("已绑定码牌：0张 剩余绑定张数：2张", text(bind, R.id.tv_tip));
        type(bind, R.id.et_sn, "JHM202300000081");
        App.click(bind, R.id.btn_submit);
        App.clickDialog("确定");
        // one card left: the screen stays, shows the counts and takes the next card
        assertFalse(bind.isFinishing());
        assertEquals("已绑定码牌：1张 剩余绑定张数：1张", text(bind, R.id.tv_tip));
        assertEquals("", text(bind, R.id.et_sn));
        type(bind, R.id.et_sn, "JHM202300000082");
        type(bind, R.id.et_merchantname, "河畔花店二店");
        App.click(bind, R.id.tv_city);
        // pickPath takes index 0 at each of three levels of the region list, and tv_city then
        // shows the three names joined by commas.
        MerchantSettleScreens.pickPath(bind, R.id.rv, 0, 0, 0);
        assertEquals("浙江省,杭州市,西湖区", text(bind, R.id.tv_city));
        type(bind, R.id.et_detailaddress, "万泉河路2号");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        App.click(bind, R.id.btn_submit);
        // The confirmation comes first; then the success dialog is checked and closed, and the
        // screen finishes because no card is left to bind.
        App.clickDialog("确定");
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功"));
        App.clickDialog("确定");
        assertTrue(bind.isFinishing());
    }

    @Test
    public void serviceSettingsAreMadeForTheAgentsTerminals() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        CommServerSetHomeActivity common = (CommServerSetHomeActivity) TerminalOpeningHome.menu(home, "普通服务设置");
        // The first fragment's view holds the terminal range fields. Its button is clicked
        // directly, and idle lets the next screen start.
        View open = common.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) open.findViewById(R.id.et_merchant_sn_start)).setText("LD00000501");
        ((EditText) open.findViewById(R.id.et_merchant_sn_end)).setText("LD00000502");
        open.findViewById(R.id.btn_next).performClick();
        App.idle();
        CommServerSetOpenOrCloseActivity range = (CommServerSetOpenOrCloseActivity) App.follow(common);
        // The range LD00000501 to LD00000502 covers two terminals.
        assertEquals("2", text(range, R.id.tv_termial_mumber));
        App.click(range, R.id.btn_openorclose);
        assertTrue(App.dialogText().contains("设置成功"));

        ComServiceSetListActivity fees = (ComServiceSetListActivity) TerminalOpeningHome.menu(home, "通讯服务费");
        row(fees, R.id.rv, "LD00000601").findViewById(R.id.iv_sn).performClick();
        App.idle();
        // The row is looked up again after idle, because the list may have rebound its views after
        // the click.
        ImageView feeSwitch = row(fees, R.id.rv, "LD00000601").findViewById(R.id.iv_sn);
        // shadowOf on the drawable tells which resource it was made from, here the closed image.
        assertEquals(R.drawable.miaojie_closed, shadowOf(feeSwitch.getDrawable()).getCreatedFromResId());
        // After a row is toggled, the rl_operrate bar is visible.
        assertEquals(View.VISIBLE, fees.findViewById(R.id.rl_operrate).getVisibility());
        App.click(fees, R.id.btn_batch_set);
        ComServiceSNActivity snRange = (ComServiceSNActivity) App.follow(fees);
        type(snRange, R.id.et_merchant_sn_start, "LD00000601");
        type(snRange, R.id.et_merchant_sn_end, "LD00000602");
        App.click(snRange, R.id.rl_terminal_policy);
        choose("标准政策");
        App.click(snRange, R.id.tv_seedirectly);
        choose("否");
        App.click(snRange, R.id.tv_next);
        // screen is used rather than App.follow, because the range screen may first ask for
        // permissions.
        ComServiceSetSnListActivity sns = (ComServiceSetSnListActivity) screen(snRange);
        App.click(sns, R.id.rl_selectall);
        App.click(sns, R.id.btn_next);
        ComServiceSetActivity fee = (ComServiceSetActivity) screen(sns);
        assertEquals(View.VISIBLE, fee.findViewById(R.id.ll_can_modify).getVisibility());
        App.click(fee, R.id.tv_gettype);
        // The charge-cycle choices show in the latest popup window. Position 1 is picked and
        // confirmed, and the list later expects 按年收取 for these terminals.
        View cycles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) cycles.findViewById(R.id.lv_rate)).performItemClick(null, 1, 1);
        cycles.findViewById(R.id.btn_ok).performClick();
        type(fee, R.id.et_money, "100");
        type(fee, R.id.et_day, "30");
        type(fee, R.id.et_diymoney1, "1000");
        type(fee, R.id.et_diymoney2, "50000");
        App.click(fee, R.id.btn_next);
        App.clickDialog("确定");
        assertTrue(fee.isFinishing());
        fees = (ComServiceSetListActivity) TerminalOpeningHome.menu(home, "通讯服务费");
        // The batch setting also reaches LD00000602, which now shows 按年收取.
        assertEquals("按年收取", ((TextView) row(fees, R.id.rv, "LD00000602").findViewById(R.id.tv_getstyle)).getText().toString());

        ServiceTypeListActivity types = (ServiceTypeListActivity) TerminalOpeningHome.menu(home, "服务类型");
        RecyclerView typeList = types.findViewById(R.id.rcv_list);
        // Clicking the first type row shows a nested list in the second child, where 普通服务 is
        // picked.
        typeList.getChildAt(0).performClick();
        App.idle();
        row((RecyclerView) typeList.getChildAt(1).findViewById(R.id.rcv_list), "普通服务").performClick();
        App.idle();
        assertEquals("普通服务", ((TextView) typeList.getChildAt(0).findViewById(R.id.tv_select_name)).getText().toString());
        App.click(types, R.id.btn_submit);
        assertTrue(App.dialogText().contains("提交成功"));
        types = (ServiceTypeListActivity) TerminalOpeningHome.menu(home, "服务类型");
        typeList = types.findViewById(R.id.rcv_list);
        // Reopened from home, the screen still shows the chosen type, so the server saved it.
        assertEquals("普通服务", ((TextView) typeList.getChildAt(0).findViewById(R.id.tv_select_name)).getText().toString());

        BVersionRegionSetListActivity bVersion = (BVersionRegionSetListActivity) TerminalOpeningHome.entry(home, R.id.ll_bversion);
        assertTrue(shows(bVersion, "LD00000701"));
        // btn_batch_set_right is clicked before btn_batch_set, which then starts the range screen.
        App.click(bVersion, R.id.btn_batch_set_right);
        App.click(bVersion, R.id.btn_batch_set);
        BVersionRegionSwitchActivity close = (BVersionRegionSwitchActivity) App.follow(bVersion);
        type(close, R.id.et_merchant_sn_start, "LD00000701");
        type(close, R.id.et_merchant_sn_end, "LD00000702");
        App.click(close, R.id.btn_next);
        assertTrue(App.dialogText().contains("关闭成功"));

        MerchantRateModifyActivity rates = (MerchantRateModifyActivity) TerminalOpeningHome.menu(home, "费率变更");
        type(rates, R.id.et_merchant_no, "M0000000101");
        App.click(rates, R.id.btn_search);
        MerchantRateModifyListActivity merchants = (MerchantRateModifyListActivity) App.follow(rates);
        row(merchants, R.id.rv, "M0000000101").performClick();
        RateModifyNewActivity rate = (RateModifyNewActivity) App.follow(merchants);
        App.click(rate, R.id.btn_commit);
        assertTrue(App.dialogText().contains("变更成功"));

        CommunicationWithholdActivity withhold = (CommunicationWithholdActivity) TerminalOpeningHome.menu(home, "通讯费代扣");
        // Only the first withhold row is checked; confirming 确认开通 marks it 已完成.
        View row = ((RecyclerView) withhold.findViewById(R.id.rv)).getChildAt(0);
        assertEquals("余额代扣", ((TextView) row.findViewById(R.id.tv_withhold_type)).getText().toString());
        row.findViewById(R.id.tv_status).performClick();
        App.idle();
        App.clickDialog("确认开通");
        assertTrue(shows(withhold, "已完成"));
    }

    /** The screen that the activity started last, past the permission requests that it made on its start. */
    private static Activity screen(Activity from) {
        // Intents without a component, such as permission requests, are taken off the queue one at
        // a time. This stops when the next intent names a screen or the queue is empty.
        while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return App.follow(from);
    }

    /** The row of the list that shows the text, scrolled to as a user would. */
    private static View row(Activity activity, int listId, String text) {
        // The list must be a RecyclerView.
        return row((RecyclerView) activity.findViewById(listId), text);
    }

    private static View row(RecyclerView list, String text) {
        // Each position is scrolled to and the layout run, then every attached child is searched.
        // The first attached row containing the text wins, which may be a row above the one
        // scrolled to, and a longer text holding the wanted one also matches.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            App.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        // The test fails with the missing text named.
        throw new AssertionError("no row shows " + text);
    }

    /** Chooses the item with the text in the list dialog showing. */
    private static void choose(String text) {
        // getShownDialogs also keeps dialogs that were shown earlier, so only those still showing
        // are searched, and only the first ListView in each.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ListView list = dialog.isShowing() ? findList(dialog.getWindow().getDecorView()) : null;
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                // Each item is built with getView and cast to TextView, so item views must be
                // TextViews. The match is exact, unlike find's containment.
                if (text.contentEquals(((TextView) list.getAdapter().getView(i, null, list)).getText())) {
                    list.performItemClick(null, i, i);
                    App.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no list dialog with " + text);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Searches depth-first; for a view that is not a ViewGroup the loop does not run.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets a search box's debounce time pass, then handles the answers. */
    private static void settle(long millis) {
        try {
            // Sleeps on the real clock, not Robolectric's. An interrupt fails the test rather than
            // being lost, and idle then handles the answers.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        App.idle();
    }

    private static String text(Activity activity, int id) {
        // EditText is a TextView, so this reads typed fields too.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly without key events; TextWatchers on the field still run.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean shows(Activity activity, String text) {
        // idle runs first so that pending answers reach the screen before it is searched.
        App.idle();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The visible TextView whose text contains the text, or null. */
    private static View find(View view, String text) {
        // An invisible or gone view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Any TextView counts, including buttons and edit fields, and a text only needs to contain
        // the wanted one.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
