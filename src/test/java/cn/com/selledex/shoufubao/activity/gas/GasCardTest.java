package cn.com.selledex.shoufubao.activity.gas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.RxTools.GasBindCardDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5 of the deals part, the VIP gas card (加油卡 on the home menu): a card binds only with its
 * password, and a bound card's amount then counts in the balance; 乐享加油's orders list the
 * member's orders with their totals; 乐享加油 lists the stations once the device is located, and says
 * so when it can't be.
 */
@RunWith(RobolectricTestRunner.class)
public class GasCardTest {

    static {
        App.server();
    }

    private static void bind(Activity bindCard, String cardNo, String pwd) {
        ((EditText) bindCard.findViewById(R.id.et_cardno)).setText(cardNo);
        ((EditText) bindCard.findViewById(R.id.et_pwd)).setText(pwd);
        App.click(bindCard, R.id.btn_bind);
    }

    @Test
    public void bindsACardOnlyWithItsPasswordAndCountsItInTheBalance() {
        Activity gasCard = DealsScreens.fromHome("17", "加油卡");
        assertEquals("200.00", ((TextView) gasCard.findViewById(R.id.tv_total_money)).getText().toString());

        App.click(gasCard, R.id.tv_bindcard);
        Intent toBind = shadowOf(gasCard).peekNextStartedActivityForResult().intent;
        Activity bindCard = App.follow(gasCard);
        bind(bindCard, "GC000002", "000000");
        assertTrue(App.dialogText(), App.dialogText().contains("卡号或密码错误"));

        bind(bindCard, "GC000002", "654321");
        App.clickDialog("确定");
        assertTrue(bindCard.isFinishing());
        shadowOf(gasCard).receiveResult(toBind, Activity.RESULT_OK, null);
        App.idle();
        assertEquals("300.00", ((TextView) gasCard.findViewById(R.id.tv_total_money)).getText().toString());
    }

    /** 加油卡's 明细: a touch on 优惠明细 turns to the discounts, and one on 绑卡明细 back to the cards. */
    @Test
    public void theDetailsTabsTurnThePagesByATouch() {
        Activity gasCard = DealsScreens.fromHome("17", "加油卡");
        App.touch(gasCard, R.id.tv_detail);
        Activity details = App.follow(gasCard);
        ViewPager pager = details.findViewById(R.id.viewpager);
        App.touch(details, R.id.tv_discount);
        assertEquals(1, pager.getCurrentItem());
        // the discount of the latest order, 5.00 of GO0002
        assertEquals("￥5.00", ((TextView) firstRow(pager).findViewById(R.id.tv_money)).getText().toString());
        App.touch(details, R.id.tv_bindcard);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(firstRow(pager).findViewById(R.id.tv_totalAmt) != null);
    }

    /** The first row of the page that the pager shows once the screen is drawn (where it has scrolled to). */
    private static View firstRow(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        pager.getRootView().draw(screen); // the pager's scroll moves on as it is drawn
        pager.getRootView().draw(screen);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return ((RecyclerView) pager.getChildAt(i).findViewById(R.id.rcv_list)).getChildAt(0);
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    @Test
    public void listsTheMembersGasOrdersWithTheirTotals() {
        Activity stations = DealsScreens.fromHome("17", "乐享加油");
        App.click(stations, R.id.tv_right);
        Activity orders = App.follow(stations);
        assertEquals("300.00", ((TextView) orders.findViewById(R.id.tv_total_amount)).getText().toString());
        assertEquals("2", ((TextView) orders.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("15.00", ((TextView) orders.findViewById(R.id.tv_save_amount)).getText().toString());
        assertEquals(2, DealsScreens.rows(orders, R.id.rcv_list));
    }

    @After
    public void noPosition() {
        System.clearProperty("shoufubao.location");
    }

    @Test
    public void stationsAreListedWhereTheDeviceIs() {
        System.setProperty("shoufubao.location", "39.9163,116.3972,北京市,北京市,东城区,010,110101,北京市东城区景山前街4号");
        Activity stations = DealsScreens.fromHome("17", "乐享加油");
        RecyclerView rows = stations.findViewById(R.id.rcv_list);
        assertEquals("中石化东直门加油站", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_gasname)).getText().toString());
    }

    /**
     * A member with no card bound is offered one over the stations: first 领取 (未开卡); once taken,
     * 去绑卡 (未绑卡), which leads to the bind; once a card is bound, no offer. The whole sequence is
     * one test, for this member's records change along it.
     */
    @Test
    public void theBindCardOfferIsTakenThenLeadsToTheBindUntilACardIsBound() {
        System.setProperty("shoufubao.location", "39.9163,116.3972,北京市,北京市,东城区,010,110101,北京市东城区景山前街4号");
        App.signIn("13800000037", App.PASSWORD, "17");
        DealsScreens.fromHome(TabHomeActivity.class, "乐享加油");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof GasBindCardDialog && offer.isShowing());
        App.touch(((GasBindCardDialog) offer).getIv_bindcard());
        assertTrue(App.dialogText(), App.dialogText().contains("领取成功"));

        Activity stations = DealsScreens.fromHome(TabHomeActivity.class, "乐享加油");
        Dialog toBind = ShadowDialog.getLatestDialog();
        assertTrue(toBind != offer && toBind instanceof GasBindCardDialog && toBind.isShowing());
        App.touch(((GasBindCardDialog) toBind).getIv_bindcard());
        assertEquals(VipBindCardActivity.class.getName(),
                shadowOf(stations).peekNextStartedActivity().getComponent().getClassName());
        Activity bindCard = App.follow(stations);
        bind(bindCard, "GC000003", "246802");
        assertTrue(App.dialogText(), App.dialogText().contains("绑卡成功"));
        App.clickDialog("确定");

        Activity bound = DealsScreens.fromHome(TabHomeActivity.class, "乐享加油");
        assertEquals(2, DealsScreens.rows(bound, R.id.rcv_list));
        Dialog none = ShadowDialog.getLatestDialog();
        assertFalse(none instanceof GasBindCardDialog && none.isShowing());
    }

    @Test
    public void stationsWithoutAPositionSayTheLocationFailed() {
        Activity stations = DealsScreens.fromHome("17", "乐享加油");
        // AMap fails three times (every 2 s), then Baidu four times (every 2 s after 1 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        App.idle();
        assertTrue(App.dialogText(), App.dialogText().contains("获取位置信息失败,无法查询加油站信息"));
        assertEquals(0, ((RecyclerView) stations.findViewById(R.id.rcv_list)).getChildCount());
    }
}
