package cn.com.selledex.shoufubao.activity.goodsmanage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.activity.gas.MarketH5Activity;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5 of the deals part, goods management (商品管理 on the open tab): an agent opens a direct
 * merchant's marketing page; a member's life tab opens the business page of their own account.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsManagerTest {

    static {
        App.server();
    }

    @Test
    public void opensAMerchantsMarketingPage() throws InterruptedException {
        Activity goods = DealsScreens.fromHome("03", "商品管理");
        // the search box's first text reaches the list after its 300 ms debounce
        Thread.sleep(400);
        App.idle();
        DealsScreens.row(goods, R.id.rv, 1).findViewById(R.id.tv_manage).performClick();
        App.idle();

        Intent page = shadowOf(goods).getNextStartedActivity();
        assertEquals(MarketH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.example.com/market/M0000000202", page.getStringExtra("url"));
    }

    @Test
    public void lifeTabOpensTheMembersOwnBusinessPage() {
        App.signIn("17");
        Intent intent = new Intent(SfbApplication.getAppContext(), TabHomeActivity.class).putExtra("isshowdialog", "1");
        Activity home = App.start(intent, TabHomeActivity.class);
        ((ViewGroup) home.findViewById(R.id.ll_bottom)).getChildAt(1).performClick();
        App.idle();
        WebView life = home.findViewById(R.id.web);
        assertEquals("https://shop.example.com/life?accountNo=" + App.MEMBER, shadowOf(life).getLastLoadedUrl());
    }
}
