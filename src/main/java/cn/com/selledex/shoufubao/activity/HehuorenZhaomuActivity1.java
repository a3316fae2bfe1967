/*
 * Shows the 极速招商 page the same way as HehuorenZhaomuActivity, only with its own layout,
 * activity_hehuoren_zhaomu1, and title, and no other logic.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;

/*极速招商*/
public class HehuorenZhaomuActivity1 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hehuoren_zhaomu1);
        initCustomActionBar(R.layout.include_header, "极速招商");
        setLeftPreShow(true);
    }
}
