/*
 * Shows a terminal's service fee, serial number, bind date and merchant policy, each read as a
 * plain string extra from the launching intent. onCreate colours the status bar and action bar,
 * binds the views, paints the rl background and then fills the labels in initData.
 */
package cn.com.selledex.shoufubao.activity.Mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.RxTools.RxBarTool;

import org.json.JSONObject;

/**
 * 终端详情
 */
public class MyTerminalActivity1 extends AbstractBaseActivity {
    RelativeLayout rl;
    TextView tv_terminal_num;
    TextView tv_terminal_pay;

    TextView tv_terminal_binddate;

    TextView tv_zcname;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("活动详情:" + jsonData.toString());
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar and the action bar share the R.color.MyTerminal colour.
        RxBarTool.setStatusBarColor(this, R.color.MyTerminal);
        setContentView(R.layout.activity_my_terminal1);
        initCustomActionBar(R.layout.include_header, "活动详情");
        mActionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.MyTerminal)));
        setLeftPreShow(true);
        setIvRightShow(false);
        ButterKnife.bind(this);
        // rl is assigned only by ButterKnife.bind, so this call must stay after it.
        rl.setBackgroundColor(Color.parseColor("#02a9f8"));
        initData();
    }


    private void initData() {
        String freezeInfMoney = this.getIntent().getStringExtra("freezeInfMoney");
        String serialNum = this.getIntent().getStringExtra("serialNum");
        String beginDate = this.getIntent().getStringExtra("beginDate");
        String zcName = this.getIntent().getStringExtra("zcName");
        // Each label is written only for a non-empty extra. Otherwise the view keeps whatever text
        // the layout gives it, and nothing is hidden.
        if (!TextUtils.isEmpty(freezeInfMoney)) {
            tv_terminal_pay.setText("服务费: ¥" + freezeInfMoney);
        }
        if (!TextUtils.isEmpty(serialNum)) {
            tv_terminal_num.setText("终端编号:" + serialNum);
        }
        if (!TextUtils.isEmpty(beginDate)) {
            tv_terminal_binddate.setText("绑定日期:" + beginDate);
        }
        if (!TextUtils.isEmpty(zcName)) {
            tv_zcname.setText("商户政策:" + zcName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
