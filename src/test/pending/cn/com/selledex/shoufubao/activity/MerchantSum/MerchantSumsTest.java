package cn.com.selledex.shoufubao.activity.MerchantSum;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.testing.App;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4 of the deals part, merchant sums: an agent finds a merchant by its number and opens its
 * monthly sums.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantSumsTest {

    static {
        App.server();
    }

    private static View row(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter()).getData().size();
    }

    @Test
    public void findsAMerchantAndItsMonthlySums() {
        MerchantSumActivity search = App.start("03", MerchantSumActivity.class);
        ((EditText) search.findViewById(R.id.et_merchant_no)).setText("M0000000201");
        App.click(search, R.id.btn_search);

        Activity list = App.follow(search);
        assertEquals(1, rows(list));
        View merchant = row(list, 0);
        assertEquals("便民小店", ((TextView) merchant.findViewById(R.id.tv_merchantname)).getText().toString());

        merchant.findViewById(R.id.rl_detailinfo).performClick();
        Activity months = App.follow(list);
        assertEquals(2, rows(months));
    }
}
