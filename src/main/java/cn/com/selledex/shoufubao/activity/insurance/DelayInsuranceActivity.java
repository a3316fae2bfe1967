/*
 * Shows and toggles the merchant's funding-delay protection flag (pgFlag). On create, it queries
 * the flag. onBack reads pgFlag and upHandleTime and redraws the button, background and checkbox.
 * Submitting requires the agreement box to be ticked. Turning protection off goes through a
 * confirm dialog, while turning it on is sent at once. A successful set reply in onSimpleBack
 * re-queries, so the view follows the server's state. When opened with isTermBind true and the
 * flag off, it turns protection on automatically once.
 */
package cn.com.selledex.shoufubao.activity.insurance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.epay.impay.base.BuildTypesUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class DelayInsuranceActivity extends AbstractBaseActivity {
    private Unbinder unbinder;

    private boolean isOpen;
    private boolean isTermBind;

    /**
     * Request tags: the query reply is handled in onBack and the set reply in onSimpleBack.
     */
    private static final String QUERY_INSURANCE_FLAG = "queryMchtPgFlagHandler";
    private static final String SET_INSURANCE_FLAG = "mchtPgFlagHandler";

    private static final String FUNDINGDELAY_AGREE = "《相关资金延迟安全宝服务须知》";

    //协议
    private static final HashMap<String, String> protocols = new HashMap<>();

    static {
        // Maps the protocol title to its page URL. The same title string is searched for in the
        // protocol text to place the link.
        protocols.put(FUNDINGDELAY_AGREE, BuildTypesUtils.getWeekReportUrl() + "H5/insurance/index.html#/pages/index/index");
    }

    /**
     * Time of the last change from the query reply; an empty value or "0" means no time line is
     * shown.
     */
    String operationTime = "";

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_last_operation_time)
    TextView lastOperationTime;

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delay_insurance);
        initCustomActionBar(R.layout.include_header_right_textview, "资金延迟安全宝");
        setRightTextCharacter("保单记录");
        setLeftPreShow(true);
        setRightTextAction(() -> goToInsurancePolicyRecord());
        unbinder = ButterKnife.bind(this);

        // True when the screen is reached from terminal activation; it triggers the one-time
        // automatic opening in onBack.
        isTermBind = getIntent().getBooleanExtra("isTermBind", false);
        initView();
        requestDate();
    }

    private void initView() {
        String content = getString(R.string.text_insurance_protocol);
        SpannableString ss = new SpannableString(content);
        int index;


        // The link is added only if the title occurs in the resource text. It covers exactly the
        // title, from index to index plus the title length.
        if ((index = content.indexOf(FUNDINGDELAY_AGREE)) != -1) {
            ClickableSpan clickableSpan = new CustomClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showProtocol(FUNDINGDELAY_AGREE);
                }
            };
            ss.setSpan(clickableSpan, index, index + FUNDINGDELAY_AGREE.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Highlight color 0 stops the tapped link from flashing a background. LinkMovementMethod
        // is what lets the ClickableSpan receive taps.
        tvProtocol.setHighlightColor(0);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(ss);
    }

    private void requestDate() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback(QUERY_INSURANCE_FLAG, R.string.progress_dialog_text_loading);
    }


    private void showProtocol(String protocolName) {
        ShowProtocolActivity.launch(this, protocolName, protocols.get(protocolName));
    }


    private void refreshView() {
        // Example: an operationTime of T with isOpen true shows "您于T已开通". The line is left as it
        // was when no time is given.
        if (!TextUtils.isEmpty(operationTime) && !operationTime.equals("0")) {
            lastOperationTime.setVisibility(View.VISIBLE);
            lastOperationTime.setText(String.format("您于%s%s", operationTime, isOpen ? "已开通" : "已关闭"));
        }

        if (isOpen) { //已开通
            btSubmit.setText("立即关闭");
            clContainer.setBackgroundResource(R.drawable.bg_delay_insurance_container_opened);
        } else {
            btSubmit.setText("立即开通");
            clContainer.setBackgroundResource(R.drawable.bg_delay_insurance_container);
        }
        // Mirrors the state: while protection is open the agreement is shown as ticked.
        cbAgree.setChecked(isOpen);
    }

    @OnClick({R.id.bt_submit})
    void click(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                if (!cbAgree.isChecked()) {
                    showToast("请阅读并勾选《相关资金延迟安全宝服务须知》", false);
                    return;
                }
                if (isOpen) { //已开通 =》 立即关闭
                    // The callback is set before the dialog is shown, so confirming sends the
                    // close request; cancelling sends nothing.
                    setDialogCallback(() -> {
                        requestChangeInsuranceState(false);
                    });
                    showDialogStrMsg("提示\n\n关闭后，您无法再享受资金延迟安全保障服务");
                } else { //已关闭  =》 立即开通
                    requestChangeInsuranceState(true);
                }
                break;
            default:
                break;
        }
    }

    private void requestChangeInsuranceState(boolean state) {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        // "1" opens and "0" closes, matching how onBack reads pgFlag.
        addParams("pgFlag", state ? "1" : "0");
        sendRequestForCallback(SET_INSURANCE_FLAG, R.string.progress_dialog_text_loading);
    }

    private void goToInsurancePolicyRecord() {
        InsurancePolicyRecordActivity.launch(this);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if (QUERY_INSURANCE_FLAG.equals(tag)) {
            operationTime = resultBean.optString("upHandleTime");
            String flag = resultBean.optString("pgFlag");
            // Only the exact value "1" counts as open; a missing, empty or other value counts as
            // closed.
            isOpen = !TextUtils.isEmpty(flag) && flag.equals("1");
            refreshView();

            if (isTermBind) { //来源激活终端
                if (!isOpen) { //未开通
                    requestChangeInsuranceState(true);
                    // Cleared after one attempt, so the re-query that follows a set cannot start
                    // the automatic opening again.
                    isTermBind = false;
                }
            }
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        String code = jsonData.optString("code");
        String desc = jsonData.optString("desc");
        if (SET_INSURANCE_FLAG.equals(tag)) {
            if (TextUtils.equals(code, "0000")) { //成功
                requestDate();
            }
        }

        // Applies to every tag: any reply whose code is not "0000" and has a description shows it.
        if (!TextUtils.equals(code, "0000") && !TextUtils.isEmpty(desc)) {
            showToast(desc, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Styles the protocol link blue without an underline; each use supplies its own onClick.
     */
    private static abstract class CustomClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#3097FF"));
            ds.setUnderlineText(false);
        }
    }
}
