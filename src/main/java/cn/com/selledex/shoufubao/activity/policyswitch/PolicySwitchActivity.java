/*
 * Lets the user switch the terminal policy of a device identified by its serial number. onCreate
 * queries the policies that can be switched to for the logged-in account, and onSuccess stores
 * them in policyData and preselects the first one into tv_policy. Tapping tv_policy opens a picker
 * that updates selectPolicy. Submit checks both fields, then sends the chosen policy code with the
 * serial number. The question icon fetches help text once, caches it in showQuestion, and shows it
 * again from the cache on later taps.
 */
package cn.com.selledex.shoufubao.activity.policyswitch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.policyswitch.bean.PolicySwitchBean;
import cn.com.selledex.shoufubao.activity.tx.TxNeedEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * <p/>
 * 政策切换
 */

public class PolicySwitchActivity extends AbstractBaseActivity {

    @BindView(R.id.et_sn)
    EditText et_sn;//sn编号
    @BindView(R.id.tv_policy)
    TextView tv_policy;//终端政策
    /**
     * Policies from the last successful query; null until then. The picker's selected index is
     * used directly as a position in this list.
     */
    List<PolicySwitchBean.ResultBeanBean.DataBean> policyData;
    /**
     * Starts as the first policy from the query and is replaced by the picker's choice; its policy
     * code is what submit sends.
     */
    PolicySwitchBean.ResultBeanBean.DataBean selectPolicy; // 选择的终端政策
    //记录弹窗文字，避免重复请求
    private String showQuestion;

    /**
     * One callback serves all three requests and branches on the request name that was passed to
     * sendRequestForCallback. Every branch treats code "0000" as success.
     */
    @Override
    public void onSuccess(JSONObject resultBean, String ek) {
        super.onSuccess(resultBean, ek);
        LogUtils.loge("" + resultBean.toString());
        if ("ysbQueryCanChange".equals(ek)) {
            PolicySwitchBean en = new Gson().fromJson(resultBean.toString(), PolicySwitchBean.class);
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                if (en.getResultBean() != null) {
                    PolicySwitchBean.ResultBeanBean resultBean1 = en.getResultBean();
                    if (resultBean1 != null) {
                        policyData = resultBean1.getData();
                        // An empty or missing list leaves tv_policy blank, so submit stops at the
                        // policy check.
                        if (policyData != null && policyData.size() > 0) {
                            // The first policy is preselected, so an account with a single policy
                            // never needs the picker.
                            selectPolicy = policyData.get(0);
                            tv_policy.setText(selectPolicy.getPolicyName());
                        }
                    }
                } else {
                    showToastComm(en.getCode(), "暂无数据", false);
                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), true);
            }
        } else if (ek.equals("ysbChangePolicy")) {
            BaseResponseEntity baseResponseEntity = new Gson().fromJson(resultBean.toString(), BaseResponseEntity.class);
            if ("0000".equals(baseResponseEntity.getCode())) {
                showToast(baseResponseEntity.getDesc(), true);
            } else {
                showToast(baseResponseEntity.getDesc(), false);
            }
        } else if ("queryUserArticleByTypeHandle".equals(ek)) {
            TxNeedEntity txNeedEntity = new Gson().fromJson(resultBean.toString(), TxNeedEntity.class);
            if ("0000".equals(txNeedEntity.getCode())) {
                // A null resultBean gives null content, which the next check skips, so no dialog
                // is shown and the next tap requests the text again.
                String content = txNeedEntity.getResultBean() == null ? null : txNeedEntity.getResultBean().getContent();
                if (!TextUtils.isEmpty(content)) {
                    // Cached so the iv_question branch can show the dialog again without a new
                    // request.
                    showQuestion = content;
                    showTipDialog(content, "我知道了");
                }
            } else {
                showToastComm(txNeedEntity.getCode(), txNeedEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String ek) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policyswitch);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "政策切换");
        setLeftPreShow(true);
        setIvRightShow(false);
        queryMerchantsApplyOneQuery();
    }

    // 查询可切换的终端政策
    private void queryMerchantsApplyOneQuery() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("ysbQueryCanChange", R.string.progress_dialog_text_loading);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交
                // The empty field's own hint text is reused as the prompt.
                if (TextUtils.isEmpty(et_sn.getText())) {
                    showToast(et_sn.getHint().toString(), false);
                    return;
                }
                // This checks the label's text rather than selectPolicy, because the label is only
                // filled when a policy has been chosen.
                if (TextUtils.isEmpty(tv_policy.getText())) {
                    showToast(tv_policy.getHint().toString(), false);
                    return;
                } else {
                    // Parameters are added before the request is sent under "ysbChangePolicy", the
                    // name that onSuccess matches for this response.
                    addParams("accountNo", SfbApplication.mUser.getAccountNo());
                    addParams("serialNum", et_sn.getText().toString());
                    addParams("policyCode", selectPolicy.getPolicyCode());
                    sendRequestForCallback("ysbChangePolicy", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_policy://终端政策
                // With exactly one policy the picker is not shown, because the preselected policy
                // is the only choice.
                if (policyData != null && 1 < policyData.size()) {
                    showPolicyList(policyData);
                }
                break;
            case R.id.iv_question:
                // The type "07" request is sent only while no help text is cached.
                if (TextUtils.isEmpty(showQuestion)) {
                    addParams("type", "07");
                    sendRequestForCallback("queryUserArticleByTypeHandle", R.string.progress_dialog_text_loading);
                } else {
                    showTipDialog(showQuestion, "我知道了");
                }
                break;
        }
    }


    /**
     * Only the first picker column is used. options1 is a position in the list passed in, so the
     * picker and the list must stay in the same order.
     */
    private void showPolicyList(final List<PolicySwitchBean.ResultBeanBean.DataBean> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectPolicy = list.get(options1);
                tv_policy.setText(selectPolicy.getPolicyName());
            }
        }).setTitleText("选择终端政策")
                .setSubCalSize(14) //确定和取消文字大小
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        hideInputMethod();
        pvOptions.show();
    }
}
