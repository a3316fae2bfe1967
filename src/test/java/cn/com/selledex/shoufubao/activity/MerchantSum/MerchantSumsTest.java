package cn.com.selledex.shoufubao.activity.MerchantSum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 4 of the deals part, merchant sums: an agent finds a merchant by its number from the home
 * menu's 商户交易统计 and opens its monthly sums.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantSumsTest {

    static {
        App.server();
    }

    /** AntiShake keeps each row's last tap from test to test, while each test's clock starts over. */
    @Before
    public void forgetEarlierTaps() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(AntiShake.class, "LAST_CLICKS").clear();
    }

    @Test
    public void findsAMerchantAndItsMonthlySums() {
        Activity search = DealsScreens.fromHome("03", "商户交易统计");
        ((EditText) search.findViewById(R.id.et_merchant_no)).setText("M0000000201");
        App.click(search, R.id.btn_search);

        Activity list = App.follow(search);
        // the first row lies right under the search bar: the hidden empty notice keeps no strip between them
        int[] bar = new int[2], first = new int[2];
        list.findViewById(R.id.et_search).getLocationInWindow(bar);
        ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).getLocationInWindow(first);
        assertEquals(bar[1] + list.findViewById(R.id.et_search).getHeight(), first[1]);
        assertEquals(1, DealsScreens.rows(list, R.id.rv));
        View merchant = DealsScreens.row(list, R.id.rv, 0);
        assertEquals("便民小店", ((TextView) merchant.findViewById(R.id.tv_merchantname)).getText().toString());

        merchant.findViewById(R.id.rl_detailinfo).performClick();
        Activity months = App.follow(list);
        assertEquals(2, DealsScreens.rows(months, R.id.rv));
    }

    /**
     * 激活状态 and 终端政策 open their pickers by a touch on their rows (the policy picker lists each
     * terminal policy once, not 服务类型's); the picks show in the rows and go with 查询: the list
     * has the active merchant and not the inactive one (星光超市).
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void activationAndPolicyArePickedByTouchAndSearchedWith() {
        Activity search = DealsScreens.fromHome("03", "商户交易统计");
        App.touch(search, R.id.rl_isactive);
        assertTrue(App.dialogText(), App.dialogText().contains("是否激活"));
        MerchantSettleScreens.pickWheel("已激活");
        assertEquals("已激活", ((TextView) search.findViewById(R.id.tv_isactive)).getText().toString());
        App.touch(search, R.id.rl_termial_policy);
        assertTrue(App.dialogText(), App.dialogText().contains("选择政策"));
        List<String> policies = Arrays.asList(MerchantSettleScreens.find(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getDisplayedValues());
        // the terminal policies, each once, and not 服务类型's
        assertEquals(Arrays.asList("标准政策", "活动政策", "20携机入网裸政", "不限"), policies);
        MerchantSettleScreens.pickWheel("标准政策");
        assertEquals("标准政策", ((TextView) search.findViewById(R.id.tv_termial_policy)).getText().toString());

        App.touch(search, R.id.btn_search);
        Activity list = App.follow(search);
        assertEquals("1", list.getIntent().getStringExtra("isActive"));
        assertEquals("P01", list.getIntent().getStringExtra("policyCode"));
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < DealsScreens.rows(list, R.id.rv); i++) {
            View row = DealsScreens.row(list, R.id.rv, i);
            assertEquals("标准政策", ((TextView) row.findViewById(R.id.tv_termial_policy)).getText().toString());
            names.append(((TextView) row.findViewById(R.id.tv_merchantname)).getText()).append(' ');
        }
        assertTrue(names.toString(), names.toString().contains("便民小店") && !names.toString().contains("星光超市"));
    }

    /** 激活状态: 不限 lists every merchant, 已激活 the active ones, 未激活 the others. */
    @Test
    public void theActivationPickerListsAllOrOneState() {
        Activity search = DealsScreens.fromHome("03", "商户交易统计");
        assertEquals(Arrays.asList("便民小店", "星光超市"), merchants(listed(search, "不限")));
        assertEquals(Arrays.asList("便民小店"), merchants(listed(search, "已激活")));
        Activity inactive = listed(search, "未激活");
        assertEquals(Arrays.asList("星光超市"), merchants(inactive));
        assertEquals("未激活", ((TextView) DealsScreens.row(inactive, R.id.rv, 0).findViewById(R.id.tv_user_statu)).getText().toString());
    }

    /**
     * A key typed only in part sends no search and keeps the page: after two pages of 账单测试代理's
     * 20 merchants, the next load-more asks page 3 and shows no row twice.
     */
    @Test
    public void aPartKeyKeepsTheLoadMorePage() {
        App.signIn("13800000035", App.PASSWORD, "03");
        Activity search = DealsScreens.fromHome(TabHomeActivity.class, "商户交易统计");
        App.click(search, R.id.btn_search);
        Activity list = App.follow(search);
        RecyclerView rv = list.findViewById(R.id.rv);
        rv.scrollToPosition(10); // to the end, as a user scrolls
        App.idle();
        assertEquals(20, DealsScreens.rows(list, R.id.rv));
        ((EditText) list.findViewById(R.id.et_search)).setText("M000");
        rv.scrollToPosition(20);
        App.idle();
        assertEquals(20, DealsScreens.rows(list, R.id.rv));
    }

    /** The list that 查询 opens with the 激活状态 picked. */
    private static Activity listed(Activity search, String state) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row takes one tap a second
        App.touch(search, R.id.rl_isactive);
        MerchantSettleScreens.pickWheel(state);
        App.click(search, R.id.btn_search);
        return App.follow(search);
    }

    private static List<String> merchants(Activity list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < DealsScreens.rows(list, R.id.rv); i++) {
            names.add(((TextView) DealsScreens.row(list, R.id.rv, i).findViewById(R.id.tv_merchantname)).getText().toString());
        }
        return names;
    }
}
