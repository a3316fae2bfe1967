package cn.com.selledex.shoufubao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1 of the deals part: an agent searches today's deals, opens a merchant's stream and one
 * deal's details. No screen of the first commit starts the search form, so it is opened as a menu
 * would, with flag "1" (today's deals).
 */
@RunWith(RobolectricTestRunner.class)
public class DealRecordsTest {

    static {
        App.server();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(Activity list) {
        ListView rows = list.findViewById(R.id.iv_load_more);
        return rows.getCount() - rows.getFooterViewsCount();
    }

    private static Activity clickRow(Activity list, int position) {
        ListView rows = list.findViewById(R.id.iv_load_more);
        rows.performItemClick(null, position, position);
        return App.follow(list);
    }

    @Test
    public void findsTodaysDealsOfAMerchantAndOneDealsDetails() {
        App.signIn("03");
        Intent intent = new Intent(SfbApplication.getAppContext(), DealRecordActivity4Agent.class).putExtra("flag", "1");
        DealRecordActivity4Agent search = App.start(intent, DealRecordActivity4Agent.class);
        App.click(search, R.id.btn_search);

        Activity stream = App.follow(search);
        assertEquals(2, rows(stream));
        assertEquals("3", text(stream, R.id.tv_total_stroke));

        Activity deals = clickRow(stream, 1);
        assertEquals(2, rows(deals));

        Activity detail = clickRow(deals, 0);
        assertTrue(text(detail, R.id.tv_mchtCd).contains("M0000000201"));
    }
}
