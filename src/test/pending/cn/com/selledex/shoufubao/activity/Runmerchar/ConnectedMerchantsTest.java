package cn.com.selledex.shoufubao.activity.Runmerchar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.testing.App;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 4 of the deals part: a member connects a merchant from 关联设置 (the running-merchant tab)
 * and the list then holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedMerchantsTest {

    static {
        App.server();
    }

    private static int rows(Activity list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter()).getData().size();
    }

    @Test
    public void connectsAMerchantThatTheListThenShows() {
        App.signIn("17");
        ActivityController<ConnSetListActivity> controller = Robolectric.buildActivity(ConnSetListActivity.class).setup();
        App.idle();
        ConnSetListActivity list = controller.get();
        assertEquals(1, rows(list));

        App.click(list, R.id.tv_addConnMerchar);
        Activity add = App.follow(list);
        ((EditText) add.findViewById(R.id.et_mercharNo)).setText("M0000000202");
        ((EditText) add.findViewById(R.id.et_cardNo)).setText("110101198802020202");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000202");
        App.click(add, R.id.btn_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("关联成功"));

        controller.pause().stop().restart().start().resume();
        App.idle();
        assertEquals(2, rows(list));
    }
}
