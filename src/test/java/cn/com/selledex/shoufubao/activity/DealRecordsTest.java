package cn.com.selledex.shoufubao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MultiMch.transInfo.VipHisTransDetailActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.transInfo.VipTransQueryActivity;
import cn.com.selledex.shoufubao.activity.VipDealQuery.VipDealOrderQctivity;
import cn.com.selledex.shoufubao.testing.App;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 1 of the deals part: an agent searches today's deals (交易查询 on the home menu) and past
 * days' deals (历史交易), opens a merchant's stream and one deal's details; a member's 交易查询
 * lists the deals of its merchants and one deal's details, and none of the merchants it unticks.
 */
@RunWith(RobolectricTestRunner.class)
public class DealRecordsTest {

    static {
        App.server();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(Activity list) {
        ListView rows = list.findViewById(R.id.iv_load_more);
        return rows.getCount() - rows.getFooterViewsCount();
    }

    private static Activity clickRow(Activity list, int position) {
        ListView rows = list.findViewById(R.id.iv_load_more);
        rows.performItemClick(null, position, position);
        return App.follow(list);
    }

    @Test
    public void findsTodaysDealsOfAMerchantAndOneDealsDetails() {
        Activity search = DealsScreens.fromHome("03", "交易查询");
        App.click(search, R.id.btn_search);

        Activity stream = App.follow(search);
        assertEquals(2, rows(stream));
        assertEquals("3", text(stream, R.id.tv_total_stroke));

        Activity deals = clickRow(stream, 1);
        assertEquals(2, rows(deals));

        Activity detail = clickRow(deals, 0);
        assertTrue(text(detail, R.id.tv_mchtCd).contains("M0000000201"));
    }

    @Test
    public void memberFindsOnlyTheirOwnMerchantsDealsOfTodayTheirTotalsAndOneDealsDetails() {
        Activity search = DealsScreens.fromHome("17", "交易查询");
        assertTrue(search instanceof VipTransQueryActivity);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_transtype).getVisibility());
        // the date rows open their date dialogs: from three days ago to tomorrow
        App.touch(search, R.id.rl_date_start);
        pickDate(daysAgo(3));
        App.touch(search, R.id.rl_date_end);
        pickDate(daysAgo(-1));
        assertEquals(daysAgo(3), text(search, R.id.tv_start_date));
        assertEquals(daysAgo(-1), text(search, R.id.tv_end_date));
        App.click(search, R.id.btn_search);

        Activity stream = App.follow(search);
        // of today's three deals, one is at the member's own merchant
        assertEquals("1", text(stream, R.id.tv_allSumTransCount));
        assertEquals("88.00", text(stream, R.id.tv_allSumTransAt));
        assertEquals(1, ((RecyclerView) stream.findViewById(R.id.rv)).getAdapter().getItemCount());

        DealsScreens.row(stream, R.id.rv, 0).findViewById(R.id.rl).performClick();
        Activity detail = App.follow(stream);
        assertTrue(text(detail, R.id.tv_mchtCd), text(detail, R.id.tv_mchtCd).contains("M0000000017"));

