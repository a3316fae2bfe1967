package cn.com.selledex.shoufubao.activity.goodsmanage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.gas.MarketH5Activity;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5 of the deals part, goods management (商品管理 on the open tab): an agent opens a direct
 * merchant's marketing page.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsManagerTest {

    static {
        App.server();
    }

    @Test
    public void opensAMerchantsMarketingPage() throws InterruptedException {
        GoodsManagerActivity goods = App.start("03", GoodsManagerActivity.class);
        // the search box's first text reaches the list after its 300 ms debounce
        Thread.sleep(400);
        App.idle();
        RecyclerView rv = goods.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_manage).performClick();
        App.idle();

        Intent page = shadowOf(goods).getNextStartedActivity();
        assertEquals(MarketH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.example.com/market/M0000000202", page.getStringExtra("url"));
    }
}
