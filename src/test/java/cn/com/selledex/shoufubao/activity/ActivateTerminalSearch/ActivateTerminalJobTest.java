package cn.com.selledex.shoufubao.activity.ActivateTerminalSearch;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 激活查询 (home menu): activated terminals searched by SN.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateTerminalJobTest {

    static {
        App.server();
    }

    @Test
    public void activatedTerminalIsFoundBySn() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        ActivateTerminalSearchActivity search = (ActivateTerminalSearchActivity) TerminalOpeningHome.menu(home, "激活查询");
        ((EditText) search.findViewById(R.id.et_sersn)).setText("LD00000102");
        App.click(search, R.id.btn_search);
        ActivateTerminalSearchListActivity list = (ActivateTerminalSearchListActivity) App.follow(search);
        assertEquals("终端激活总数:1", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv);
        assertEquals("M0000000102", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_mchtCd)).getText().toString());
    }
}
