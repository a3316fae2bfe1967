/*
 * Walks the profit and withdrawal jobs of an agent (role 03) and a member (role 17) screen by
 * screen. Each step starts on the home screen, taps a tile or menu entry, and follows the started
 * screen with next. It then fills that screen with type and check and reads results with text, row
 * and shown. The screens drop repeated taps that come too quickly. To get past this, tap idles the
 * main looper 1.5 s before each click, waitOutThrottle and waitForSearch sleep in real time, and
 * the @Before step pushes the looper clock an hour further for each test. Dialogs are answered
 * with confirm, and a finished screen's result goes back to its caller with back. Lists are laid
 * out by hand in row before any row is read.
 */
package cn.com.selledex.shoufubao.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.ProfitQueryActivity;
import cn.com.selledex.shoufubao.activity.FenrunRijieDetail.FenRunRijieDetailAc3;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.TestServer;

/**
 * The jobs of the profit part from the app's start (the agent's home tab, its menu and its mine
 * tab) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitJobsTest {

    /**
     * Static, so the count grows across the test instances of one run and each test gets a larger
     * offset than every earlier one.
     */
    private static int testsRun;

    /**
     * The screens drop a click on a view clicked less than a second before (AntiShake keeps the
     * times for the whole run, while each test's clock starts again): each test starts an hour
     * after the one before.
     */
    @Before
    public void startLaterThanTheEarlierTestsClicks() {
        // Idles the main looper by testsRun hours: 1 h before the first test, 2 h before the
        // second, and so on. Clicks recorded in earlier tests therefore lie far more than a second
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(++testsRun));
    }

    @Test
    public void withdrawsFromTheMineTabAndFindsItInTheIncomeDetail() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        // The starting balance is kept so the home screen after the withdrawal can be checked
        // against it minus 100.
        BigDecimal balance = new BigDecimal(text(home, R.id.tv_fenyun_yue));
        tap(home, R.id.iv_tx);
        Activity first = next(home);
        tap(first, R.id.iv_right);
        // The 提现须知 screen is only read. waitOutThrottle then lets the next tap on the first screen
        // through.
        assertTrue(text(next(first), R.id.tv).startsWith("提现须知"));
        waitOutThrottle();
        tap(first, R.id.ll_cardinfo);
        // The card popup's list is measured and laid out by hand so that adapter position 1 has a
        // view holder to click.
        RecyclerView cards = (RecyclerView) popup().findViewById(R.id.lv_rate);
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 400);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("中国工商银行", text(first, R.id.tv_kaihuhang));
        waitOutThrottle();
        type(first, R.id.et_wihtdraw_money, "100");
        check(first, R.id.check_protocol);
        tap(first, R.id.btn_next);
        Activity second = next(first);
        // bill 10 (a tenth, under the 50 of open bills), fee (100 - 10) x 8% + 3
        assertEquals("10.0", text(second, R.id.tv_bill_money));
        // (100 − 10) × 0.08 = 7.2, and adding 3 gives 10.2.
        assertEquals("10.2", text(second, R.id.tv_shouxufei));
        tap(second, R.id.btn_countdown);
        // The code is taken from TestServer only after btn_countdown has asked for one.
        type(second, R.id.et_code, TestServer.smsCode("13800000003"));
        check(second, R.id.cb_agreement);
        tap(second, R.id.btn_next);
        // The success dialog is closed before next reads the screen the second step started.
        confirm("提现成功");
        TabHomeActivity after = (TabHomeActivity) next(second);
        // The expected text is the BigDecimal difference in plain form, so the screen must show
        // the new balance with the same scale as the balance read before.
        assertEquals(balance.subtract(new BigDecimal(100)).toPlainString(), text(after, R.id.tv_fenyun_yue));

        tap(after, R.id.comm_item_fenrun_detail);
        Activity detail = next(after);
        // etl_tx_record switches the detail to withdrawal records, and the newest withdrawal is
        // expected at row 0.
        tap(detail, R.id.etl_tx_record);
        View withdrawal = row(detail, R.id.rv, 0);
        assertEquals("-100.00", text(withdrawal, R.id.tv_feneun_money_tv));
        withdrawal.performClick();
        App.idle();
        Activity receipt = next(detail);
        assertEquals("交易处理中", text(receipt, R.id.tv_deal_status));
        assertEquals("¥ 100.00", text(receipt, R.id.tv_wihtdraw_money));
        assertEquals("¥ 10.20", text(receipt, R.id.tv_shouxufei));
        // Received money is 100 − 10 bill − 10.20 fee = 79.80.
        assertEquals("¥ 79.80", text(receipt, R.id.tv_received_money));
    }

    @Test
    public void withdrawalsPayDownTheBillsTheyWithholdAndTheDetailNamesTheirKind() {
        // This test signs in with its own account under role 03 before starting the home screen,
        // because the bills traced below belong to that account.
        App.signIn("13800000035", App.PASSWORD, "03");
        TabHomeActivity home = App.start(new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class), TabHomeActivity.class);
        // 返现 200 withholds a tenth, 20, of the bills of 30 and 20
        Activity cashBack = withdraw(home, R.id.rb_fanxian, "200");
        // A tenth of 200 is 20, which is less than the 50 owed, so the full tenth is withheld.
        assertEquals("20.0", text(cashBack, R.id.tv_bill_money));
        TabHomeActivity after = submit(cashBack);

        tap(after, R.id.comm_zj_dls);
        Activity rise = next(after);
        type(rise, R.id.et_wihtdraw_money, "500");
        check(rise, R.id.check_protocol);
        tap(rise, R.id.btn_next);
        Activity confirm = next(rise);
        // a tenth is 50, but 30 is left of the bills
        assertEquals("30.00", text(confirm, R.id.tv_bill_money));
        tap(confirm, R.id.btn_countdown);
        type(confirm, R.id.et_code, TestServer.smsCode("13800000035"));
        check(confirm, R.id.cb_agreement);
        tap(confirm, R.id.btn_next);
        confirm("提现申请已提交");

        Activity profit = withdraw(after, R.id.rb_fenrun, "100");
        // Nothing is left of the bills, so a third withdrawal has 0 withheld.
        assertEquals("0.0", text(profit, R.id.tv_bill_money));
        after = submit(profit);
        tap(after, R.id.comm_item_fenrun_detail);
        Activity detail = next(after);
        tap(detail, R.id.etl_tx_record);
        // both are listed; made within one second, either may come first
        int top = text(row(detail, R.id.rv, 0), R.id.tv_feneun_money_tv).equals("-200.00") ? 0 : 1;
        // With top at 0 or 1, 1 − top is the other of the two rows.
        assertEquals("-100.00", text(row(detail, R.id.rv, 1 - top), R.id.tv_feneun_money_tv));
        View first = row(detail, R.id.rv, top);
        assertEquals("-200.00", text(first, R.id.tv_feneun_money_tv));
        first.performClick();
        App.idle();
        Activity receipt = next(detail);
        assertEquals("返现提现", text(receipt, R.id.tv_deal_name));
        // The label is read as the first child of the amount's parent row, to check that the row
        // names the amount 扣款金额.
        TextView billLabel = (TextView) ((ViewGroup) receipt.findViewById(R.id.tv_sendersAmount).getParent()).getChildAt(0);
        assertEquals("扣款金额", billLabel.getText().toString());
        // The receipt of the 200 返现 withdrawal shows the 20 withheld from it.
        assertEquals("¥ 20.00", text(receipt, R.id.tv_sendersAmount));
    }

    /** A point typed first, then one left alone in the amount: the screen stays and 下一步 asks for the amount. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aPointWithoutADigitInTheAmountAsksForTheAmount() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        tap(home, R.id.iv_tx);
        Activity first = next(home);
        EditText amount = first.findViewById(R.id.et_wihtdraw_money);
        amount.requestFocus();
        // Each key is sent as a down and an up event to the focused field, so the field's own key
        // handling applies as it would for typing, which setText would skip.
        for (int key : new int[] {KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_DEL}) {
            // the cursor put between the 5 and the point before the delete
            amount.setSelection(key == KeyEvent.KEYCODE_DEL ? 1 : amount.length());
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals(".", amount.getText().toString());
        App.touch(first, R.id.check_protocol);
        App.touch(first, R.id.btn_next);
        // The screen stays on the first step and refuses with this dialog.
        assertTrue(App.dialogText(), App.dialogText().contains("请输入金额"));
    }

    /** Opens 提现 from the mine tab and goes on to its second step with the kind and amount. */
    private static Activity withdraw(TabHomeActivity home, int kind, String amount) {
        tap(home, R.id.iv_tx);
        Activity first = next(home);
        // The radio button for the kind is checked before the amount is typed.
        check(first, kind);
        type(first, R.id.et_wihtdraw_money, amount);
        check(first, R.id.check_protocol);
        tap(first, R.id.btn_next);
        return next(first);
    }

    /** Confirms the withdrawal with the SMS code and returns the home screen it goes back to. */
    private static TabHomeActivity submit(Activity second) {
        tap(second, R.id.btn_countdown);
        // The account number comes from the signed-in user, so submit works for whichever account
        // opened the withdrawal.
        type(second, R.id.et_code, TestServer.smsCode(SfbApplication.mUser.getAccountNo()));
        check(second, R.id.cb_agreement);
        tap(second, R.id.btn_next);
        confirm("提现成功");
        return (TabHomeActivity) next(second);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void queriesTheProfitOfTheAgentsAndTheMonthsSummary() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        menu(home, "收益查询");
        Activity query = next(home);
        // the tabs are one line high: the dates and the list under them can be touched
        App.touch(query, R.id.rl_date_start);
        // App.pickDate answers the date dialog that the touch opened.
        App.pickDate(2024, 5, 10);
        App.touch(query, R.id.rl_date_end);
        App.pickDate(2024, 5, 11);
        // shown reads a row as laid out on the 320x470 screen and fails if none shows there. row,
        // by contrast, lays the list out at 480x4000.
        View agent = shown(query, R.id.rv, 0);
        assertEquals("下级代理甲", text(agent, R.id.tv_realName));
        assertEquals("20000.00", text(agent, R.id.tv_sAmtStr));
        // detailAgreesWith opens the row's detail and checks the row's figures against the sums of
        // the detail rows.
        Activity detail = detailAgreesWith(query, agent);
        assertEquals("60.00", text(detail, R.id.tv_fenrun_total));
        assertEquals("贷记卡", text(row(detail, R.id.rv_fenrundetail, 1), R.id.tv_cardClass));
        // rl_fzs switches the list to another set of agents, and the first one is checked the same
        // way.
        App.touch(query, R.id.rl_fzs);
        agent = shown(query, R.id.rv, 0);
        assertEquals("下级代理乙", text(agent, R.id.tv_realName));
        assertEquals("18.00", text(detailAgreesWith(query, agent), R.id.tv_fenrun_total));

        menu(home, "分润明细");
        Activity search = next(home);
        tap(search, R.id.tv_start_date);
        pickCalendar(2024, 5, 10);
        tap(search, R.id.tv_end_date);
        pickCalendar(2024, 5, 11);
        tap(search, R.id.btn_search);
        // Only row 0 of the result screen is read.
        assertEquals("分润金额：0.25", text(row(next(search), R.id.rv, 0), R.id.tv_fenrun_amount));

        tap(home, R.id.comm_item_profit_summary);
        Activity summary = next(home);
        tap(summary, R.id.tv_date);
        App.pickDate(2024, 5, 1);
        assertEquals("239.00", text(summary, R.id.tv_total));
        assertEquals("60.00", text(summary, R.id.tv_fenrun));
        tap(summary, R.id.rl_fenrun_derail);
        Activity days = next(summary);
        assertEquals("24.00", text(row(days, R.id.rv, 1), R.id.tv_sum));

        tap(home, R.id.comm_item_fenrun_detail);
        // The income screen is built through a controller rather than next, from the intent home
        // started, so pause and resume can be driven below.
        ActivityController<FenRunRijieDetailAc3> incomes = Robolectric.buildActivity(FenRunRijieDetailAc3.class,
                shadowOf(home).getNextStartedActivity()).setup();
        App.idle();
        tap(incomes.get(), R.id.tv_calendar);
        Activity time = next(incomes.get());
        tap(time, R.id.tv_start_date);
        App.pickDate(2024, 5, 10);
        tap(time, R.id.tv_end_date);
        App.pickDate(2024, 5, 11);
        tap(time, R.id.btn_ok);
        assertTrue(time.isFinishing());
        // The range picked on the time screen only shows once the income screen resumes, so pause
        // and resume take the place of coming back to it.
        incomes.pause().resume();
        App.idle();
        assertEquals("2024-05-10 - 2024-05-11", text(incomes.get(), R.id.tv_calendar));
        assertEquals("99.00", text(incomes.get().findViewById(R.id.el_fxsum), R.id.tv_top));
        row(incomes.get(), R.id.rv, 0).performClick();
        App.idle();
        Activity profit = next(incomes.get());
        assertEquals("交易分润", text(profit, R.id.tv_fenrundeal_name));
        // Row 0's detail names the deal kind and its total.
        assertEquals("¥12000.00", text(profit, R.id.tv_fenrun_deal_total));
    }

    @Test
    public void dispatchesARewardWithTheSmsCodeAndFindsItInTheRecords() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        tap(home, R.id.ll_reward_distribution);
        Activity dispatch = next(home);
        BigDecimal balance = new BigDecimal(text(dispatch, R.id.tv1));
        // The agent list is filled by a debounced search, so the wait comes before row 0 is read.
        waitForSearch();
        View agent = row(dispatch, R.id.rv, 0);
        ((EditText) agent.findViewById(R.id.et_reward_money)).setText("50");
        agent.findViewById(R.id.btn_confirm).performClick();
        App.idle();
        Activity code = next(dispatch);
        ((EditText) code.findViewById(R.id.et_code)).setText(TestServer.smsCode("13800000003"));
        App.idle();
        // The success dialog is found by the account number it names.
        confirm("13800000021");
        // The code screen closes once the reward is dispatched.
        assertTrue(code.isFinishing());

        dispatch.findViewById(R.id.tv_right).performClick();
        App.idle();
        Activity records = next(dispatch);
        waitForSearch();
        assertEquals("￥350.00", text(row(records, R.id.rv, 0), R.id.tv_totalAmt));
        row(records, R.id.rv, 0).findViewById(R.id.rl_more_detail).performClick();
        App.idle();
        Activity rewards = next(records);
        assertEquals("+￥50", text(row(rewards, R.id.rv, 0), R.id.tv_money));
        tap(home, R.id.ll_reward_distribution);
        // The dispatch screen, opened again, shows the balance lowered by 50. The search wait lets
        // its debounced query finish before the next steps.
        assertEquals(balance.subtract(new BigDecimal(50)).toPlainString(), text(next(home), R.id.tv1));
        waitForSearch();

        menu(home, "我的奖励");
        Activity mine = next(home);
        tap(mine, R.id.tv_start_date);
        pickCalendar(2024, 5, 1);
        tap(mine, R.id.tv_end_date);
        pickCalendar(2024, 5, 31);
        tap(mine, R.id.btn_search);
        assertEquals("600.00", text(next(mine), R.id.tv_customRewardAmt));
        // The same entry is searched again over a shorter range, which holds no reward, so the
        // result screen shows the 暂无奖励 dialog.
        menu(home, "我的奖励");
        Activity fortnight = next(home);
        tap(fortnight, R.id.tv_start_date);
        pickCalendar(2024, 5, 1);
        tap(fortnight, R.id.tv_end_date);
        pickCalendar(2024, 5, 15);
        tap(fortnight, R.id.btn_search);
        next(fortnight);
        assertTrue(App.dialogText(), App.dialogText().contains("暂无奖励"));

        menu(home, "无奖励查询");
        Activity noReward = next(home);
        type(noReward, R.id.et_merNo, "M0000000102");
        tap(noReward, R.id.btn_select);
        assertEquals("交易不足", text(row(next(noReward), R.id.rv, 0), R.id.tv_awardStatusName));
    }

    @Test
    public void queriesMergedBalancesAndReceiptsAndSwitchesAMerchant() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        tap(home, R.id.comm_item_merge_balance_query);
        Activity balances = next(home);
        tap(balances, R.id.rl_date_start);
        App.pickDate(2024, 5, 10);
        tap(balances, R.id.rl_date_end);
        App.pickDate(2024, 5, 11);
        assertEquals("账户状态异常", text(row(balances, R.id.rv, 0), R.id.tv_fail_reason));
        row(balances, R.id.rv, 1).findViewById(R.id.tv_see_details).performClick();
        App.idle();
        Activity batch = next(balances);
        assertEquals("500.00", text(row(batch, R.id.rv_data, 1), R.id.tv_trans_amt));

        menu(home, "合并到账");
        Activity query = next(home);
        tap(query, R.id.tv_start_date);
        // The start day is a week before today, so this search follows the clock, unlike the
        // fixed-day ones.
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        pickCalendar(weekAgo.get(Calendar.YEAR), weekAgo.get(Calendar.MONTH) + 1, weekAgo.get(Calendar.DAY_OF_MONTH));
        tap(query, R.id.btn_search);
        Activity merchants = next(query);
        View merchant = row(merchants, R.id.rv, 0);
        assertEquals("张三便利店", text(merchant, R.id.tv_mchtName));
        // The nested list of transaction types is laid out by hand so that adapter position 1 has
        // a view holder.
        RecyclerView types = (RecyclerView) merchant.findViewById(R.id.rv__trans_type);
        types.measure(0, 0);
        types.layout(0, 0, 480, 400);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        App.idle();
        Activity trades = next(merchants);
        row(trades, R.id.rv, 0).findViewById(R.id.ll_item).performClick();
        App.idle();
        assertEquals("￥500.00", text(next(trades), R.id.tv_transAt));

        RecyclerView open = (RecyclerView) home.findViewById(R.id.rc_promote);
        // Scans every tile of rc_promote and clicks the ones titled 合并到账设置. If none matches, no
        // tile is clicked.
        for (int i = 0; i < open.getAdapter().getItemCount(); i++) {
            View tile = row(home, R.id.rc_promote, i);
            if ("合并到账设置".equals(text(tile, R.id.tv_text))) {
                tile.performClick();
            }
        }
        App.idle();
        Activity switches = next(home);
        row(switches, R.id.rv, 0).findViewById(R.id.iv_switch).performClick();
        App.idle();
        confirm("设置成功");
        // The switch is checked by the drawable resource its background was created from, which
        // must be the open one after the change.
        assertEquals(R.drawable.miaojie_open, shadowOf(row(switches, R.id.rv, 0).findViewById(R.id.iv_switch).getBackground()).getCreatedFromResId());

        // A member signs in in the same test and reaches its own merged-balance query, whose list
        // is rv_load_more and lists batch numbers.
        TabHomeActivity member = App.start("17", TabHomeActivity.class);
        tap(member, R.id.comm_item_merge_balance_query);
        Activity own = next(member);
        tap(own, R.id.rl_date_start);
        App.pickDate(2024, 5, 10);
        tap(own, R.id.rl_date_end);
        App.pickDate(2024, 5, 11);
        assertEquals("B202405100001", text(row(own, R.id.rv_load_more, 0), R.id.tv_batch_no));
    }

    @Test
    public void raisesAMerchantsPriceAndWorksOutASubsidyFromTheMenu() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        menu(home, "费率调整");
        Activity prices = next(home);
        View merchant = row(prices, R.id.iv_load_more, 0);
        merchant.findViewById(R.id.tv_raisePrice).performClick();
        ListView rates = (ListView) popup().findViewById(R.id.lv_rate);
        // Item 2 of the rate popup sets the row's raised price before commit.
        rates.performItemClick(null, 2, 2);
        assertEquals("0.03%", text(merchant, R.id.tv_raisePrice));
        merchant.findViewById(R.id.tv_raisePrice_commit).performClick();
        App.idle();
        assertTrue(App.dialogText(), App.dialogText().contains("设置成功"));

        menu(home, "计算器");
        Activity calculator = next(home);
        // tv_right opens a date dialog instead of a screen, answered by pickDate.
        calculator.findViewById(R.id.tv_right).performClick();
        App.idle();
        App.pickDate(2024, 5, 1);
        View agent = row(calculator, R.id.rv, 0);
        assertEquals("50000.00元", text(agent, R.id.tv_raisePriceTrans));
        agent.findViewById(R.id.tv_calculator).performClick();
        // The subsidy popup takes a percent. Its result is written back into the agent's row, not
        // into the popup.
        View subsidy = popup();
        ((EditText) subsidy.findViewById(R.id.et_pecent)).setText("10");
        subsidy.findViewById(R.id.tv_calculator_popup).performClick();
        App.idle();
        assertEquals("15.00元", text(agent, R.id.tv_calculator_number));
    }

    @Test
    public void queriesTheT1PayoutsAndTheRepaymentsFromTheMenu() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        menu(home, "T1到账查询");
        Activity t1 = next(home);
        tap(t1, R.id.rl_date_start);
        App.pickDate(2024, 5, 1);
        tap(t1, R.id.rl_date_end);
        App.pickDate(2024, 5, 31);
        assertEquals("994.00", text(shown(t1, R.id.rv_load_more, 0), R.id.tv_unFreezeAmt));
        // rl_pay_fail switches the list to failed payouts. The detail of the first failed payout
        // shows its reason.
        App.touch(t1, R.id.rl_pay_fail);
        App.touch(shown(t1, R.id.rv_load_more, 0).findViewById(R.id.rl_more_detail));
        Activity detail = next(t1);
        assertEquals("账户状态异常", text(detail, R.id.tv_failreason));

        menu(home, "实时到账查询");
        Activity repay = next(home);
        tap(repay, R.id.rl_date_start);
        App.pickDate(2024, 5, 1);
        tap(repay, R.id.rl_date_end);
        App.pickDate(2024, 5, 31);
        assertEquals("1000.00", text(shown(repay, R.id.rv_load_more, 0), R.id.tv_TranAmt));
        App.touch(repay, R.id.rl_pay_fail);
        assertEquals("账户状态异常", text(shown(repay, R.id.rv_load_more, 0), R.id.tv_RespMsg));
    }

    @Test
    public void memberQueriesAMerchantsT1PayoutsAndRepaymentsFromTheMenu() {
        TabHomeActivity home = App.start("17", TabHomeActivity.class);
        menu(home, "T1到账查询");
        Activity merchants = next(home);
        // A member first picks a merchant from a list. The 实时到账查询 part below uses the merchant at
        // position 1.
        row(merchants, R.id.rv_list, 0).findViewById(R.id.tv_look).performClick();
        Activity t1 = next(merchants);
        tap(t1, R.id.rl_date_start);
        App.pickDate(2024, 5, 1);
        tap(t1, R.id.rl_date_end);
        App.pickDate(2024, 5, 31);
        assertEquals("994.00", text(shown(t1, R.id.rv_load_more, 0), R.id.tv_unFreezeAmt));
        App.touch(t1, R.id.rl_pay_fail);
        App.touch(shown(t1, R.id.rv_load_more, 0).findViewById(R.id.rl_more_detail));
        assertEquals("账户状态异常", text(next(t1), R.id.tv_failreason));

        menu(home, "实时到账查询");
        merchants = next(home);
        row(merchants, R.id.rv_list, 1).findViewById(R.id.tv_look).performClick();
        Activity repay = next(merchants);
        tap(repay, R.id.rl_date_start);
        App.pickDate(2024, 5, 1);
        tap(repay, R.id.rl_date_end);
        App.pickDate(2024, 5, 31);
        assertEquals("1000.00", text(shown(repay, R.id.rv_load_more, 0), R.id.tv_TranAmt));
    }

    @Test
    public void supplementsTheCardHoldersIdentityThenSignsTheAgreementBeforeWithdrawing() throws Exception {
        // This account has no identity on file, so its first withdrawal asks for it before
        // anything else.
        App.signIn("13800000033", App.PASSWORD, "03");
        // Storage permissions are granted beforehand, so picking a photo does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TabHomeActivity home = App.start(new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class), TabHomeActivity.class);
        tap(home, R.id.iv_tx);
        Activity first = next(home);
        type(first, R.id.et_wihtdraw_money, "100");
        check(first, R.id.check_protocol);
        tap(first, R.id.btn_next);
        confirm("请补充身份信息");
        Activity identity = next(first);
        // A small 40x30 JPEG in a temp file serves as the photo for both sides of the identity
        // card.
        File photo = File.createTempFile("idcard", ".jpg");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        for (int side : new int[] {R.id.ib_identiy_front, R.id.ib_identiy_side}) {
            tap(identity, side);
            // Item 1 of the chooser dialog's list starts the album pick. Its result is then fed
            // back with the temp file's uri.
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
            App.idle();
            ShadowActivity.IntentForResult album = shadowOf(identity).getNextStartedActivityForResult();
            shadowOf(identity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            App.idle();
        }
        tap(identity, R.id.btn_confirm);
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功"));

        tap(home, R.id.iv_tx);
        Activity again = next(home);
        type(again, R.id.et_wihtdraw_money, "100");
        check(again, R.id.check_protocol);
        tap(again, R.id.btn_next);
        // On the second try, 下一步 shows the agreement popup instead of the next step. Ticking it
        // and agreeing opens the signing screen.
        View agreement = popup();
        ((CompoundButton) agreement.findViewById(R.id.check_protocol)).setChecked(true);
        agreement.findViewById(R.id.tv_argee).performClick();
        App.idle();
        Activity sign = next(again);
        View pad = sign.findViewById(R.id.paintView);
        // A down, move and up sequence draws a stroke on the pad before submit.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 50, 0));
        tap(sign, R.id.btn_submit);
        // back hands the signing screen's result to the withdrawal screen. After the throttle
        // wait, 下一步 reaches the second step, checked by class name.
        back(sign, again);
        waitOutThrottle();
        tap(again, R.id.btn_next);
        assertEquals("TxSecondAc", next(again).getClass().getSimpleName());
    }

    @Test
    public void withdrawsTheRaisedPriceIncomeAndFindsItInTheIncomes() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        tap(home, R.id.comm_zj_dls);
        Activity rise = next(home);
        // substring(1) drops the leading currency sign before parsing.
        BigDecimal balance = new BigDecimal(text(rise, R.id.tv_fenrunkt).substring(1));
        type(rise, R.id.et_wihtdraw_money, "100");
        check(rise, R.id.check_protocol);
        tap(rise, R.id.btn_next);
        Activity confirm = next(rise);
        // bill 10 as in the agent's withdrawal, fee (100 - 10) x 8% + 3
        assertEquals("10.00", text(confirm, R.id.tv_bill_money));
        assertEquals("10.20", text(confirm, R.id.tv_shouxufei));
        tap(confirm, R.id.btn_countdown);
        type(confirm, R.id.et_code, TestServer.smsCode("13800000003"));
        check(confirm, R.id.cb_agreement);
        tap(confirm, R.id.btn_next);
        confirm("提现申请已提交");
        back(confirm, rise);
        assertTrue(rise.isFinishing());
        tap(home, R.id.comm_zj_dls);
        Activity again = next(home);
        // The expected text is the currency sign followed by the BigDecimal difference as toString
        // writes it.
        assertEquals("￥" + balance.subtract(new BigDecimal(100)), text(again, R.id.tv_fenrunkt));
        tap(again, R.id.tv_detailRecord);
        Activity incomes = next(again);
        tap(incomes, R.id.etl_tx_record);
        View withdrawal = row(incomes, R.id.rv, 0);
        // The 提价分成 list shows the amount without a minus, unlike the 分润 detail.
        assertEquals("100.00", text(withdrawal, R.id.tv_feneun_money_tv));
        withdrawal.findViewById(R.id.ll_item).performClick();
        App.idle();
        Activity receipt = next(incomes);
        assertEquals("处理中", text(receipt, R.id.tv_statusDesc));
        assertEquals("¥ 10.20", text(receipt, R.id.tv_fee));
        // 100 − 10 bill − 10.20 fee = 79.80, the same as for the 分润 withdrawal.
        assertEquals("¥ 79.80", text(receipt, R.id.tv_received_money));
    }

    @Test
    public void choosesTheInvoicingBankBranchThenAppliesAndReadsTheCashOrder() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        tap(home, R.id.iv_tx);
        Activity first = next(home);
        // rb_kaipiao picks the invoicing kind, whose next screen is an application form rather
        // than the SMS step.
        check(first, R.id.rb_kaipiao);
        type(first, R.id.et_wihtdraw_money, "100");
        check(first, R.id.check_protocol);
        tap(first, R.id.btn_next);
        Activity apply = next(first);
        assertEquals("中国建设银行", text(apply, R.id.tv_bankName));
        tap(apply, R.id.tv_update);
        Activity bank = next(apply);
        tap(bank, R.id.tv_bankBranch);
        App.clickDialog("确定");
        assertEquals("中国工商银行", text(bank, R.id.tv_bankBranch));
        tap(bank, R.id.tv_bankBranchId);
        Activity branches = next(bank);
        ((ListView) branches.findViewById(R.id.iv_load_more)).performItemClick(null, 1, 1);
        back(branches, bank);
        tap(bank, R.id.tv_next);
        confirm("保存成功");
        back(bank, apply);
        assertEquals("中国工商银行北京西城支行", text(apply, R.id.tv_bankBranchName));
        assertEquals("中国工商银行", text(apply, R.id.tv_bankName));
        tap(apply, R.id.btn_countdown);
        type(apply, R.id.et_code, TestServer.smsCode("13800000003"));
        type(apply, R.id.tv_ordername, "技术服务费");
        tap(apply, R.id.btn_next);
        confirm("已成功提交申请");
        // A successful application starts the home screen again.
        assertEquals(TabHomeActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        waitOutThrottle();
        // The record list is opened from the first withdrawal screen.
        tap(first, R.id.tv_tixianrecord);
        Activity orders = next(first);
        assertEquals("已提交", text(row(orders, R.id.rv, 0), R.id.tv_status));
        row(orders, R.id.rv, 0).findViewById(R.id.ll_item).performClick();
        App.idle();
        Activity order = next(orders);
        assertEquals("技术服务费", text(order, R.id.tv_order));
        assertEquals("￥100.00", text(order, R.id.tv_transAt));
        assertEquals("示例代理商", text(order, R.id.tv_bankAcctName));
        assertEquals("中国工商银行北京西城支行", text(order, R.id.tv_bankName));
    }

    @Test
    public void refusesASmallWithdrawalAndAWrongSmsCode() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        tap(home, R.id.iv_tx);
        Activity first = next(home);
        type(first, R.id.et_wihtdraw_money, "49.99");
        check(first, R.id.check_protocol);
        tap(first, R.id.btn_next);
        // 49.99 is under the 50 floor. The retry with 50 itself goes through to the second step.
        assertTrue(App.dialogText(), App.dialogText().contains("请输入50以上的金额"));
        confirm("请输入50以上的金额");
        type(first, R.id.et_wihtdraw_money, "50");
        waitOutThrottle();
        tap(first, R.id.btn_next);
        Activity second = next(first);
        tap(second, R.id.btn_countdown);
        String code = TestServer.smsCode("13800000003");
        // Picks a code that cannot be the real one: 111111 when the real code is 000000, and
        // 000000 otherwise.
        type(second, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        check(second, R.id.cb_agreement);
        tap(second, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().contains("验证码不正确"));
    }

    @Test
    public void withdrawsAnAmountWithCents() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        TabHomeActivity after = submit(withdraw(home, R.id.rb_fenrun, "60.5"));
        tap(after, R.id.comm_item_fenrun_detail);
        Activity detail = next(after);
        tap(detail, R.id.etl_tx_record);
        // 60.5 shows as -60.50, formatted to two decimals with the sign of an outgoing amount.
        assertEquals("-60.50", text(row(detail, R.id.rv, 0), R.id.tv_feneun_money_tv));

        tap(after, R.id.comm_zj_dls);
        Activity rise = next(after);
        type(rise, R.id.et_wihtdraw_money, "20.25");
        check(rise, R.id.check_protocol);
        tap(rise, R.id.btn_next);
        Activity confirm = next(rise);
        tap(confirm, R.id.btn_countdown);
        type(confirm, R.id.et_code, TestServer.smsCode("13800000003"));
        check(confirm, R.id.cb_agreement);
        tap(confirm, R.id.btn_next);
        confirm("提现申请已提交");
        waitOutThrottle();
        tap(after, R.id.comm_zj_dls);
        Activity again = next(after);
        tap(again, R.id.tv_detailRecord);
        Activity incomes = next(again);
        tap(incomes, R.id.etl_tx_record);
        assertEquals("20.25", text(row(incomes, R.id.rv, 0), R.id.tv_feneun_money_tv));
    }

    @Test
    public void refusesAProfitQueryAcrossTwoMonths() {
        // The query screen is started directly under role 03, without the home screen.
        Activity query = App.start("03", ProfitQueryActivity.class);
        tap(query, R.id.rl_date_start);
        App.pickDate(2024, 4, 30);
        tap(query, R.id.rl_date_end);
        App.pickDate(2024, 5, 10);
        // A range that spans two months is refused, and the list stays empty.
        assertTrue(App.dialogText(), App.dialogText().contains("不可跨月查询"));
        assertEquals(0, ((RecyclerView) query.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void refusesAnIncomeDetailRangeThatEndsBeforeItStartsOrPassesFifteenDays() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        tap(home, R.id.comm_item_fenrun_detail);
        Activity incomes = next(home);
        tap(incomes, R.id.tv_calendar);
        Activity time = next(incomes);
        tap(time, R.id.tv_start_date);
        App.pickDate(2024, 5, 1);
        tap(time, R.id.tv_end_date);
        // An end before the start is refused first.
        App.pickDate(2024, 4, 30);
        tap(time, R.id.btn_ok);
        confirm("结束日期必须大于起始日期");
        tap(time, R.id.tv_end_date);
        // The 1st through the 16th of the month covers 16 days, one more than the 15 allowed.
        App.pickDate(2024, 5, 16);
        tap(time, R.id.btn_ok);
        assertTrue(App.dialogText(), App.dialogText().contains("最多可查询15天的数据"));
        // The time screen stays open after a refusal.
        assertFalse(time.isFinishing());
    }

    /** 提价分成's income detail lists the day's 21 incomes twenty a page: a scroll to the end loads the 21st. */
    @Test
    public void theRaisedPriceIncomesLoadTheirNextPage() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        App.tab(home, 3); // 我的
        App.touch(home.findViewById(R.id.view_pager).findViewById(R.id.comm_zj_dls));
        Activity rise = next(home);
        App.touch(rise, R.id.tv_detailRecord);
        Activity incomes = next(rise);
        // DealsScreens.rows counts the rows loaded so far: 20, one page.
        assertEquals(20, DealsScreens.rows(incomes, R.id.rv));
        ((RecyclerView) incomes.findViewById(R.id.rv)).scrollToPosition(20); // to the end, as a user scrolls
        App.idle();
        // Row 20 is the 21st income, which only the second page brings.
        assertEquals("1.00", text(row(incomes, R.id.rv, 20), R.id.tv_feneun_money_tv));
    }

    /** Opens the agent's 详情 from its row, whose 分润, amount and count it sums over the same days. */
    static Activity detailAgreesWith(Activity query, View agent) {
        App.touch(agent.findViewById(R.id.rl_more_detail));
        Activity detail = next(query);
        // Amounts are summed as BigDecimal, so no binary rounding enters the comparison with the
        // row's text.
        BigDecimal amount = BigDecimal.ZERO;
        int count = 0;
        for (int i = 0; i < ((RecyclerView) detail.findViewById(R.id.rv_fenrundetail)).getAdapter().getItemCount(); i++) {
            View row = row(detail, R.id.rv_fenrundetail, i);
            amount = amount.add(new BigDecimal(text(row, R.id.tv_amtsum)));
            count += Integer.parseInt(text(row, R.id.tv_scount));
        }
        String name = text(agent, R.id.tv_realName);
        // The agent's name is the assertion message, to tell which agent failed.
        assertEquals(name, text(agent, R.id.tv_merfeeStr), text(detail, R.id.tv_fenrun_total));
        // toPlainString must equal the row's text exactly, so the detail amounts must keep their
        // scale: 12000.00 + 8000.00 gives 20000.00.
        assertEquals(name, text(agent, R.id.tv_sAmtStr), amount.toPlainString());
        assertEquals(name, text(agent, R.id.tv_tcount), String.valueOf(count));
        return detail;
    }

    /** Clicks 确定 in the dialog that shows the text. */
    static void confirm(String text) {
        // Goes through every dialog shown so far, in order, looking for one whose texts include
        // the given text, then clicks its 确定 view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            List<TextView> texts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), texts);
            boolean shows = false;
            for (TextView view : texts) {
                // A dialog matches if any of its text views contains the text, so the message and
                // 确定 may be separate views.
                shows |= view.getText().toString().contains(text);
            }
            for (TextView view : texts) {
                // Dialogs that are no longer showing are skipped, since the shown-dialog list
                // keeps earlier ones.
                if (dialog.isShowing() && shows && "确定".contentEquals(view.getText())) {
                    view.performClick();
                    App.idle();
                    return;
                }
            }
        }
        // With no match, the error carries all current dialog text for the report.
        throw new AssertionError("no dialog with " + text + ": " + App.dialogText());
    }

    /**
     * Collects every TextView under the view, depth first, including buttons, because Button
     * extends TextView.
     */
    static void texts(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The screen that the activity started last (other starts queued meanwhile, without a screen, are skipped). */
    static Activity next(Activity from) {
        Intent next;
        // Started intents with no component are discarded, so App.follow gets one that names a
        // screen.
        while ((next = shadowOf(from).peekNextStartedActivity()) != null && next.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return App.follow(from);
    }

    /** Hands the result of the finished screen back to the screen that started it. */
    static void back(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        // The result intent is addressed to the finished screen's class. Its code and data come
        // from the finished screen's shadow.
        shadowOf(caller).receiveResult(new Intent(caller, finished.getClass()),
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        App.idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view a while after the last click, as a person would (the screens drop quick repeats). */
    static void tap(Activity activity, int id) {
        // 1.5 s of looper time passes before each click, more than the one-second window in which
        // repeats are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        App.click(activity, id);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        App.idle();
    }

    static void check(Activity activity, int id) {
        ((CompoundButton) activity.findViewById(id)).setChecked(true);
        App.idle();
    }

    /** Opens the entry of the home tab's menu with the name. */
    static void menu(TabHomeActivity home, String name) {
        GridView menu = (GridView) home.findViewById(R.id.gv_home);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (name.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
                App.idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in the menu");
    }

    /** Lets half a second pass: the withdrawal screens take one tap of their buttons in each. */
    static void waitOutThrottle() {
        try {
            // Sleeps in real time, which tap's looper idling does not advance.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a search box's 1 s debounce run its query. */
    static void waitForSearch() {
        try {
            // Sleeps 1200 ms, a little over the 1 s debounce, then idles so the query's answer is
            // handled.
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        App.idle();
    }

    /** Picks the day in the calendar dialog that shows now, and confirms it. */
    static void pickCalendar(int year, int month, int day) {
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) calendar.findViewById(R.id.dp_calendar)).updateDate(year, month - 1, day);
        App.touch(calendar.findViewById(R.id.btn_calendar_ok));
    }

    /** The content of the popup window that shows now. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The row of the list at the position as the screen lays it out, or fails when it shows none there. */
    static View shown(Activity activity, int listId, int position) {
        // getChildAt counts laid-out children, not adapter positions.
        View row = ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
        if (row == null) {
            throw new AssertionError("no row " + position + " shows");
        }
        return row;
    }

    /** The row of the list at the position, laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Forces a 480 by 4000 layout so that most rows exist as views. A position with no holder
        // after this still fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }
}
