/*
 * Shows the agent recruitment page: a static layout with the shared include_header bar titled
 * 代理商招募, and no logic beyond this setup.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;

/*代理商招募*/
public class HehuorenZhaomuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hehuoren_zhaomu);
        initCustomActionBar(R.layout.include_header, "代理商招募");
        setLeftPreShow(true);
    }
}
