/*
 * Shows the holder name, bank card and bank from an entry passed in the intent, and lets the user
 * submit a phone number to open the service. onCreate binds the views and fills them. click checks
 * the phone, queues request parameters and sends the request tagged "openJhmUnionPay". onSuccess
 * reads the reply under that tag and swaps the form panel for the success panel. Which of the two
 * panels shows depends first on the entry's isOpen flag and later on the reply.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.UnionPayEntity;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 银联云闪付开通
 */
public class UnionPayOpenActivity extends AbstractBaseActivity {
    FrameLayout ll_content;
    RelativeLayout rl_success;
    Button btn_submit;
    TextView tv_accountNo;
    TextView tv_cardNo;
    TextView tv_selectkhh;
    EditText et_phone;
    /**
     * Read once in onCreate from the "unionResult" extra. It is null when the extra is absent,
     * which turns submit into a no-op and leaves the views unfilled.
     */
    private UnionPayEntity.ResultBeanBean unionResult;

    public void click(View v) {
        // When AntiShake.check returns true, the click is dropped for this view id.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_submit:
                if (unionResult == null) {
                    return;
                }
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                if (TextUtils.isEmpty(et_phone.getText())) {
                    // The field's hint text is reused as the prompt when the phone is blank.
                    showToast(et_phone.getHint().toString(), false);
                    return;
                }
                addParams("resMobileNo", et_phone.getText().toString());
                // onSuccess matches on the tag passed here.
                sendRequestForCallback("openJhmUnionPay", R.string.progress_dialog_text_loading);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        Gson gson = new Gson();
        if ("openJhmUnionPay".equals(tag)) {
            BaseResponseEntity en = gson.fromJson(jsonData.toString(), BaseResponseEntity.class);
            // Only code "0000" shows the success panel; any other code shows the reply's desc as a
            // toast.
            if (en != null && "0000".equals(en.getCode())) {
                rl_success.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
            } else {
                showToast(en.getDesc(), false);
            }
        }

    }

    @Override
    protected void onBack(JSONObject jsonData, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unionpay_open);
        // Binding must follow setContentView so the views exist, and refreshData must follow
        // binding because it writes to the bound fields.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "银联云闪付开通");
        setLeftPreShow(true);
        setIvRightShow(false);
        unionResult = (UnionPayEntity.ResultBeanBean) getIntent().getSerializableExtra("unionResult");
        refreshData(unionResult);
    }

    private void refreshData(UnionPayEntity.ResultBeanBean bean) {
        if (bean == null) {
            return;
        }
        tv_accountNo.setText(bean.getName());
        tv_cardNo.setText(bean.getBankCardNo());
        tv_selectkhh.setText(bean.getBankName());
        // Exactly one panel is visible. isOpen true gives rl_success VISIBLE and ll_content GONE;
        // false gives the reverse.
        rl_success.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
        ll_content.setVisibility(bean.isOpen() ? View.GONE : View.VISIBLE);
    }
}