        // the type row's picker: the member's deal is a POS deal, none is a code card's
        App.touch(search, R.id.ll_transtype);
        DealsScreens.row(DealsScreens.newestWindow(), R.id.rc_snlist, 1).performClick();
        assertEquals("聚合码牌交易", text(search, R.id.tv_transtype));
        App.click(search, R.id.btn_search);
        assertEquals("0", text(App.follow(search), R.id.tv_allSumTransCount));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void memberSearchesPastDealsByTouchOnASmallScreenAndOpensADealsFeesAndItsSalesSlip() {
        Activity search = DealsScreens.fromHome("17", "历史交易");
        // a touch on the lower half of a popup's entry picks it: 张三面包店 is unticked, then 聚合码牌交易
        App.touch(search, R.id.ll_mch);
        View picker = DealsScreens.newestWindow();
        App.touch(entry(picker, 2).findViewById(R.id.cb_item));
        // 全选 by its word ticks them all again, then 张三面包店 is unticked once more
        CheckBox all = picker.findViewById(R.id.cb_checkAll);
        App.touch(all);
        assertTrue(all.isChecked() && "全选".contentEquals(all.getText()));
        assertEquals("所有商户", text(search, R.id.tv_mch));
        App.touch(entry(picker, 2).findViewById(R.id.cb_item));
        App.touch(picker.findViewById(R.id.tv_complete));
        assertEquals("已选4商户", text(search, R.id.tv_mch));
        App.touch(search, R.id.ll_transtype);
        App.touch(entry(DealsScreens.newestWindow(), 1).findViewById(R.id.cb_item));
        assertEquals("聚合码牌交易", text(search, R.id.tv_transtype));
        App.touch(search, R.id.tv_start_date);
        pickDate(daysAgo(6));
        App.touch(search, R.id.tv_end_date);
        pickDate(daysAgo(0));
        App.touch(search, R.id.btn_search);
        Activity none = App.follow(search);
        assertEquals("0", text(none, R.id.tv_allSumTransCount));
        assertTrue(none.findViewById(R.id.tv_empty).isShown());
        assertEquals("暂无数据", text(none, R.id.tv_empty));

        App.touch(search, R.id.ll_transtype);
        App.touch(entry(DealsScreens.newestWindow(), 0).findViewById(R.id.cb_item));
        assertEquals("POS终端交易", text(search, R.id.tv_transtype));
        App.touch(search, R.id.btn_search);
        Activity list = App.follow(search);
        // no empty notice stands beside the rows
        assertFalse(list.findViewById(R.id.tv_empty).isShown());
        // a touch on a deal's words opens its details
        App.touch(((RecyclerView) list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mchCd));
        Activity detail = App.follow(list);
        assertTrue(detail instanceof VipHisTransDetailActivity);

        // a deal without a fail reason: no status or fail reason rows; the fee row's parts show
        // only while it is open, and its arrow shows from the start
        assertFalse(detail.findViewById(R.id.tv_statusCd).isShown() || detail.findViewById(R.id.tv_failReason).isShown());
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_arrow)).getDrawable());
        assertFalse(feePartsShow(detail));
        App.touch(detail, R.id.rl_service);
        assertTrue(detail.findViewById(R.id.tv_money_delay).isShown());
        assertEquals("¥0.60", text(detail, R.id.tv_money_delay));
        App.touch(detail, R.id.rl_service);
        assertFalse(feePartsShow(detail));
        // the slip row opens the deal's sales slip
        App.touch(detail, R.id.rl_check);
        assertTrue(App.follow(detail) instanceof VipDealOrderQctivity);
    }

    /** 查询 with only the end date picked asks for the start date. */
    @Test
    public void memberSearchWithoutAStartDateAsksForIt() {
        Activity search = DealsScreens.fromHome("17", "历史交易");
        App.touch(search, R.id.tv_end_date);
        pickDate(daysAgo(0));
        App.touch(search, R.id.btn_search);
        assertTrue(App.dialogText(), App.dialogText().contains("请选择开始日期"));
    }

    /** 全选 of a merchant picker reopened with one merchant unticked ticks them all again. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void memberReopensTheMerchantPickerWithOneUntickedAndTicksAllAgain() {
        Activity search = DealsScreens.fromHome("17", "历史交易");
        App.touch(search, R.id.ll_mch);
        View picker = DealsScreens.newestWindow();
        App.touch(entry(picker, 2).findViewById(R.id.cb_item));
        App.touch(picker.findViewById(R.id.tv_complete));
        App.touch(search, R.id.ll_mch);
        CheckBox all = DealsScreens.newestWindow().findViewById(R.id.cb_checkAll);
        assertFalse(all.isChecked());
        App.touch(all);
        assertEquals("所有商户", text(search, R.id.tv_mch));
    }

    /** The entry of the popup's list at the position, as the popup lays it out. */
    private static View entry(View popup, int position) {
        App.idle();
        return ((RecyclerView) popup.findViewById(R.id.rc_snlist)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean feePartsShow(Activity detail) {
        for (int id : new int[] {R.id.rl_qs, R.id.rl_tx, R.id.rl_moneydelay, R.id.tv_money_delay}) {
            if (detail.findViewById(id).isShown()) {
                return true;
            }
        }
        return false;
    }

    /** Picks the "yyyy-MM-dd" day in the date dialog showing now. */
    private static void pickDate(String day) {
        String[] ymd = day.split("-");
        App.pickDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void memberFindsNoneOfTodaysDealsWhenTheirMerchantWithTheDealIsUnticked() {
        Activity search = DealsScreens.fromHome("17", "交易查询");
        // a touch on the merchants' words opens their picker
        App.touch(search, R.id.tv_mch);
        View picker = DealsScreens.newestWindow();
        // unticks 张三便利店, where today's deal is; its four other merchants stay ticked
        DealsScreens.row(picker, R.id.rc_snlist, 0).performClick();
        picker.findViewById(R.id.tv_complete).performClick();
        assertEquals("已选4商户", text(search, R.id.tv_mch));
        App.click(search, R.id.btn_search);

        Activity stream = App.follow(search);
        assertEquals("0", text(stream, R.id.tv_allSumTransCount));
        assertEquals(0, ((RecyclerView) stream.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** 历史交易 from the home screen of the role, searched from the one day to the other. */
    private static Activity pastDeals(String roleType, int fromDaysAgo, int toDaysAgo) {
        Activity search = DealsScreens.fromHome(roleType, "历史交易");
        // the dates as the calendar dialog writes them
        ((TextView) search.findViewById(R.id.tv_start_date)).setText(daysAgo(fromDaysAgo));
        ((TextView) search.findViewById(R.id.tv_end_date)).setText(daysAgo(toDaysAgo));
        App.click(search, R.id.btn_search);
        return App.follow(search);
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    @Test
    public void refusesTodaysDealsOverMoreThanFifteenDays() {
        Activity search = DealsScreens.fromHome("03", "交易查询");
        ((TextView) search.findViewById(R.id.tv_start_date)).setText(daysAgo(16));
        App.click(search, R.id.btn_search);
        assertTrue(App.dialogText(), App.dialogText().contains("最多只能查询15天内交易"));
    }

    @Test
    public void findsPastDaysDealsOfAMerchantAndOneDealsDetails() {
        Activity stream = pastDeals("03", 45, 35);
        assertEquals(2, rows(stream));

        Activity deals = clickRow(stream, 0);
        assertEquals(1, rows(deals));

        Activity detail = clickRow(deals, 0);
        assertTrue(text(detail, R.id.tv_transAt).contains("300"));
    }
}
