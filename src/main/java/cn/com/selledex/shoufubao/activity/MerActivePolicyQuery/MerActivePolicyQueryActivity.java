/*
 * Shows a menu screen whose two rows each open another screen. When the signed-in user's activity
 * type is "0", it swaps in the no-data layout instead. The order is: views are assigned by
 * ButterKnife.bind, the header is set up, click handlers are attached, and only then is the type
 * checked.
 */
package cn.com.selledex.shoufubao.activity.MerActivePolicyQuery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerTransStandQuery.MerTransStandQueryHomeActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONObject;

public class MerActivePolicyQueryActivity extends AbstractBaseActivity {

    /**
     * Package-private so the binding class can assign them; each is null until ButterKnife.bind
     * runs.
     */
    RelativeLayout rl_nodata;
    RelativeLayout rl_data;
    RelativeLayout rl_mer_active;
    RelativeLayout rl_mer_db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meractive_policyquery);
        // Must follow setContentView, since binding looks the views up in the inflated layout. It
        // must also precede setonClick, which dereferences these fields.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户活动政策查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        setonClick();
        // Calling equals on the literal means a null activity type falls through. For any value
        // other than "0", the layout's own visibility is kept.
        if ("0".equals(SfbApplication.mUser.getActivityType())){
            rl_nodata.setVisibility(View.VISIBLE);
            rl_data.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Each click builds an explicit intent with no extras, so the opened screens get no data from
     * here.
     */
    private void setonClick(){
        rl_mer_db.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent= new Intent();
                intent.setClass(MerActivePolicyQueryActivity.this, MerTransStandQueryHomeActivity.class);
                startActivity(intent);
            }
        });
        rl_mer_active.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent= new Intent();
                intent.setClass(MerActivePolicyQueryActivity.this, MerActivityQueryActivity.class);
                startActivity(intent);
            }
        });
    }
}
