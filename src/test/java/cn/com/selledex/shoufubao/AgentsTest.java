package cn.com.selledex.shoufubao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.activity.AgentSearch.AgentPolicyManagerActivity;
import cn.com.selledex.shoufubao.activity.AgentSearch.AgentPolicyModifyActivity;
import cn.com.selledex.shoufubao.activity.AgentSearch.AgentSearchActivity;
import cn.com.selledex.shoufubao.activity.AgentSearch.AgentSearchListActivity;
import cn.com.selledex.shoufubao.activity.AgentTongji.AgentTongjiActivity;
import cn.com.selledex.shoufubao.activity.AgentTongji.AgentTongjiDetail;
import cn.com.selledex.shoufubao.activity.MerActivePolicyQuery.MerActivePolicyQueryActivity;
import cn.com.selledex.shoufubao.activity.MerActivePolicyQuery.MerActivityQueryActivity;
import cn.com.selledex.shoufubao.activity.MerActivePolicyQuery.MerQueryActivity;
import cn.com.selledex.shoufubao.activity.MerTransStandQuery.CountDownRemindActivity;
import cn.com.selledex.shoufubao.activity.MerTransStandQuery.MerTransStandQueryHomeActivity;
import cn.com.selledex.shoufubao.activity.MoreActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.communicationwithhold.CommunicationWithholdActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketGrantActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketSubsidyActivity;
import cn.com.selledex.shoufubao.activity.policyswitch.PolicySwitchActivity;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.TestServer;

