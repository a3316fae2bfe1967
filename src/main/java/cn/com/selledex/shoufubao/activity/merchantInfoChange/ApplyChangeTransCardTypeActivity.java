/*
 * Shows a merchant's current transaction card type as one of three radio buttons and submits a
 * change through applyChangeBankType. onCreate reads an ApplyChangeBankTypeDtoBean from the
 * bankBean extra, and dealData copies its bankType into sbBankType and checks the matching button.
 * Each radio click recomputes sbBankType in dealBankType. The next button sends it only when it is
 * non-empty and differs from the original.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeBankTypeDtoBean;

import com.google.gson.Gson;

import org.json.JSONObject;

public class ApplyChangeTransCardTypeActivity extends AbstractBaseActivity {
    /**
     * Codes "0", "1" and "2" map to rb_all, rb_loancard and rb_debitcard; an empty string means
     * none is checked.
     */
    private String sbBankType;//卡类型
    private ApplyChangeBankTypeDtoBean bankBean;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_loancard)
    RadioButton rb_loancard;
    @BindView(R.id.rb_debitcard)
    RadioButton rb_debitcard;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_transcard_type);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,
                "申请变更交易卡类型");
        setLeftPreShow(true);
        setIvRightShow(false);
        bankBean=(ApplyChangeBankTypeDtoBean) getIntent().getSerializableExtra("bankBean");
        dealData();
    }

    /*处理数据*/
    private void dealData() {
        if (bankBean!=null){
            sbBankType=bankBean.getBankType();
            // A bankType other than 0, 1 or 2 leaves all three unchecked while sbBankType still
            // holds that value.
            rb_all.setChecked(TextUtils.equals("0",bankBean.getBankType()));
            rb_loancard.setChecked(TextUtils.equals("1",bankBean.getBankType()));
            rb_debitcard.setChecked(TextUtils.equals("2",bankBean.getBankType()));
        }
    }

    public void click(View view){
        switch (view.getId()){
            case R.id.btn_next:
                addParams("mchtCd", bankBean.getMchtCd());
                if (TextUtils.isEmpty(sbBankType)) {
                    showToast("请选择交易卡类型", false);
                    return;
                }
                // E.g. an original type of "1" with the loan card re-picked leaves sbBankType
                // equal to it, so the user is told there is nothing to change.
                if (TextUtils.equals(sbBankType,bankBean.getBankType())) {
                    showToast("暂无变更内容", false);
                    return;
                }
                addParams("bankType",sbBankType);
                addParams("old",bankBean.getOld());
                sendRequestForCallback("applyChangeBankType",R.string.progress_dialog_text_loading);//开始请求服务器
                break;
            // All three radio ids fall through to the same recomputation.
            case R.id.rb_all:
            case R.id.rb_debitcard:
            case R.id.rb_loancard:
                dealBankType();
                break;
        }
    }

    // 处理交易卡类型
    private void dealBankType() {
        // Reads the checked state after the click in the order all, loan, debit; if none is
        // checked the result is empty, which blocks submission.
        sbBankType=rb_all.isChecked()?"0":rb_loancard.isChecked()?"1":rb_debitcard.isChecked()?"2":"";
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (TextUtils.equals("applyChangeBankType", tag)) {
            //接收返回信息
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // Same reply handling as the other change screens: "0000" is success, anything else is
            // shown as a failure.
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), true);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }
    }
}
