/*
 * Runs a terminal allocation or revocation, chosen by the "flag" extra, for a serial range passed
 * from the previous screen, and sends it to the server when the button is tapped. onCreate copies
 * every intent extra into fields and sets the title and labels from flag before calling initView,
 * which fills the views and attaches two listeners. The button listener adds request parameters
 * and sends them under a tag, and onSuccess matches that tag to show the outcome in a toast.
 * Tapping the terminal row opens ShowSelectTerminalActivityNew with the same range and flag.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

//终端分配第二个页面
public class TermianlFenpeiSecondNewActivity extends AbstractBaseActivity {
    // 视图由 TermianlFenpeiSecondNewActivity_ViewBinding 绑定
    TextView tv_select_merchant;
    TextView tv_select_merchant_name;
    TextView tv_merchant_sn_start;
    TextView tv_merchant_sn_end;
    TextView tv_fenpei_chexiao;
    TextView tv_termial_mumber;
    LinearLayout ll_showterminal;
    Button btn_fenpei;
    private String flag;//flag 1为分配 2为撤销
    private String sn_start;
    private String sn_end;
    private String agentNoName;
    private String terAccountNo;
    /**
     * Decides what the button sends: true sends terStr as an explicit serial list, false sends the
     * sn_start to sn_end range.
     */
    private boolean isCheck = false;
    private String terStr = "";
    private String agentId = "";
    /**
     * Terminal count displayed on screen, from the "sn_total_back" extra and 0 when it was not
     * passed.
     */
    private int sn_total_back;

    @Override
    public void onSuccess(JSONObject resultBean, String tag) {
        super.onSuccess(resultBean, tag);
        // Only the two tags sent by the button are handled; responses under other tags are left to
        // the base class.
        if (tag.equals("terminalAllocationNewHandler") || tag.equals("revocableTerminalHandler")) {
            LogUtils.loge("分配json数据=" + resultBean.toString());
            BaseResponseEntity baseReponse = new Gson().fromJson(resultBean.toString(), BaseResponseEntity.class);
            // "0000" is the success code; any other code, including null, shows the failure toast
            // for the current flag, and a flag other than "1" or "2" shows no toast.
            if ("0000".equals(baseReponse.getCode())) {
                if ("1".equals(flag)) {
                    // A response without "desc" makes getString throw JSONException, which is
                    // caught, so no success toast is shown.
                    try {
                        showToast("分配成功" + resultBean.getString("desc"), true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("2".equals(flag)) {
                    try {

                        showToast("撤回成功" + resultBean.get("desc"), true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                if ("1".equals(flag)) {
                    showToast("分配失败", true);
                } else if ("2".equals(flag)) {
                    showToast("撤销失败", true);

                }
            }

        }
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newterminalfenpei_second);
        ButterKnife.bind(this);
        // All extras are read before initView, since initView and both listeners depend on these
        // fields.
        flag = getIntent().getStringExtra("flag");
        sn_start = getIntent().getStringExtra("sn_start");
        sn_end = getIntent().getStringExtra("sn_end");
        terAccountNo = getIntent().getStringExtra("terAccountNo");
        agentNoName = getIntent().getStringExtra("agentNoName");
        agentId = getIntent().getStringExtra("agentId");
        terStr = getIntent().getStringExtra("sninfo");
        sn_total_back = getIntent().getIntExtra("sn_total_back", 0);
        if ("1".equals(flag)) {
            initCustomActionBar(R.layout.include_header, "终端分配列表");
        } else if ("2".equals(flag)) {
            initCustomActionBar(R.layout.include_header, "终端撤回列表");
            // Revocation shares the allocation layout, so only the count label and the button text
            // are changed.
            tv_fenpei_chexiao.setText("终端撤回数量");
            btn_fenpei.setText("撤销");
        }
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    private void initView() {

        // Names longer than 12 characters are shortened: a 15-character name shows its first 12
        // plus "......".
        if (agentNoName.length() > 12) {
            String subagentNo = agentNoName.substring(0, 12);
            tv_select_merchant_name.setText(subagentNo + "......");
        } else {
            tv_select_merchant_name.setText(agentNoName);
        }
        tv_select_merchant.setText(terAccountNo);
        tv_merchant_sn_start.setText(sn_start);
        tv_merchant_sn_end.setText(sn_end);


        tv_termial_mumber.setText(sn_total_back + "");


        ll_showterminal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("startsn", sn_start);
                intent.putExtra("endsn", sn_end);
                intent.putExtra("flag", flag);
                intent.putExtra("terAccountNo", terAccountNo);
                intent.putExtra("agentId", agentId);
                intent.setClass(TermianlFenpeiSecondNewActivity.this, ShowSelectTerminalActivityNew.class);
                // Request code 100 identifies the result of the selection screen.
                startActivityForResult(intent, 100);
            }
        });

        btn_fenpei.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                if ("1".equals(flag)) {
                    // Concatenating with "" sends a null field as the text "null" rather than
                    // leaving the parameter out.
                    addParams("terAccountNo", terAccountNo + "");
                    addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
                    if (isCheck) {
                        addParams("terStr", terStr + "");
                    } else {
                        addParams("snStart", sn_start + "");
                        addParams("snEnd", sn_end + "");
                    }
                    LogUtils.loge("terStr=" + terStr);
                    // onSuccess checks for this exact tag, so the two strings must match.
                    sendRequestForCallback("terminalAllocationNewHandler", R.string.progress_dialog_text_loading);
                } else if ("2".equals(flag)) {
                    // Revocation sends different parameter names (revSnList, snCdStart, snCdEnd)
                    // and identifies the agent by agentId, not terAccountNo.
                    addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
                    addParams("agentId", agentId);
                    if (isCheck) {
                        addParams("revSnList", terStr + "");
                    } else {
                        addParams("snCdStart", sn_start + "");
                        addParams("snCdEnd", sn_end + "");
                    }
                    sendRequestForCallback("revocableTerminalHandler", R.string.progress_dialog_text_loading);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results, including request 100, are handed to the base class unchanged.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
