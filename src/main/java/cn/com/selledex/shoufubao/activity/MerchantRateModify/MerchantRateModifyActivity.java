/*
 * Collects four search filters for a merchant rate change and passes them to the list screen.
 * onCreate inflates the layout, binds the fields and sets up the header with a back arrow and no
 * right icon. A search tap reads the four fields and starts MerchantRateModifyListActivity with
 * them as extras. onBack is empty, so no network result changes this screen.
 */
package cn.com.selledex.shoufubao.activity.MerchantRateModify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

/**
 * 商户费率变更
 */
public class MerchantRateModifyActivity extends AbstractBaseActivity {

    @BindView(R.id.et_merchant_no)
    EditText etMerchantNo;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_terminal_no)
    EditText etTerminalNo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_search)
    Button btnSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_rate_modify);
        // ButterKnife.bind must follow setContentView so that the @BindView fields resolve against
        // the inflated layout.
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "费率变更");
        setLeftPreShow(true);
        setIvRightShow(false);


    }

    @Override
    protected void onBack(JSONObject resultBean, String tag)
    {

    }

    @OnClick(R.id.btn_search)
    public void click(View view)
    {
        // Each value is trimmed and may be an empty string; all four keys are put in the bundle
        // either way.
        String merchantNo = etMerchantNo.getText().toString().trim();
        String merchantName = etMerchantName.getText().toString().trim();
        String terminalNo = etTerminalNo.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        Bundle bundle = new Bundle();
        bundle.putString("merchantNo",merchantNo);
        bundle.putString("merchantName",merchantName);
        bundle.putString("terminalNo",terminalNo);
        bundle.putString("phone",phone);
        startActivity(MerchantRateModifyListActivity.class, bundle);
    }
}
