package cn.com.selledex.shoufubao.activity.voiceboxrecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.testing.App;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 3 of the deals part: an agent distributes a range of aggregate codes to a child agent and
 * recalls it, from the open tab's 聚合码云音箱分配 and 聚合码云音箱撤回; 云音箱查询 then finds the
 * codes under their new owner.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceBoxesTest {

    static {
        App.server();
    }

    /** Picks the child agent at the row of the list the menu entry opens. */
    private static Activity chooseAgent(String entry, int agent) throws InterruptedException {
        Activity agents = DealsScreens.fromHome("03", entry);
        // the search box's first text reaches the list after its 300 ms debounce
        Thread.sleep(400);
        App.idle();
        DealsScreens.row(agents, R.id.rv, agent).findViewById(R.id.ll_item).performClick();
        return App.follow(agents);
    }

    /** Picks the child agent at the row of the list the menu entry opens and enters the SN range. */
    private static Activity chooseRange(String entry, int agent, String start, String end) throws InterruptedException {
        Activity choose = chooseAgent(entry, agent);
        ((EditText) choose.findViewById(R.id.et_merchant_sn_start)).setText(start);
        ((EditText) choose.findViewById(R.id.et_merchant_sn_end)).setText(end);
        App.click(choose, R.id.btn_next);
        return App.follow(choose);
    }

    @Test
    public void distributesARangeToAChildAgentAndRecallsIt() throws Exception {
        Activity distribute = chooseRange("聚合码云音箱分配", 0, "JHM202300000001", "JHM202300000003");
        assertEquals("3", ((TextView) distribute.findViewById(R.id.tv_termNum)).getText().toString());
        App.click(distribute, R.id.btn_recall);
        assertTrue(App.dialogText(), App.dialogText().contains("分配成功"));

        Activity recall = chooseRange("聚合码云音箱撤回", 0, "JHM202300000001", "JHM202300000003");
        assertEquals("3", ((TextView) recall.findViewById(R.id.tv_termNum)).getText().toString());
        App.click(recall, R.id.btn_recall);
        assertTrue(App.dialogText(), App.dialogText().contains("撤回成功"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aCodeIsPickedFromTheListByTouchAndHandedBack() throws Exception {
        Activity choose = chooseAgent("聚合码云音箱分配", 0);
        Activity codes = codeList(choose);
        App.touch(((RecyclerView) codes.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check));
        assertEquals("已选择1台", ((TextView) codes.findViewById(R.id.tv_canfenpei)).getText().toString());
        App.touch(codes, R.id.tv_right);
        MerchantSettleScreens.giveBack(choose, codes);
        assertEquals("已选择1台", ((TextView) choose.findViewById(R.id.tv_choose)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void recallsListShowsTheAgentsCodesRightUnderItsFiltersAndNoDataForBoxesTheyHaveNot() throws Exception {
        Activity choose = chooseAgent("聚合码云音箱撤回", 0);
        Activity codes = codeList(choose);
        // no empty notice stands between the filters and the first row
        View filters = codes.findViewById(R.id.tv_waring);
        View first = ((RecyclerView) codes.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView;
        assertFalse(codes.findViewById(R.id.tv_empty).isShown());
        assertEquals(DealsScreens.top(filters) + filters.getHeight(), DealsScreens.top(first));

        // the agent holds no voice box to recall
        App.touch(choose, R.id.tv_terminal_type);
        View types = DealsScreens.newestWindow();
        App.touch(((ListView) types.findViewById(R.id.lv_rate)).getChildAt(1));
        // a list takes a tap once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        App.touch(types.findViewById(R.id.btn_ok));
        App.touch(choose, R.id.tv_choose);
        Activity boxes = App.follow(choose);
        assertTrue(boxes.findViewById(R.id.tv_empty).isShown());
        assertEquals("暂无数据", ((TextView) boxes.findViewById(R.id.tv_empty)).getText().toString());
    }

    /** 云音箱查询 lists the agent's 11 codes ten a page: a load-more adds the 11th. */
    @Test
    public void theQueryListLoadsTheNextPage() {
        Activity query = DealsScreens.fromHome("03", "云音箱查询");
        App.click(query, R.id.btn_confirm);
        Activity found = App.follow(query);
        assertEquals(10, DealsScreens.rows(found, R.id.rv));
        ((RecyclerView) found.findViewById(R.id.rv)).scrollToPosition(10); // to the end, as a user scrolls
        App.idle();
        assertEquals(11, DealsScreens.rows(found, R.id.rv));
        assertEquals("2023-06-11", ((TextView) DealsScreens.row(found, R.id.rv, 10).findViewById(R.id.tv_bindDate)).getText().toString());
    }

    /** Opens the list of the agent's codes by touch, with the 选择聚合码 way of picking. */
    private static Activity codeList(Activity choose) {
        App.touch(choose, R.id.tv_choosecode);
        App.touch(choose, R.id.tv_choose);
        return App.follow(choose);
    }

    @Test
    public void recallCountsOnlyTheChildAgentsCodesAndTheQueryFindsThemUnderTheirNewOwner() throws Exception {
        Activity distribute = chooseRange("聚合码云音箱分配", 1, "JHM202300000004", "JHM202300000005");
        App.click(distribute, R.id.btn_recall);
        assertTrue(App.dialogText(), App.dialogText().contains("分配成功"));

        // 006-008 of the range are the other child agent's
        Activity recall = chooseRange("聚合码云音箱撤回", 1, "JHM202300000001", "JHM202300000008");
        assertEquals("2", ((TextView) recall.findViewById(R.id.tv_termNum)).getText().toString());

        Activity query = DealsScreens.fromHome("03", "云音箱查询");
        ((EditText) query.findViewById(R.id.et_agentNo)).setText("13900000102");
        App.click(query, R.id.btn_confirm);
        Activity found = App.follow(query);
        assertEquals(2, DealsScreens.rows(found, R.id.rv));
        assertEquals("王五", ((TextView) DealsScreens.row(found, R.id.rv, 0).findViewById(R.id.tv_agentName)).getText().toString());
    }
}
