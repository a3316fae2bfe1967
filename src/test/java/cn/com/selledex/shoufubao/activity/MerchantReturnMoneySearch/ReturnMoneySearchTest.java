package cn.com.selledex.shoufubao.activity.MerchantReturnMoneySearch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4 of the deals part, merchant return-money search (返现查询 on the home menu): an agent
 * finds a merchant's cashback by its name and sees whether it reached the target.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnMoneySearchTest {

    static {
        App.server();
    }

    @Test
    public void findsAMerchantsCashbackByName() {
        Activity search = DealsScreens.fromHome("03", "返现查询");
        ((EditText) search.findViewById(R.id.et_merchant_name)).setText("星光");
        App.click(search, R.id.btn_search);

        Activity list = App.follow(search);
        assertEquals(1, DealsScreens.rows(list, R.id.rv));
        View row = DealsScreens.row(list, R.id.rv, 0);
        assertEquals("M0000000202", ((TextView) row.findViewById(R.id.tv_mchtCd)).getText().toString());
        assertEquals("未达标", ((TextView) row.findViewById(R.id.tv_isSuccess)).getText().toString());
    }
}
