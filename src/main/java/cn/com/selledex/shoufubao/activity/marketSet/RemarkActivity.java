/*
 * Shows the "remark" string passed in the starting Intent on a screen titled "备注" with a back
 * arrow and no right icon.
 */
package cn.com.selledex.shoufubao.activity.marketSet;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

public class RemarkActivity extends AbstractBaseActivity {

    private TextView tv_remark;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        initCustomActionBar(R.layout.include_header, "备注");
        setLeftPreShow(true);
        setIvRightShow(false);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        // A missing or empty extra leaves the layout's own text in tv_remark.
        String remark = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(remark)) {
            tv_remark.setText(remark);
        }
    }
}
