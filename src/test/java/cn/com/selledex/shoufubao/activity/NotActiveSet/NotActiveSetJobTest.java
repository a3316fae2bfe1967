package cn.com.selledex.shoufubao.activity.NotActiveSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.activity.NotActiveDetail.NoActiveDetailListActivity;
import cn.com.selledex.shoufubao.activity.NotActiveDetail.ReceivablesDetailActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.testing.App;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 终端政策货款设置 (open tab): a sub-agent's inactive-terminal compensation is raised and kept with its
 * deduction ratio, and its write-offs are shown; 终端政策货款明细: the receipts from sub-agents and the deductions.
 */
@RunWith(RobolectricTestRunner.class)
public class NotActiveSetJobTest {

    static {
        App.server();
    }

    /** The list loads once its search box has been still for a second. */
    private static void settle() throws InterruptedException {
        Thread.sleep(1100);
        App.idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The screen that the 展业 tab's entry opens, each touched as a finger does. */
    private static Activity touched(TabHomeActivity home, int entry) {
        App.tab(home, 1);
        App.touch(home, entry);
        return App.follow(home);
    }

    /** 设置补差's raise is kept to the cent, as 终端政策货款明细 shows it. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void raisedCompensationIsSavedForTheSubAgent() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        NotActiveSetListActivityNew settings = (NotActiveSetListActivityNew) touched(home, R.id.ll_weijihuo_set);
        settle();
        RecyclerView rows = settings.findViewById(R.id.rv);
        View row = rows.getChildAt(0);
        assertEquals("李四", text(row, R.id.tv_name));
        assertEquals("￥100.0", text(row, R.id.tv_bucha_ke));

        // 设置货款 opens the popup of the goods amount
        assertEquals("设置货款", text(row, R.id.tv_set_paygoods));
        App.touch(row.findViewById(R.id.tv_set_paygoods));
        PopupWindow goods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("设置货款金额", text(goods.getContentView(), R.id.tv_title));
        goods.dismiss();

        App.touch(row.findViewById(R.id.tv_setcompensation));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_pecent)).setText("+64.3");
        App.touch(popup.findViewById(R.id.tv_calculator_popup));
        row = rows.getChildAt(0);
        assertEquals("￥164.3", text(row, R.id.tv_bucha_ke));

        assertEquals("10.0", text(row, R.id.tv_bili));
        App.touch(row.findViewById(R.id.tv_ok));
        assertTrue(App.dialogText(), App.dialogText().startsWith("设置成功"));
        assertEquals("￥164.3", text(rows.getChildAt(0), R.id.tv_bucha_ke));
        // the deduction ratio, not changed, stays as it was; one picked from the agent's choices is kept
        assertEquals("10.0", text(rows.getChildAt(0), R.id.tv_bili));
        rows.getChildAt(0).findViewById(R.id.tv_bili).performClick();
        MerchantSettleScreens.choose("20");
        Thread.sleep(600); // the row's taps count once in half a second
        rows.getChildAt(0).findViewById(R.id.tv_ok).performClick();
        App.idle();
        assertEquals("20.0", text(rows.getChildAt(0), R.id.tv_bili));

        rows.getChildAt(0).findViewById(R.id.tv_pseudoact_WrittenoffDetail).performClick();
        WriteOffDetailActivity writeOffs = (WriteOffDetailActivity) App.follow(settings);
        RecyclerView done = writeOffs.findViewById(R.id.rcv_list);
        assertEquals(1, done.getChildCount());
        assertEquals("+￥20.00", text(done.getChildAt(0), R.id.tv_sendersAmount));

        // the app sends the raise as 64.30000000000001; 明细 reads what is set, to the cent
        NoActiveDetailListActivity details = (NoActiveDetailListActivity) touched(TerminalOpeningHome.home("03"), R.id.ll_weijihuo_detail);
        View agent = ((RecyclerView) details.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcv_list)).getChildAt(0);
        assertEquals("李四", text(agent, R.id.tv_realName));
        assertEquals("￥164.30", text(agent, R.id.tv_setTotalAmt));
    }

    /**
     * 李四's row shows the amounts written off; its 明细 and 核销明细 list none of the 伪激活 ones, which
     * the 伪激活 terminal list shows. Each sub-agent's totals are the prices of the terminals listed,
     * and the header's sums, amounts with two decimals, are those of the rows.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void detailsWithoutTheFlagListNoPseudoActivation() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        NotActiveSetListActivityNew settings = (NotActiveSetListActivityNew) TerminalOpeningHome.entry(home, R.id.ll_weijihuo_set);
        settle();
        headerSumsTheRows(settings);
        View row = ((RecyclerView) settings.findViewById(R.id.rv)).getChildAt(0);
        assertEquals("李四", text(row, R.id.tv_name));
        assertEquals("￥50.00", text(row, R.id.tv_xzmoney));
        assertEquals("￥20.00", text(row, R.id.tv_pseudoact_WrittenoffAmt));

        assertEquals("LD00000301", terminal(settings, row.findViewById(R.id.tv_todetail)));
        assertEquals("LD00000302", terminal(settings, row.findViewById(R.id.tv_pseudoact_termlist)));

        App.touch(row.findViewById(R.id.tv_todetail_xz));
        RecyclerView done = App.follow(settings).findViewById(R.id.rcv_list);
        assertEquals(1, done.getChildCount());
        assertEquals("+￥50.00", text(done.getChildAt(0), R.id.tv_sendersAmount));

        // each sub-agent's totals are the prices of the terminals its 明细 and 伪激活终端列表 list
        totalsAgreeWithTheTerminals(settings, row);
        ((EditText) settings.findViewById(R.id.et_search)).setText("13900000102");
        settle();
        row = ((RecyclerView) settings.findViewById(R.id.rv)).getChildAt(0);
        assertEquals("王五", text(row, R.id.tv_name));
        totalsAgreeWithTheTerminals(settings, row);
    }

    private static void totalsAgreeWithTheTerminals(NotActiveSetListActivityNew settings, View row) throws InterruptedException {
        String name = text(row, R.id.tv_name);
        assertEquals(name, amount(text(row, R.id.tv_bucha_can)), priced(settings, row.findViewById(R.id.tv_todetail)), 0.001);
        assertEquals(name, amount(text(row, R.id.tv_pseudoact_falseTotalAmt)),
                priced(settings, row.findViewById(R.id.tv_pseudoact_termlist)), 0.001);
    }

    /** 总交易额, 设置总金额 and 已设置总金额 in the header: each the sum of its amount over the rows, scrolled through. */
    private static void headerSumsTheRows(NotActiveSetListActivityNew settings) {
        int[] header = {R.id.tv1, R.id.tv2, R.id.tv3};
        int[] amounts = {R.id.tv_bucha_can, R.id.tv_bucha_ke, R.id.tv_bucha};
        double[] sums = new double[3];
        RecyclerView rows = settings.findViewById(R.id.rv);
        for (int i = 0; i < DealsScreens.rows(settings, R.id.rv); i++) {
            rows.scrollToPosition(i);
            App.idle();
            for (int k = 0; k < 3; k++) {
                sums[k] += amount(text(rows.findViewHolderForAdapterPosition(i).itemView, amounts[k]));
            }
        }
        rows.scrollToPosition(0);
        App.idle();
        for (int k = 0; k < 3; k++) {
            assertEquals(String.format(Locale.ROOT, "%.2f", sums[k]), text(settings.getWindow().getDecorView(), header[k]));
        }
    }

    private static double amount(String shown) {
        return Double.parseDouble(shown.replace("￥", ""));
    }

    /** The sum of the prices of all the terminals that the terminal list opened by the touch shows. */
    private static double priced(NotActiveSetListActivityNew settings, View entry) throws InterruptedException {
        App.touch(entry);
        Activity terminals = App.follow(settings);
        settle();
        double sum = 0;
        for (int i = 0; i < DealsScreens.rows(terminals, R.id.rv); i++) {
            sum += amount(text(DealsScreens.row(terminals, R.id.rv, i), R.id.tv4));
        }
        return sum;
    }

    /** The one terminal that the terminal list opened by the touch finds by a part of its number. */
    private static String terminal(NotActiveSetListActivityNew settings, View entry) throws InterruptedException {
        App.touch(entry);
        Activity terminals = App.follow(settings);
        ((EditText) terminals.findViewById(R.id.et_search)).setText("LD000003");
        settle();
        assertEquals(1, DealsScreens.rows(terminals, R.id.rv));
        return text(DealsScreens.row(terminals, R.id.rv, 0), R.id.tv1);
    }

    @Test
    public void receiptsOfASubAgentAndDeductionsAreListed() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        NoActiveDetailListActivity details = (NoActiveDetailListActivity) TerminalOpeningHome.entry(home, R.id.ll_weijihuo_detail);
        assertEquals("收款明细", ((TextView) details.findViewById(R.id.tv_select_zs)).getText().toString());
        assertEquals("扣款明细", ((TextView) details.findViewById(R.id.tv_select_fzs)).getText().toString());
        List<Fragment> pages = details.getSupportFragmentManager().getFragments();
        View agent = ((RecyclerView) pages.get(0).getView().findViewById(R.id.rcv_list)).getChildAt(0);
        assertEquals("李四", text(agent, R.id.tv_realName));
        App.touch(agent.findViewById(R.id.rl_more_detail));
        ReceivablesDetailActivity receipts = (ReceivablesDetailActivity) App.follow(details);
        View receipt = ((RecyclerView) receipts.findViewById(R.id.rcv_list)).getChildAt(0);
        assertEquals("+￥50.00", text(receipt, R.id.tv_sendersAmount));

        // a tab, touched, turns the page and marks itself
        ViewPager viewpager = details.findViewById(R.id.viewpager);
        App.touch(details, R.id.rl_fzs);
        assertEquals(1, viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, details.findViewById(R.id.view_fzs).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.view_zs).getVisibility());
        View deduction = ((RecyclerView) pages.get(1).getView().findViewById(R.id.rcv_list)).getChildAt(0);
        assertEquals("—￥30.00", text(deduction, R.id.tv_sendersAmount));
        App.touch(details, R.id.rl_zs);
        assertEquals(0, viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, details.findViewById(R.id.view_zs).getVisibility());
    }

    /** A ratio picked, then an amount set in the popup: the row keeps the ratio picked. */
    @Test
    public void aPickedRatioOutlivesAnAmountSetAfterIt() throws Exception {
        NotActiveSetListActivityNew settings = App.start("03", NotActiveSetListActivityNew.class);
        settle();
        RecyclerView rows = settings.findViewById(R.id.rv);
        rows.getChildAt(0).findViewById(R.id.tv_bili).performClick();
        MerchantSettleScreens.choose("30");
        rows.getChildAt(0).findViewById(R.id.tv_setcompensation).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_pecent)).setText("+1");
        popup.findViewById(R.id.tv_calculator_popup).performClick();
        App.idle();
        assertEquals("30", text(rows.getChildAt(0), R.id.tv_bili));
    }

    @Test
    public void compensationAboveWhatIsLeftIsRefused() throws Exception {
        NotActiveSetListActivityNew settings = App.start("03", NotActiveSetListActivityNew.class);
        RecyclerView rows = settings.findViewById(R.id.rv);
        for (String search : new String[] {"00102", "王五"}) { // a part of 王五's number 13900000102, its name
            ((EditText) settings.findViewById(R.id.et_search)).setText(search);
            settle();
            assertEquals(search, 1, DealsScreens.rows(settings, R.id.rv));
            assertEquals("13900000102", text(DealsScreens.row(settings, R.id.rv, 0), R.id.tv_account));
        }
        // 王五: 200.00 to set, none set yet
        rows.getChildAt(0).findViewById(R.id.tv_setcompensation).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_pecent)).setText("+250");
        popup.findViewById(R.id.tv_calculator_popup).performClick();
        App.idle();
        assertEquals("设置补差金额超限", ShadowToast.getTextOfLatestToast());
        assertEquals("￥0.0", text(rows.getChildAt(0), R.id.tv_bucha_ke));
    }
}
