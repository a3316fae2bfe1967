package cn.com.selledex.shoufubao.activity.AfterSale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.testing.App;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 5 of the deals part: an agent answers a merchant's pending after-sale request from 售后处理
 * (the open tab), and the request then counts as handled.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    static {
        App.server();
    }

    /** The newest window that is not an activity's, e.g. a popup's content. */
    static View newestWindow() {
        List<View> views = ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews");
        return views.get(views.size() - 1);
    }

    private static View row(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void answersAPendingRequestThatThenShowsAsHandled() {
        AgentAfterSaleActivity list = App.start("03", AgentAfterSaleActivity.class);
        View pending = row(list, 0);
        assertEquals("待处理", ((TextView) pending.findViewById(R.id.tv_aftersale_statu)).getText().toString());

        pending.performClick();
        Activity flowCard = App.follow(list);
        App.click(flowCard, R.id.tv_agentsale_deal_back);
        ListView choices = newestWindow().findViewById(R.id.lv_rate);
        choices.performItemClick(null, 1, 1);
        App.click(flowCard, R.id.tv_commit);
        assertTrue(App.dialogText(), App.dialogText().contains("提交成功"));

        App.click(list, R.id.tv_handle);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter()).getData().size());
    }
}
