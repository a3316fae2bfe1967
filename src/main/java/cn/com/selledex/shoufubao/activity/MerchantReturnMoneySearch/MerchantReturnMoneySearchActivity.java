/*
 * Collects four merchant search criteria typed by the user and opens the cashback result list with
 * them. Nothing is queried here: tapping the search button trims each field and passes the values
 * as intent extras, which MerchantReturnMoneySearchListActivity reads back under the same keys to
 * build its request.
 */
package cn.com.selledex.shoufubao.activity.MerchantReturnMoneySearch;

import android.os.Bundle;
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
 * 商户返现查询
 */

public class MerchantReturnMoneySearchActivity extends AbstractBaseActivity {
    /**
     * These hold the last values read from the form; each is overwritten on every search click and
     * used only to fill the bundle.
     */
    private String mchtCd;
    private String merchantName;
    private String certifNo;
    private String contactPhoneno;

    @BindView(R.id.et_merchant_no)
    EditText etMerchantNo;//商户号
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;//商户名称
    @BindView(R.id.et_idcard)
    EditText etIdcard;//身份证号
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.btn_search)
    Button btnSearch;//查询

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_return_money_search);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户返现查询");
        setLeftPreShow(true);
        setIvRightShow(false);

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @OnClick(R.id.btn_search)
    public void click(View v) {
        mchtCd       = etMerchantNo.getText().toString().trim();
        merchantName = etMerchantName.getText().toString().trim();
        certifNo     = etIdcard.getText().toString().trim();
        contactPhoneno = etPhone.getText().toString().trim();
        Bundle bundle = new Bundle();
        // These keys must stay identical to the getStringExtra keys in
        // MerchantReturnMoneySearchListActivity.initData; blank fields go through as empty
        // strings, so no criterion is required before searching.
        bundle.putString("mchtCd", mchtCd + "");
        bundle.putString("merchantName", merchantName + "");
        bundle.putString("certifNo", certifNo + "");
        bundle.putString("contactPhoneno", contactPhoneno + "");
        startActivity(MerchantReturnMoneySearchListActivity.class, bundle);
    }
}