/**
 * The jobs of the agents part, each through the app's own screens against the server stand-in:
 * agents and their policies, market activities, merchant activation and transaction-standard
 * queries, policies, and service settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentsTest {

    static {
        App.server();
    }

    @Test
    public void agentSearchFindsTheSubAgentAndAddsItsPolicy() {
        // Nothing in the app starts this "more" screen; its agent entries open the search.
        MoreActivity more = App.start("03", MoreActivity.class);
        App.click(more, R.id.ll_dlscx);
        AgentSearchActivity search = (AgentSearchActivity) App.follow(more);
        type(search, R.id.et_agent_name, "甲");
        App.click(search, R.id.btn_search);
        AgentSearchListActivity list = (AgentSearchListActivity) App.follow(search);
        assertTrue(shows(list, "下级代理甲"));
        assertFalse(shows(list, "下级代理乙"));

        ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_addpolicy).performClick();
        AgentPolicyManagerActivity manager = (AgentPolicyManagerActivity) App.follow(list);
        View add = find(manager.getWindow().getDecorView(), "添加");
        assertNotNull(add);
        add.performClick();
        AgentPolicyModifyActivity modify = (AgentPolicyModifyActivity) App.follow(manager);
        assertEquals("云小宝政策", text(modify, R.id.tv_policyName));
        App.click(modify, R.id.btn_commit);
        App.clickDialog("确定");
        assertTrue(modify.isFinishing());

        // Back on the policy list the added policy can now be changed, not added.
        manager.onResume();
        App.idle();
        assertFalse(shows(manager, "添加"));
    }

    @Test
    public void agentStatisticsCountsDirectAndAllAgents() {
        MoreActivity more = App.start("03", MoreActivity.class);
        App.click(more, R.id.ll_dlstj);
        AgentTongjiActivity tongji = (AgentTongjiActivity) App.follow(more);
        App.click(tongji, R.id.btn_search);
        AgentTongjiDetail detail = (AgentTongjiDetail) App.follow(tongji);
        assertEquals("2", text(detail, R.id.tv_zhishu_agent_amount));
        assertEquals("4", text(detail, R.id.tv_agent_amount));
    }

    @Test
    public void marketSubsidyIsGrantedWithTheSmsCode() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        home.findViewById(R.id.ll_market_subsidy).performClick();
        MarketSubsidyActivity subsidy = (MarketSubsidyActivity) App.follow(home);
        assertTrue(shows(subsidy, "下级代理甲"));
        row(subsidy, R.id.rv, "下级代理甲").performClick();
        App.click(subsidy, R.id.btn_commit);
        MarketGrantActivity grant = (MarketGrantActivity) App.follow(subsidy);
        assertEquals("5.00", text(grant, R.id.tv_grant_money));

        App.click(grant, R.id.btn_auth);
        App.clickDialog("确定");
        type(grant, R.id.et_yzm, TestServer.smsCode(App.AGENT));
        App.click(grant, R.id.tv_commit);
        assertTrue(App.dialogText().contains("发放成功"));
    }

    @Test
    public void marketGrantRefusesAWrongSmsCode() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        home.findViewById(R.id.ll_market_subsidy).performClick();
        MarketSubsidyActivity subsidy = (MarketSubsidyActivity) App.follow(home);
        row(subsidy, R.id.rv, "下级代理乙").performClick();
        App.click(subsidy, R.id.btn_commit);
        MarketGrantActivity grant = (MarketGrantActivity) App.follow(subsidy);
        type(grant, R.id.et_yzm, "000000");
        App.click(grant, R.id.tv_commit);
        assertTrue(App.dialogText().contains("验证码不正确"));
    }

    @Test
    public void merchantActivationAndCountDownQueriesShowTheAgentsMerchants() {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        home.findViewById(R.id.ll_mer_active_query).performClick();
        MerActivePolicyQueryActivity policy = (MerActivePolicyQueryActivity) App.follow(home);
        App.click(policy, R.id.rl_mer_active);
        MerActivityQueryActivity menu = (MerActivityQueryActivity) App.follow(policy);
        App.click(menu, R.id.rl_2);
        MerQueryActivity query = (MerQueryActivity) App.follow(menu);
        assertEquals("2台", text(query, R.id.tv_bindnum));
        assertEquals("1台", text(query, R.id.tv_dbnum));
        assertTrue(shows(query, "示例超市"));
        assertTrue(shows(query, "139****0201"));

        App.click(policy, R.id.rl_mer_db);
        MerTransStandQueryHomeActivity stand = (MerTransStandQueryHomeActivity) App.follow(policy);
        App.click(stand, R.id.rl_1);
        CountDownRemindActivity remind = (CountDownRemindActivity) App.follow(stand);
        settle(1100);
        assertTrue(shows(remind, "示例超市"));
        assertTrue(shows(remind, "45天"));
        assertFalse(shows(remind, "钱七的小店"));
    }

    @Test
    public void policySwitchMovesTheTerminalToTheChosenPolicy() {
        PolicySwitchActivity change = (PolicySwitchActivity) fromHomeMenu("政策切换");
        assertEquals("标准政策", text(change, R.id.tv_policy));
        type(change, R.id.et_sn, "LD00000101");
        App.click(change, R.id.btn_submit);
        assertTrue(App.dialogText().contains("政策切换成功"));
        App.clickDialog("确定");
        assertTrue(change.isFinishing());
    }

    @Test
    public void policySwitchRefusesAnotherAgentsTerminal() {
        PolicySwitchActivity change = (PolicySwitchActivity) fromHomeMenu("政策切换");
        type(change, R.id.et_sn, "LD99999999");
        App.click(change, R.id.btn_submit);
        assertTrue(App.dialogText().contains("该终端不存在或不属于您"));
    }

    @Test
    public void communicationWithholdingIsOpenedForATerminal() {
        CommunicationWithholdActivity withhold = (CommunicationWithholdActivity) fromHomeMenu("通讯费代扣");
        assertTrue(shows(withhold, "示例超市"));
        View row = ((RecyclerView) withhold.findViewById(R.id.rv)).getChildAt(0);
        assertEquals("余额代扣", ((TextView) row.findViewById(R.id.tv_withhold_type)).getText().toString());
        row.findViewById(R.id.tv_status).performClick();
        App.idle();
        App.clickDialog("确认开通");
        assertTrue(shows(withhold, "已完成"));
    }

    /** The row of the list that shows the text, scrolled to as a user would. */
    private static View row(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            App.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Lets a search box's debounce time pass, then handles the answers. */
    private static void settle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        App.idle();
    }

    /** Signs in the agent, opens the home screen and taps the entry of its menu. */
    private static Activity fromHomeMenu(String entry) {
        TabHomeActivity home = App.start("03", TabHomeActivity.class);
        GridView menu = home.findViewById(R.id.gv_home);
        for (int i = 0; i < menu.getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            if (find(item, entry) != null) {
                menu.performItemClick(item, i, i);
                break;
            }
        }
        App.idle();
        return App.follow(home);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean shows(Activity activity, String text) {
        App.idle();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The visible TextView whose text contains the text, or null. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
