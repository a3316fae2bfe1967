/*
 * Shows the industry classification screen. onCreate inflates its layout and sets up a header
 * titled 行业分类 with the back control shown and the right icon hidden. It then binds views through
 * ButterKnife, makes no requests, and onBack ignores replies.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

/**
 * 行业分类
 */
public class IndustryClassifyActivity extends AbstractBaseActivity {

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_classify);

        initCustomActionBar(R.layout.include_header, "行业分类");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView();
    }

    private void initView(){
        ButterKnife.bind(this);
    }
}
