/*
 * Shows the referrer share-code layout under a header titled by text_referrer_share, with the back
 * button enabled; there is no other logic.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;

/*推荐人分享码*/
public class ReferrerShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrer_share);
        initCustomActionBar(R.layout.include_header,R.string.text_referrer_share);
        setLeftPreShow(true);
    }
}
