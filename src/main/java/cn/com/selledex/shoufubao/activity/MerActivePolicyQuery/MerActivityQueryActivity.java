/*
 * Presents three rows that each start a different screen with an explicit intent and no extras.
 * The layout is inflated, ButterKnife fills rl_1 to rl_3, and the header is set up with the back
 * arrow shown and the right icon hidden. The click handlers are attached last. onBack handles no
 * callbacks.
 */
package cn.com.selledex.shoufubao.activity.MerActivePolicyQuery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONObject;

public class MerActivityQueryActivity extends AbstractBaseActivity {

    /**
     * Assigned by ButterKnife.bind; null before it runs.
     */
    RelativeLayout rl_1;
    RelativeLayout rl_2;
    RelativeLayout rl_3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meractive_query);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "有效激活商户查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Has to stay after ButterKnife.bind: setonClick dereferences rl_1 to rl_3, which would
        // throw a NullPointerException while they are still unassigned.
        setonClick();
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void setonClick(){
        // Row mapping: rl_1 opens MerWaringActivity, rl_2 opens MerQueryActivity and rl_3 opens
        // ZsDlsMerQueryActivity.
        rl_1.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent= new Intent();
                intent.setClass(MerActivityQueryActivity.this, MerWaringActivity.class);
                startActivity(intent);
            }
        });
        rl_2.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent= new Intent();
                intent.setClass(MerActivityQueryActivity.this, MerQueryActivity.class);
                startActivity(intent);
            }
        });
        rl_3.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent= new Intent();
                intent.setClass(MerActivityQueryActivity.this, ZsDlsMerQueryActivity.class);
                startActivity(intent);
            }
        });
    }
}
