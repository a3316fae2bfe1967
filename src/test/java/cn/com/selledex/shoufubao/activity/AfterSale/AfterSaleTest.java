package cn.com.selledex.shoufubao.activity.AfterSale;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.views.CommondItemView2;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 5 of the deals part: an agent answers a merchant's pending after-sale request from 售后处理
 * on the open tab, and the request then counts as handled; a member sends a request from 售后服务
 * and finds it, with its type, in 任务进度. At 320x470, by touch, each of the four forms that a
 * row of 售后处理 opens shows every row with its value.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    static {
        App.server();
    }

    /**
     * The values the rows with the ids show (a CommondItemView's right title, id 0x101, a
     * CommondItemView2's right tag, else the TextView's text), each row scrolled into sight as a
     * finger would and then wholly inside the window.
     */
    private static List<String> seen(Activity screen, int... ids) {
        List<String> values = new ArrayList<>();
        for (int id : ids) {
            View row = screen.findViewById(id);
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            App.idle();
            int top = DealsScreens.top(row);
            String name = row.getResources().getResourceEntryName(id);
            assertTrue(name + " lies at " + top + ".." + (top + row.getHeight()) + " of " + row.getRootView().getHeight(),
                    row.isShown() && row.getHeight() > 0 && top >= 0 && top + row.getHeight() <= row.getRootView().getHeight());
            TextView value = row instanceof CommondItemView2 ? ((CommondItemView2) row).getRightTag()
                    : row.findViewById(0x101) != null ? (TextView) row.findViewById(0x101) : (TextView) row;
            assertTrue(name + "'s value shows", value.isShown() && value.getWidth() > 0 && value.getHeight() > 0);
            values.add(value.getText().toString());
        }
        return values;
    }

    /** The list's row at the position, as the list lays it out. */
    private static View row(Activity list, int position) {
        App.idle();
        return ((RecyclerView) list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_aftersale_statu)).getText().toString();
    }

    /** Touches the entry of the newest popup's list at the position, scrolled to it as a finger would. */
    private static void pick(int position) {
        App.idle();
        ListView entries = DealsScreens.newestWindow().findViewById(R.id.lv_rate);
        entries.setSelection(position);
        App.idle();
        App.touch(entries.getChildAt(position - entries.getFirstVisiblePosition()));
        // a list takes a tap once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        App.idle();
    }

    /** 售后处理's pending rows of one type, picked by touch in its 问题类型 popup (rl_2 打印纸 .. rl_5 交易未到账). */
    private static Activity agentsRequestsOfType(int entry) {
        Activity list = DealsScreens.fromHome("03", "售后处理");
        App.touch(list, R.id.tv_right);
        App.touch(DealsScreens.newestWindow().findViewById(entry));
        return list;
    }

    /** By touch at 320x470: the seed's pending 流量卡故障 read, answered 物流服务, and then handled with that answer. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void answersAPendingRequestByTouchOnASmallScreenThatThenShowsAsHandled() {
        Activity list = DealsScreens.fromHome("03", "售后处理");
        // by its order number: the requests the other tests send are newer
        ((EditText) list.findViewById(R.id.et_search)).setText("AS202405100001");
        View pending = row(list, 0);
        assertEquals("待处理", status(pending));

        App.touch(pending);
        Activity flowCard = App.follow(list);
        assertTrue(flowCard instanceof AgentAfterSaleFlowCardActivity);
        assertEquals(asList("AS202405100001", "张三的店", "13800000017", "M0000000017", "SN00000017", "2023-06-01", "提交"),
                seen(flowCard, R.id.tv_agentsale_base_number, R.id.tv_agentsale_base_name, R.id.tv_agentsale_base_phone,
                        R.id.tv_agentsale_base_agentnumber, R.id.tv_agentsale_base_sn, R.id.tv_agentsale_base_active_date, R.id.tv_commit));
        App.touch(flowCard, R.id.tv_agentsale_deal_back);
        pick(2);
        assertEquals(asList("物流服务"), seen(flowCard, R.id.tv_agentsale_deal_back));
        App.touch(flowCard, R.id.tv_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("提交成功"));

        App.touch(list, R.id.tv_handle);
        assertEquals(1, DealsScreens.rows(list, R.id.rv));
        View handled = row(list, 0);
        assertEquals("已处理", status(handled));
        App.touch(handled);
        Activity answered = App.follow(list);
        assertEquals(asList("AS202405100001", "物流服务"), seen(answered, R.id.tv_agentsale_base_number, R.id.tv_agentsale_dealresult));
        assertFalse(answered.findViewById(R.id.tv_commit).isShown());
    }

    /**
     * A member's 交易不到账 query reaches the agent's form with its deal's rows, and the handled
     * 领用打印纸 request shows its count, time and result: every row on screen at 320x470.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void agentReadsEveryRowOfAMembersNotArrivedQueryAndOfAHandledPaperRequest() {
        Activity form = DealsScreens.fromHome("17", "售后服务");
        App.touch(form, R.id.tv_agentsale_demand);
        pick(3);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        App.touch(form, R.id.tv_vipsale_deal_time);
        App.pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        ((EditText) form.findViewById(R.id.et_deal_cardnum)).setText("6222020200188997766");
        ((EditText) form.findViewById(R.id.et_deal_paymoney)).setText("326.5");
        App.touch(form, R.id.tv_vipsale_deal_style);
        pick(2);
        App.touch(form, R.id.btn_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("不到账查询提交成功"));

        // no other test sends a 交易不到账
        Activity list = agentsRequestsOfType(R.id.rl_5);
        App.touch(row(list, 0));
        Activity noAccount = App.follow(list);
        assertTrue(noAccount instanceof AgentAfterSaleNoAccountActivity);
        List<String> rows = seen(noAccount, R.id.tv_agentsale_base_number, R.id.tv_agentsale_base_name, R.id.tv_agentsale_base_phone,
                R.id.tv_agentsale_base_agentnumber, R.id.tv_agentsale_base_sn, R.id.tv_agentsale_base_active_date,
                R.id.tv_agentsale_deal_time, R.id.tv_agentsale_deal_cardnum, R.id.tv_agentsale_deal_money,
                R.id.tv_agentsale_deal_style, R.id.tv_agentsale_deal_back, R.id.tv_commit);
        assertFalse(rows.get(0).trim().isEmpty());
        assertEquals(asList("张三", "13800000017", "M0000000017", "SN00000017", "2023-06-01",
                new SimpleDateFormat("yyyyMMdd").format(day.getTime()), "6222020200188997766", "326.5", "微信扫码"),
                rows.subList(1, 10));
        assertEquals("提交", rows.get(11));

        App.touch(list, R.id.tv_right);
        App.touch(DealsScreens.newestWindow().findViewById(R.id.rl_2));
        App.touch(list, R.id.tv_handle);
        App.touch(row(list, 0));
        Activity paper = App.follow(list);
        assertTrue(paper instanceof AgentAfterSalePapertActivity);
        assertEquals(asList("AS202405080002", "张三的店", "13800000017", "M0000000017", "SN00000017", "2023-06-01", "5",
                "2024-05-09 10:00:00", "电话服务"),
                seen(paper, R.id.tv_agentsale_base_number, R.id.tv_agentsale_base_name, R.id.tv_agentsale_base_phone,
                        R.id.tv_agentsale_base_agentnumber, R.id.tv_agentsale_base_sn, R.id.tv_agentsale_base_active_date,
                        R.id.tv_agentsale_paper_number, R.id.tv_agentsale_dealtime, R.id.tv_agentsale_dealresult));
    }

    /**
     * By touch at 320x470: the member's 机具故障 shows with its type and details in 任务进度, and
     * on the agent's form with every row.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void memberSendsAFaultAndFindsItWithItsTypeAndDetailsInTheProgressAndTheAgentReadsIt() {
        Activity form = DealsScreens.fromHome("17", "售后服务");
        assertEquals(asList("张三"), seen(form, R.id.tv_agentsale_base_name));
        App.touch(form, R.id.tv_agentsale_demand);
        pick(2);
        ((EditText) form.findViewById(R.id.et_describe)).setText("打印机不出纸");
        App.touch(form, R.id.btn_commit);

        App.touch(form, R.id.tv_right);
        Activity progress = App.follow(form);
        View row = row(progress, 0);
        assertEquals("机具故障", ((TextView) row.findViewById(R.id.tv_aftersale_style)).getText().toString());
        App.touch(row);
        Activity detail = App.follow(progress);
        assertEquals(asList("SN00000017"), seen(detail, R.id.tv_agentsale_base_sn));
        assertEquals("打印机不出纸", ((TextView) detail.findViewById(R.id.tv_describe)).getText().toString());

        // no other test sends a 机具故障
        Activity list = agentsRequestsOfType(R.id.rl_4);
        assertEquals("待处理", status(row(list, 0)));
        App.touch(row(list, 0));
        Activity toolFault = App.follow(list);
        assertTrue(toolFault instanceof AgentAfterSaleToolFaultActivity);
        List<String> rows = seen(toolFault, R.id.tv_agentsale_base_number, R.id.tv_agentsale_base_name, R.id.tv_agentsale_base_phone,
                R.id.tv_agentsale_base_agentnumber, R.id.tv_agentsale_base_sn, R.id.tv_agentsale_base_active_date,
                R.id.et_describe, R.id.tv_agentsale_deal_back, R.id.tv_commit);
        assertFalse(rows.get(0).trim().isEmpty());
        assertEquals(asList("张三", "13800000017", "M0000000017", "SN00000017", "2023-06-01", "打印机不出纸"), rows.subList(1, 7));
        assertEquals("提交", rows.get(8));
    }

    /** By touch at 320x470: a member who empties 领用打印纸's count is told the least, and + starts it again at 1. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void memberWhoEmptiesThePaperCountIsToldTheLeastAndPlusStartsItAtOne() {
        Activity form = DealsScreens.fromHome("17", "售后服务");
        EditText count = form.findViewById(R.id.et_number);
        count.setText("");
        App.touch(form, R.id.btn_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("至少领用1卷"));
        App.clickDialog("确定");
        App.touch(form, R.id.iv_jia);
        assertEquals("1", count.getText().toString());
    }
}
