package cn.com.selledex.shoufubao.activity.Runmerchar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivityNew;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4 of the deals part: a member connects a merchant from 关联设置 on the running-merchant tab,
 * and the list then holds it. That tab is only in TabHomeActivityNew, which nothing in the code
 * starts: the test opens that home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedMerchantsTest {

    static {
        App.server();
    }

    @Test
    public void connectsAMerchantThatTheListThenShows() {
        Activity list = DealsScreens.fromHome(TabHomeActivityNew.class, "17", "关联设置");
        assertEquals(1, DealsScreens.rows(list, R.id.rv));

        App.click(list, R.id.tv_addConnMerchar);
        Activity add = App.follow(list);
        ((EditText) add.findViewById(R.id.et_mercharNo)).setText("M0000000202");
        ((EditText) add.findViewById(R.id.et_cardNo)).setText("110101198802020202");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000202");
        App.click(add, R.id.btn_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("关联成功"));

        App.click(list, R.id.iv_search);
        assertEquals(2, DealsScreens.rows(list, R.id.rv));
    }
}
