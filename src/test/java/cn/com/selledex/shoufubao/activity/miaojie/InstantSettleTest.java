package cn.com.selledex.shoufubao.activity.miaojie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 4 of the deals part, instant settle (秒结设置 on the home menu): an agent opens a child
 * agent's settings and switches its profit share on at a rate chosen from the server's rates, its
 * reward dispatch and its service type on; all are there on reopening, as is another child agent's
 * seeded rate. A finger's tap on a rate row opens its picker and the value picked shows in the row,
 * once for each kind of picker: the list of rates (通讯服务费), the percentage dialog (优选版 提价分成)
 * and the popup that takes a value within the policy's range (2021Q4A 平台运营费, seeded for 李四, whose
 * rows 王五 doesn't see). Each policy section seeded for one of them keeps a switch or rate set in it,
 * and a switch closed again, on reopening.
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

    /** The picture of the switch: R.drawable.miaojie_open or miaojie_closed. */
    private static int picture(View switchView) {
        return shadowOf(((ImageView) switchView).getDrawable()).getCreatedFromResId();
    }

    /** Picks the entry at the position of the newest rate picker; its last layer is confirmed. */
    private static void pick(int position, boolean confirm) {
        View picker = DealsScreens.newestWindow();
        ((ListView) picker.findViewById(R.id.lv_rate)).performItemClick(null, position, position);
        if (confirm) {
            picker.findViewById(R.id.btn_ok).performClick();
        }
        App.idle();
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void switchesAChildAgentsProfitShareOnAtAChosenRateAndFindsItOnReopening() {
        Activity agents = DealsScreens.fromHome("03", "秒结设置");
        assertEquals(2, DealsScreens.rows(agents, R.id.rv));
        View wangWu = DealsScreens.row(agents, R.id.rv, 1);
        assertEquals("王五", ((TextView) wangWu.findViewById(R.id.tv_realName)).getText().toString());

        Activity settings = settings(agents, 1);
        assertEquals("", rate(settings));
        App.click(settings, R.id.iv_fenrun);
        pick(1, true);
        assertEquals("0.02%", rate(settings));
        App.touch(settings, R.id.rl_tx_select); // 通讯服务费's row: a list of the server's rates
        assertEquals("通讯服务费", ((TextView) DealsScreens.newestWindow().findViewById(R.id.tv_rateset_title)).getText().toString());
        pick(0, true);
        assertEquals("0.10%", text(settings, R.id.tv_txfwf_rate));
        ((EditText) settings.findViewById(R.id.et_secendto)).setText("0.35"); // 秒到服务费成本值
        App.touch(settings, R.id.tv_comfirm_secendto);
        assertFalse(settings.findViewById(R.id.rl_ysb2021q4A_ppyyf_rate).isShown()); // 王五 has no 2021Q4A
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
        App.touch(ppyyf.findViewById(R.id.tv_submit)); // nothing typed yet: 提交 takes no touch
        ((EditText) ppyyf.findViewById(R.id.et_pecent)).setText("3.5");
        App.touch(ppyyf.findViewById(R.id.tv_submit));
        assertEquals("3.5%", text(liSi, R.id.tv_ysb2021q4A_ppyyf));
        Activity liSiAgain = settings(agents, 0); // rates are kept as percentages with two decimals
        assertEquals("12.50%", text(liSiAgain, R.id.tv_yxb_tjfc));
        assertEquals("3.50%", text(liSiAgain, R.id.tv_ysb2021q4A_ppyyf));
        Activity again = settings(agents, 1);
        assertEquals("0.02%", rate(again));
        assertEquals("0.35", text(again, R.id.et_secendto));
        assertEquals(R.drawable.miaojie_open, picture(again.findViewById(R.id.iv_dispatchset_openclosed)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_service_type).getVisibility());
        assertEquals(R.drawable.miaojie_open, picture(again.findViewById(R.id.iv_service_type_openclosed)));

        for (String search : new String[] {"00102", "王五"}) { // a part of 王五's number 13900000102, its name
            ((EditText) agents.findViewById(R.id.et_search)).setText(search);
            App.idle();
            assertEquals(search, 1, DealsScreens.rows(agents, R.id.rv));
            View row = DealsScreens.row(agents, R.id.rv, 0);
            assertEquals("13900000102", ((TextView) row.findViewById(R.id.tv_accountNumber)).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void backFromTheSecondListOfARateKeepsItsPick() {
        Activity wangWu = settings(DealsScreens.fromHome("03", "秒结设置"), 1);
        App.touch(wangWu, R.id.rl_content2_rate); // 交易奖励, whose second rate is not set yet
        pick(1, false);
        pick(0, false);
        App.touch(DealsScreens.newestWindow().findViewById(R.id.back));
        pick(1, false);
        assertTrue(DealsScreens.newestWindow().findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void keepsWhatIsSetInEachPolicySectionOnReopening() {
        Activity agents = DealsScreens.fromHome("03", "秒结设置");
        Activity wangWu = settings(agents, 1); // Q1Q4, 转让, 拉趴 and a policy list switch
        App.touch(wangWu, R.id.rl_dbfx); // 达标设置
        pick(0, true);
        App.touch(wangWu, R.id.rl_ysb_tjfc_rate); // 转让's 提价分成
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_percent)).setText("8.25");
        App.clickDialog("确定");
        App.touch(wangWu, R.id.rl_lz_txfwf_rate); // 拉趴's 通讯服务费
        assertEquals("通讯服务费", ((TextView) DealsScreens.newestWindow().findViewById(R.id.tv_rateset_title)).getText().toString());
        pick(0, true);
        App.touch(wangWu, R.id.rl_content2_rate); // 交易奖励: a rate of each of two lists
        pick(1, false);
        pick(0, true);
        ((EditText) wangWu.findViewById(R.id.et_content)).setText("88"); // 服务费金额: a typed amount
        App.touch(wangWu, R.id.tv_comfirm);

        Activity liSi = settings(agents, 0); // 2020Q4, 2021Q1 优选版 and 2021Q1 转让
        App.touch(liSi, R.id.iv_ysb_20q4_1_open);
        App.touch(liSi, R.id.iv_ysb_20q4_3_open); // seeded open: closes
        App.touch(liSi, R.id.iv_yxb2021q1_cusmachine_open);
        App.touch(liSi, R.id.iv_ysb2021q1_acterm_open);

        Activity wangWuAgain = settings(agents, 1);
        assertEquals("0.02%", text(wangWuAgain, R.id.tv_dbfx_rate));
        assertEquals("8.25%", text(wangWuAgain, R.id.tv_ysb_tjfc));
        assertEquals("0.20%", text(wangWuAgain, R.id.tv_lz_txfwf));
        View policies = wangWuAgain.findViewById(R.id.rc_commpolicy);
        assertEquals("0.10%/0.15%", ((TextView) policies.findViewById(R.id.tv_content2_rate)).getText().toString());
        assertEquals(R.drawable.miaojie_open, picture(policies.findViewById(R.id.iv_openclosed)));
        assertEquals("88", text(wangWuAgain, R.id.et_content));
        Activity liSiAgain = settings(agents, 0);
        assertEquals(R.drawable.miaojie_open, picture(liSiAgain.findViewById(R.id.iv_ysb_20q4_1_open)));
        assertEquals(R.drawable.miaojie_closed, picture(liSiAgain.findViewById(R.id.iv_ysb_20q4_3_open)));
        assertEquals(R.drawable.miaojie_open, picture(liSiAgain.findViewById(R.id.iv_yxb2021q1_cusmachine_open)));
        assertEquals(R.drawable.miaojie_open, picture(liSiAgain.findViewById(R.id.iv_ysb2021q1_acterm_open)));
    }

    /** A search typed after a scroll to the second page lists its matches from the first page. */
    @Test
    public void aSearchAfterTheSecondPageListsItsMatches() {
        App.signIn("13800000035", App.PASSWORD, "03"); // 11 child agents, ten a page
        Activity agents = DealsScreens.fromHome(TabHomeActivity.class, "秒结设置");
        ((RecyclerView) agents.findViewById(R.id.rv)).scrollToPosition(10); // to the end, as a user scrolls
        App.idle();
        assertEquals(11, DealsScreens.rows(agents, R.id.rv));
        ((EditText) agents.findViewById(R.id.et_search)).setText("孙三");
        App.idle();
        assertEquals(1, DealsScreens.rows(agents, R.id.rv));
        assertEquals("孙三", ((TextView) DealsScreens.row(agents, R.id.rv, 0).findViewById(R.id.tv_realName)).getText().toString());
    }
}
