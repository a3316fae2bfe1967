package cn.com.selledex.shoufubao.activity.Openzdydj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 终端使用费设置 (open tab): the fee is turned on for SNs picked by brand and policy.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoDjJobTest {

    static {
        App.server();
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void feeIsTurnedOnForThePickedSns() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        AutoDjActivity settings = (AutoDjActivity) TerminalOpeningHome.entry(home, R.id.ll_zdydj0);
        RecyclerView rows = settings.findViewById(R.id.rv);
        assertEquals(1, rows.getAdapter().getItemCount());
        // the agent's setting allows batch setting and freeze limits
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_operrate).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_limitAmountSet).getVisibility());
        // 冻结限额设置: its word on its picture, and a touch opens it
        ImageView limit = settings.findViewById(R.id.iv_limitAmountSet);
        TextView word = MerchantSettleScreens.find((View) limit.getParent(), TextView.class);
        assertTrue(limit.getDrawable() != null && word.isShown() && word.getHeight() > 0);
        assertEquals("冻结限额设置", word.getText().toString());
        App.touch(limit);
        assertTrue(App.follow(settings) instanceof AutoDjLimitAmountSetActivity);

        App.click(settings, R.id.btn_batch_set);
        AutoDjSNActivity range = (AutoDjSNActivity) App.follow(settings);
        App.click(range, R.id.rl_terminal_policy);
        App.clickDialog("确定");
        App.click(range, R.id.rl_terminal_brand);
        App.clickDialog("确定");
        assertEquals("联迪", ((TextView) range.findViewById(R.id.tv_terminal_brand)).getText().toString());
        App.click(range, R.id.tv_next);
        AutoDjSnListActivity sns = (AutoDjSnListActivity) App.follow(range);
        assertEquals(2, ((RecyclerView) sns.findViewById(R.id.rv)).getAdapter().getItemCount());

        App.click(sns, R.id.rl_selectall);
        App.click(sns, R.id.tv);
        AudoDjSelectSetActivity fee = (AudoDjSelectSetActivity) App.follow(sns);
        // it opens on 返代理商, so without the clearing fee, target and period
        for (int row : new int[] {R.id.rl_clean, R.id.rl_db, R.id.rl_date}) {
            assertFalse(fee.findViewById(row).isShown());
        }
        // 说明 shows the explanation
        TextView explain = MerchantSettleScreens.find(fee.findViewById(R.id.rl_query), TextView.class);
        assertEquals("说明", explain.getText().toString());
        App.touch(explain);
        assertTrue(App.dialogText(), App.dialogText().contains("开启后，终端交易满足条件时"));
        App.clickDialog("确定");
        // a touch on the prompt opens 返现类型; 返用户 shows its three fields above 下一步
        App.touch(fee, R.id.tv_backtype);
        assertTrue(App.dialogText(), App.dialogText().contains("返现类型"));
        MerchantSettleScreens.pickWheel("返用户");
        for (int row : new int[] {R.id.rl_clean, R.id.rl_db, R.id.rl_date}) {
            assertTrue(fee.findViewById(row).isShown() && fee.findViewById(row).getTop() < fee.findViewById(R.id.tv_next).getTop());
        }
        // 返代理商 asks no clearing fee, target or period
        Thread.sleep(600); // the row's taps count once in half a second
        App.touch(fee, R.id.tv_backtype);
        MerchantSettleScreens.pickWheel("返代理商");
        assertFalse(fee.findViewById(R.id.et_claen).isShown());
        ((EditText) fee.findViewById(R.id.et_money)).setText("99");
        App.click(fee, R.id.tv_next);
        assertTrue(App.dialogText(), App.dialogText().startsWith("设置成功"));

        AutoDjActivity after = App.start("03", AutoDjActivity.class);
        assertEquals(3, ((RecyclerView) after.findViewById(R.id.rv)).getAdapter().getItemCount());
        // 返还对象 by its name: the seeded SN's 返用户, the set one's 返代理商
        assertEquals("返用户", ((TextView) DealsScreens.row(after, R.id.rv, 0).findViewById(R.id.tv_backFlag)).getText().toString());
        assertEquals("返代理商", ((TextView) DealsScreens.row(after, R.id.rv, 1).findViewById(R.id.tv_backFlag)).getText().toString());
    }

    /** 冻结限额设置 refuses a limit that is only a point with its prompt, as it does one out of range. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void limitThatIsOnlyAPointIsRefused() {
        AutoDjLimitAmountSetActivity limit = App.start("03", AutoDjLimitAmountSetActivity.class);
        ((EditText) limit.findViewById(R.id.et_merchant_sn_start)).setText("LD0001");
        ((EditText) limit.findViewById(R.id.et_merchant_sn_end)).setText("LD0009");
        ((EditText) limit.findViewById(R.id.et_money)).setText(".");
        App.touch(limit, R.id.tv_next);
        assertTrue(App.dialogText(), App.dialogText().startsWith("冻结金额限制"));
    }

    @Test
    public void agentWhoseSettingHasNoSwitchesGetsNoBatchSetting() {
        App.signIn("13800000023", App.PASSWORD, "03");
        Intent intent = new Intent(SfbApplication.getAppContext(), TabHomeActivity.class).putExtra("isshowdialog", "1");
        AutoDjActivity settings = (AutoDjActivity) TerminalOpeningHome.entry(App.start(intent, TabHomeActivity.class), R.id.ll_zdydj0);
        assertFalse(settings.findViewById(R.id.btn_batch_set).isShown());
        assertEquals(View.GONE, settings.findViewById(R.id.iv_limitAmountSet).getVisibility());
    }
}
