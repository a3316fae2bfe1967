/*
 * Fills the result screen entirely from its starting Intent extras and closes itself on
 * btn_finish; nothing is fetched.
 */
package cn.com.selledex.shoufubao.activity.phonepos;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

/**
 * 手机POS 交易结果: success or failure of the card payment, its amount, time and type.
 */
public class PhonePosTransResultActivity extends AbstractBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonepos_transresult);
        initCustomActionBar(R.layout.include_header, "交易结果");
        setLeftPreShow(true);
        setIvRightShow(false);
        // A missing transSuccess extra counts as failure, so only an explicit true shows 交易成功. The
        // time is read from the key transtime. A missing string extra shows as empty text, except
        // transMoney, which shows as ￥null.
        boolean success = getIntent().getBooleanExtra("transSuccess", false);
        ((TextView) findViewById(R.id.tv_result)).setText(success ? "交易成功" : "交易失败");
        ((TextView) findViewById(R.id.tv_money)).setText("￥" + getIntent().getStringExtra("transMoney"));
        ((TextView) findViewById(R.id.tv_time)).setText(getIntent().getStringExtra("transtime"));
        ((TextView) findViewById(R.id.tv_type)).setText(getIntent().getStringExtra("transType"));
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
