/*
 * Binds a scanned or typed terminal SN to the merchant passed in the "bean" intent extra, whose
 * shop name and merchant code are shown at the top. The SN can be typed, or filled by scanning:
 * tapping iv_scan opens the scanner with request 1000, onActivityResult sends the scanned text as
 * "jhmScan", and onSuccess writes the returned number into et_sn. The region picker returns a JSON
 * list that onActivityResult stores in addressList for click to read. Submit checks each field in
 * turn, adds request parameters, and sends "aggregateEightBind" only after the user confirms. Both
 * request replies come back to onSuccess, keyed by tag.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettle.MerchantSettleAddressActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ScanCodeEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 聚合码牌绑定
 *
 */
public class MyMerchantCodeCardBindActivity extends AbstractBaseActivity {

    /**
     * Request code for the region picker; onActivityResult tells it apart from the scanner's code
     * 1000.
     */
    public static final int REQUEST_GB_PROVINCE_CITY = 1;

    LinearLayout ll_content;

    Button btn_submit;

    TextView tvShopName;
    TextView tvMchtCd;

    // 绑定SN
    EditText et_sn;

    EditText et_merchantname;
    TextView tv_city;
    EditText et_detailaddress;

    /**
     * Set only when the region picker returns; on submit, its first three entries are sent as
     * province, city and county.
     */
    List<AddressEntity.ResultBeanBean.DataListBean> addressList;
    /**
     * Merchant read from the intent; if it is null, refreshData hides the form and the submit
     * button.
     */
    AggregateCordEntity.ResultBeanBean cordBean;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Replies are told apart by the tag passed to sendRequestForCallback; a code of "0000" counts
     * as success.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("aggregateEightBind".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                showToast("操作成功", true);
            } else {
                showToast(en.getDesc(), false);
            }
        } else if ("jhmScan".equals(tag)) {
            ScanCodeEntity en = new Gson().fromJson(jsonData.toString(), ScanCodeEntity.class);
            // On a successful scan lookup, the returned number replaces whatever is in the SN box,
            // and the user then submits it as usual.
            if (en != null && "0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    et_sn.setText(en.getResultBean().getQrcodeNum());
                }
            } else {
                showToastComm(en.getCode(),en.getDesc(),false);
            }
        }
    }

    /*
     * ##################################
     * #############界面处理部分#############
     * ##################################
     * ***********************************
     * ############界面初始化部分############
     * ***********************************
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentcordcard_bind);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "聚合码牌绑定");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Must run after ButterKnife.bind so that refreshData can reach the bound views.
        cordBean = (AggregateCordEntity.ResultBeanBean) getIntent().getSerializableExtra("bean");
        refreshData(cordBean);
    }


    /**
     * With no merchant there is nothing to bind to, so the content and the submit button are
     * hidden rather than filled.
     */
    private void refreshData(AggregateCordEntity.ResultBeanBean bean) {
        if (bean == null) {
            ll_content.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        } else {
            tvShopName.setText(bean.getShopName());
            tvMchtCd.setText(bean.getMchtCd());
        }
    }

    /*
     * +++++++++++++++++++++++++++++++++++
     * ###########按钮响应事件###############
     * +++++++++++++++++++++++++++++++++++
     */
    public void click(View view) {
        // AntiShake reports a repeated tap on the same view id; such taps are dropped before any
        // work is done.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                // Parameters are added one by one as each check passes; a failed check shows the
                // field's hint as a toast and returns before any request is sent.
                addParams("mchtCd", cordBean.getMchtCd());
                // The SN must be exactly 15 characters long; for example, a 14-character entry
                // only shows the hint. The length is taken from the untrimmed text.
                if (TextUtils.isEmpty(et_sn.getText()) || et_sn.getText().toString().length() != 15) {
                    showToast(et_sn.getHint().toString(), false);
                    return;
                }
                addParams("sn", et_sn.getText().toString());
                if (TextUtils.isEmpty(et_merchantname.getText())) {
                    showToast(et_merchantname.getHint().toString(), false);
                    return;
                }
                addParams("merName", et_merchantname.getText().toString());
                if (TextUtils.isEmpty(tv_city.getText())) {
                    // The city view's hint is shown with a suffix meaning business province, city
                    // and district.
                    showToast(tv_city.getHint().toString() + "经营省市区", false);
                    return;
                }
                // Region parameters are added only when at least three levels were picked;
                // otherwise the non-empty city text passes the check, but no region is sent.
                if (addressList != null && addressList.size() >= 3) {
                    addParams("province", addressList.get(0).getName());
                    addParams("city", addressList.get(1).getName());
                    addParams("county", addressList.get(2).getName());
                }
                if (TextUtils.isEmpty(et_detailaddress.getText())) {
                    showToast(et_detailaddress.getHint().toString(), false);
                    return;
                }
                addParams("businessCityDetail", et_detailaddress.getText().toString());
                // The trimmed SN is shown for confirmation; the bind request is sent only from the
                // positive button.
                dialogshowToast.setMessage("确认绑定SN:")
                        .setTips(et_sn.getText().toString().trim())
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            sendRequestForCallback("aggregateEightBind", R.string.progress_dialog_text_loading);
                        }).create(3).show();
                break;
            case R.id.iv_scan:
                Intent scanIntent = new Intent(this, ActivityScanerCode.class);
                // Scanner results come back to onActivityResult under request code 1000.
                this.startActivityForResult(scanIntent, 1000);
                break;
            case R.id.tv_city:
                Intent intent = new Intent(this, MerchantSettleAddressActivity.class);
                intent.putExtra("filterType", "1");
                intent.putExtra("type", "1");
                // The picker must return RESULT_OK with a "regBean" JSON string, which
                // onActivityResult parses.
                startActivityForResult(intent, REQUEST_GB_PROVINCE_CITY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GB_PROVINCE_CITY && resultCode == Activity.RESULT_OK) {
            String regBean = data.getStringExtra("regBean");
            addressList = new Gson().fromJson(regBean, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
            }.getType());
            // The names are joined with commas and no trailing comma; for example, three picked
            // entries A, B and C display as "A,B,C".
            if (addressList != null && addressList.size() > 0) {
                String showText = "";
                for (int i = 0; i < addressList.size(); i++) {
                    if (i == addressList.size() - 1) {
                        showText += addressList.get(i).getName();
                    } else {
                        showText += (addressList.get(i).getName() + ",");
                    }
                }
                tv_city.setText(showText);
            }
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {  //扫描二维码
            // The scanned text from the "result" extra is sent as qrcodeUrl; the reply fills et_sn
            // in onSuccess.
            String result = data.getExtras().getString("result");
            LogUtil.e("xlee", "result===" + result);
            addParams("qrcodeUrl", result);
            sendRequestForCallback("jhmScan", R.string.progress_dialog_text_loading);
        }
    }

}
