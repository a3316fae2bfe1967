package cn.com.selledex.shoufubao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.activity.MyJieSuanKa.JiesuanKaListAc;
import cn.com.selledex.shoufubao.activity.UserAuth.CardAuthActivity;
import cn.com.selledex.shoufubao.activity.debitCard.VipDebitCardListActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Bank;
import cn.com.selledex.shoufubao.bean.BankBranch;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.views.LineView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Job 5: settlement cards: the member binds one (refused while no province is picked, then with
 * province, bank and branch picked), the agent's list, the bank cards of 卡认证.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementCardJobTest {

    static {
        App.server();
    }

    @Before
    public void forgetTaps() {
        Calls.forgetTaps();
    }

    private static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void memberBindsCardWithBankAndBranch() {
        VipDebitCardListActivity cards = (VipDebitCardListActivity) Calls.mine(Calls.home("17"), R.id.comm_item_bind_card);
        int before = rows(cards, R.id.rc_debitCardList);
        App.click(cards, R.id.rl_addDebitCard);
        Intent bindIntent = shadowOf(cards).peekNextStartedActivity();
        Activity bind = App.follow(cards);
        Calls.type(bind, R.id.et_settleNo, "6222020200155667788");
        App.touch(bind, R.id.checkProtocol);
        App.touch(bind, R.id.btn_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("请选择开户省市"));
        App.clickDialog("确定");
        // 广东省深圳市 and 中国农业银行 offer that city's branches of that bank only
        App.click(bind, R.id.tv_provinceId);
        pickWheels("广东省", "深圳市");
        App.click(bind, R.id.tv_bankBranch);
        MerchantSettleScreens.pickWheel("中国农业银行");
        App.click(bind, R.id.tv_bankBranchId);
        Intent branchIntent = shadowOf(bind).peekNextStartedActivity();
        Activity branches = App.follow(bind);
        ListView list = branches.findViewById(R.id.iv_load_more);
        List<String> offered = new ArrayList<>();
        for (int row = 0; row < list.getAdapter().getCount() - list.getFooterViewsCount(); row++) {
            offered.add(((BankBranch) list.getAdapter().getItem(row)).getBranchBankName());
        }
        assertEquals(Arrays.asList("中国农业银行深圳福田支行"), offered);
        list.performItemClick(list, 0, 0);
        shadowOf(bind).receiveResult(branchIntent, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        App.idle();
        App.touch(bind, R.id.btn_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("绑卡成功"));
        shadowOf(cards).receiveResult(bindIntent, Activity.RESULT_OK, null);
        App.idle();
        assertEquals(before + 1, rows(cards, R.id.rc_debitCardList));
        assertEquals("中国农业银行深圳福田支行", text(cards.findViewById(R.id.rc_debitCardList), before, R.id.tv_bankName));
    }

    /** Turns the wheels of the picker showing now to the items, as a finger does (the second follows the first), and confirms. */
    private static void pickWheels(String... items) {
        ViewGroup wheels = (ViewGroup) MerchantSettleScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getParent();
        for (int i = 0; i < items.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                    ClassParameter.from(int.class, Arrays.asList(wheel.getDisplayedValues()).indexOf(items[i])),
                    ClassParameter.from(boolean.class, true));
        }
        App.clickDialog("确定");
    }

    /** 我的商户's 结算卡管理: a card with its photo is added by a touch on 提交, and the list shows it. */
    @Test
    public void memberAddsACardInItsMerchantsCardManagement() throws Exception {
        Activity merchants = Calls.mine(Calls.home("17"), R.id.comm_mineMch);
        Thread.sleep(400); // the list is asked for once its search box has been still
        App.idle();
        Activity cards = cardManagement(merchants, 0);
        addCard(cards, "13955556666", "6217000010066554433");
        RecyclerView list = cards.findViewById(R.id.rv_cardList);
        int last = rows(cards, R.id.rv_cardList) - 1;
        assertEquals("6217000010066554433", text(list, last, R.id.tv_desensCardNo));
    }

    /** 结算卡管理's 添加: a card with its photo, the first province, bank and branch, by a touch on 提交. */
    private static void addCard(Activity cards, String phone, String cardNo) throws Exception {
        App.touch(cards, R.id.rl_addDebitCard);
        Intent bindIntent = shadowOf(cards).peekNextStartedActivity();
        Activity bind = App.follow(cards);
        Calls.grantCamera(bind);
        App.touch(bind, R.id.iv_card_img);
        Calls.pickInSheet("从相册中取");
        Calls.photo(bind);
        Calls.type(bind, R.id.et_phoneNo, phone);
        Calls.bindCard(bind, cardNo);
        App.clickDialog("确定");
        shadowOf(cards).receiveResult(bindIntent, Activity.RESULT_OK, null);
        App.idle();
    }

    /**
     * 张三茶叶店's default card deleted in 结算卡管理: the panel hides and 我的商户 names no card; the
     * next card added (a first bind) is its card on the panel and in 我的商户, and the one after is not.
     */
    @Test
    public void memberDeletesTheDefaultCardOfOneMerchantThenAddsAnother() throws Exception {
        App.signIn("17");
        Calls.call("saveCardInfo", "accountNo", App.MEMBER, "cardNo", "6217000010055443322", "name", "张三", "bankBranchName", "中国银行北京分行营业部");
        Activity cards = cardManagement(merchants(), 3);
        App.touch(cardRow(cards, "6217000010055443322").findViewById(R.id.tv_setDefault));
        Calls.tapInDialog("确定");
        assertEquals("结算卡号：6217000010055443322", defaultCard(cards));
        App.touch(cardRow(cards, "6217000010055443322").findViewById(R.id.tv_delete));
        Calls.tapInDialog("确定");
        assertEquals(View.GONE, cards.findViewById(R.id.ll_mineCard).getVisibility());
        Activity merchants = merchants();
        assertEquals(View.GONE, merchantRow(merchants, 3).findViewById(R.id.tv_settleCardNo).getVisibility());
        App.touch(merchantRow(merchants, 3).findViewById(R.id.tv_toBindCard));
        cards = App.follow(merchants);
        addCard(cards, "13955557777", "6217000010055443399");
        assertEquals("结算卡号：6217000010055443399", defaultCard(cards));
        merchants = merchants();
        assertEquals("结算卡：6217000010055443399", ((TextView) merchantRow(merchants, 3).findViewById(R.id.tv_settleCardNo)).getText().toString());
        cards = cardManagement(merchants, 3);
        addCard(cards, "13955558888", "6217000010055443388");
        assertEquals("结算卡号：6217000010055443399", defaultCard(cards));
    }

    /** 我的商户 of the member, opened from 我的, with its list loaded. */
    private static Activity merchants() throws InterruptedException {
        Activity merchants = Calls.mine(Calls.home("17"), R.id.comm_mineMch);
        Thread.sleep(400); // the list is asked for once its search box has been still
        App.idle();
        return merchants;
    }

    /** 结算卡管理's row of the card, scrolled into sight. */
    private static View cardRow(Activity cards, String cardNo) {
        RecyclerView list = cards.findViewById(R.id.rv_cardList);
        int card = rows(cards, R.id.rv_cardList) - 1;
        while (!cardNo.equals(text(list, card, R.id.tv_desensCardNo))) {
            card--;
        }
        list.scrollToPosition(card);
        App.idle();
        return list.getLayoutManager().findViewByPosition(card);
    }

    /**
     * 我的商户's 结算卡管理 of 张三面包店: 设为默认 of another card shows it as the merchant's card;
     * 张三水果店's shows the card its row in 我的商户 names.
     */
    @Test
    public void memberMakesAnotherCardTheDefaultOfOneMerchant() throws Exception {
        App.signIn("17");
        Calls.call("saveCardInfo", "accountNo", App.MEMBER, "cardNo", "6217000010077889900", "name", "张三", "bankBranchName", "中国银行北京西城支行");
        Activity merchants = Calls.mine(Calls.home("17"), R.id.comm_mineMch);
        Thread.sleep(400); // the list is asked for once its search box has been still
        App.idle();
        Activity cards = cardManagement(merchants, 2);
        RecyclerView list = cards.findViewById(R.id.rv_cardList);
        int card = rows(cards, R.id.rv_cardList) - 1;
        while (!"6217000010077889900".equals(text(list, card, R.id.tv_desensCardNo))) {
            card--;
        }
        list.scrollToPosition(card);
        App.touch(list.getLayoutManager().findViewByPosition(card).findViewById(R.id.tv_setDefault));
        Calls.tapInDialog("确定");
        assertEquals("结算卡号：6217000010077889900", defaultCard(cards));
        String fruits = ((TextView) merchantRow(merchants, 1).findViewById(R.id.tv_settleCardNo)).getText().toString();
        Activity fruit = cardManagement(merchants, 1);
        assertEquals(fruits.replace("结算卡：", "结算卡号："), defaultCard(fruit));
    }

    /** 我的商户's row of the merchant at the position, scrolled into sight. */
    private static View merchantRow(Activity merchants, int position) {
        RecyclerView list = merchants.findViewById(R.id.rv_list);
        list.scrollToPosition(position);
        App.idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The card number that 结算卡管理's panel of the merchant's card shows. */
    private static String defaultCard(Activity cards) {
        return ((TextView) cards.findViewById(R.id.ll_mineCard).findViewById(R.id.tv_desensCardNo)).getText().toString();
    }

    /** The 结算卡管理 of the merchant at the position in 我的商户, by touch. */
    private static Activity cardManagement(Activity merchants, int position) {
        App.touch(((RecyclerView) merchantRow(merchants, position).findViewById(R.id.rc_btn)).getChildAt(0));
        return App.follow(merchants);
    }

    @Test
    public void agentMakesAnotherCardDefault() {
        JiesuanKaListAc cards = (JiesuanKaListAc) Calls.mine(Calls.home("03"), R.id.comm_item_my_jsk);
        assertEquals(2, rows(cards, R.id.rv));
        RecyclerView list = cards.findViewById(R.id.rv);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        App.idle();
        Calls.tapInDialog("确定");
        JSONArray saved = Calls.call("queryAgentAllCardHandler", "accountNo", App.AGENT).optJSONObject("resultBean").optJSONArray("dataList");
        assertEquals("2", saved.optJSONObject(1).optString("status"));
        assertEquals("1", saved.optJSONObject(0).optString("status"));
    }

    /** A finger held on a card that is not the default asks only whether to delete it. */
    @Test
    public void agentHoldsACardAndIsAskedOnlyToDeleteIt() {
        JiesuanKaListAc cards = (JiesuanKaListAc) Calls.mine(Calls.home("03"), R.id.comm_item_my_jsk);
        RecyclerView list = cards.findViewById(R.id.rv);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        if (row.findViewById(R.id.iv_moren).isShown()) {
            row = list.findViewHolderForAdapterPosition(1).itemView;
        }
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        App.idle();
        assertTrue(App.dialogText().contains("是否删除当前结算卡"));
        assertFalse(App.dialogText().contains("设置当前结算卡为默认结算卡吗"));
    }

    /** The member's other card made default in 银行卡: the list shows it alone as the default. */
    @Test
    public void memberMakesAnotherCardDefault() {
        App.signIn("17");
        Calls.call("saveMemberSettleCard", "accountNo", App.MEMBER, "cardNo", "6222020200100000002", "name", "张三");
        VipDebitCardListActivity cards = (VipDebitCardListActivity) Calls.mine(Calls.home("17"), R.id.comm_item_bind_card);
        RecyclerView list = cards.findViewById(R.id.rc_debitCardList);
        int card = -1;
        for (int row = 0; row < rows(cards, R.id.rc_debitCardList); row++) {
            if ("6222020200100000002".equals(text(list, row, R.id.tv_desensCardNo))) {
                card = row;
            }
        }
        list.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.ll_default).performClick();
        Calls.tapInDialog("确定");
        for (int row = 0; row < rows(cards, R.id.rc_debitCardList); row++) {
            assertEquals(row == card ? R.drawable.icon_check_white : R.drawable.icon_check_white_normal, defaultIcon(list, row));
        }
    }

    /** 卡认证's 银行卡认证 list scrolled: a row that the list reuses loads its own bank's icon. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void scrolledBankRowsShowTheirOwnIcons() {
        App.signIn("17");
        CardAuthActivity auth = App.start(new Intent(SfbApplication.getAppContext(), CardAuthActivity.class), CardAuthActivity.class);
        App.touch(auth, R.id.line_card_auth_bank);
        ListView list = App.follow(auth).findViewById(R.id.lv_bank);
        list.scrollListBy(list.getHeight());
        App.idle();
        assertTrue(list.getLastVisiblePosition() >= list.getCount() - 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            LineView line = list.getChildAt(i).findViewById(R.id.line_card_auth_bank_item);
            if (line != null) {
                Object request = new DrawableImageViewTarget(line.getLeftImageView()).getRequest();
                String bankId = ((Bank) list.getItemAtPosition(list.getFirstVisiblePosition() + i)).getBankId();
                assertTrue(ReflectionHelpers.getField(request, "model").toString().endsWith("bankid=" + bankId));
            }
        }
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static int defaultIcon(RecyclerView list, int row) {
        ImageView icon = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_default);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
