/*
 * Shows the details of one terminal and lets the user unbind it. The terminal is identified by the
 * merchant code, terminal id, serial number and brand taken from the starting intent in onCreate.
 * Each onResume fetches the details under the terminalSnUnbundInfoHandler tag, and onSuccess
 * writes them into the text views. The unbind button sends the same five parameters under
 * terminalSnUnbundHandler. On success a dialog is shown, then result code 22 is returned and the
 * activity finishes.
 */
package cn.com.selledex.shoufubao.activity.TerminalManger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端解绑
 */
public class TermainalUnBindActivity extends AbstractBaseActivity {

    /**
     * These views carry no annotations. TermainalUnBindActivity_ViewBinding assigns them when
     * ButterKnife.bind(this) runs in onCreate.
     */
    TextView tv_mchtCd;
    TextView tv_posBrand;
    TextView tv_serialNum;
    TextView tv_nameBusi;
    TextView tv_mchtStatus;
    TextView tv_contactName;
    TextView tv_contactPhoneNo;
    TextView tv_status;
    TextView tv_termId;
    TextView tv_name;
    TextView tv_installlocation;
    TextView tv_tekId;
    TextView tv_posType;
    TextView tv_posName;
    TextView tv_unbind;

    /**
     * Read from the starting intent in onCreate and sent unchanged with both the detail request
     * and the unbind request.
     */
    private String serialNum = "";
    private String mchtCd = "";
    private String termId = "";
    private String posBrand;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("terminalSnUnbundInfoHandler".equals(tag)) {
            try {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    // getJSONObject throws if resultBean is missing; the catch below then only
                    // logs it, and the views keep their previous text.
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    // Each key is checked with has() so that a missing field shows as empty text
                    // rather than throwing.
                    tv_mchtCd.setText(resultBean.has("mchtCd") ? "No:" + resultBean.getString("mchtCd") : "");
                    tv_posBrand.setText(resultBean.has("posBrand") ? "品牌：" + resultBean.getString("posBrand") : "");
                    tv_serialNum.setText(resultBean.has("serialNum") ? "终端SN号：" + resultBean.getString("serialNum") : "");

                    String nameBusi = "";
                    if (resultBean.has("nameBusi")) {
                        nameBusi = resultBean.getString("nameBusi");
                    }
                    // Long values are cut to 15 characters plus "...". For example, a 20-character
                    // name shows its first 15 characters followed by "...".
                    if (!TextUtils.isEmpty(nameBusi)) {
                        if (nameBusi.length() > 15)
                            nameBusi = nameBusi.substring(0, 15) + "...";
                    }

                    tv_nameBusi.setText(nameBusi);
                    tv_mchtStatus.setText(resultBean.has("mchtStatus") ? resultBean.getString("mchtStatus") : "");
                    tv_contactName.setText(resultBean.has("contactName") ? resultBean.getString("contactName") : "");
                    tv_contactPhoneNo.setText(resultBean.has("contactPhoneNo") ? resultBean.getString("contactPhoneNo") : "");
                    tv_status.setText(resultBean.has("status") ? resultBean.getString("status") : "");
                    tv_termId.setText(resultBean.has("termId") ? resultBean.getString("termId") : "");

                    String name = "";
                    if (resultBean.has("name")) {
                        name = resultBean.getString("name");
                    }
                    if (!TextUtils.isEmpty(name)) {
                        if (name.length() > 15)
                            name = name.substring(0, 15) + "...";
                    }
                    tv_name.setText(name);

                    String installlocation = "";
                    if (resultBean.has("installlocation")) {
                        installlocation = resultBean.getString("installlocation");
                    }
                    // The value starts as the empty string and getString does not return null, so
                    // the length check is reached without an emptiness test.
                    if (installlocation.length() > 15) {
                        installlocation = installlocation.substring(0, 15) + "...";
                    }
                    tv_installlocation.setText(installlocation);
                    tv_tekId.setText(resultBean.has("tekId") ? resultBean.getString("tekId") : "");
                    tv_posType.setText(resultBean.has("posType") ? resultBean.getString("posType") : "");
                    tv_posName.setText(resultBean.has("posName") ? resultBean.getString("posName") : "");
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("terminalSnUnbundHandler".equals(tag)) {
            try {
                String code = jsonData.getString("code");
                // Unbind succeeded. The callback set first runs when the success dialog is
                // dismissed.
                if ("0000".equals(code)) {
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Intent intent = new Intent();
                            // Result code 22 with an empty intent tells the caller the terminal
                            // was unbound.
                            setResult(22,intent);
                            finish();
                        }
                    });
                    showDialogStrMsgAndReQuest("成功解绑");
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_terminal_manger_unbind);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端管理");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Read here, before the first onResume, so the initial detail request already carries
        // them.
        mchtCd = getIntent().getStringExtra("mchtCd");
        termId = getIntent().getStringExtra("termId");
        posBrand = getIntent().getStringExtra("posBrand");
        serialNum = getIntent().getStringExtra("serialNum");

        // The unbind request reuses exactly the parameters of the detail request; only the tag
        // differs.
        tv_unbind.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("mchtCd", mchtCd);
                addParams("termId", termId);
                addParams("serialNum", serialNum);
                addParams("posBrand", posBrand);
                sendRequestForCallback("terminalSnUnbundHandler", R.string.progress_dialog_text_loading);

            }
        });
    }

    /**
     * Requests the terminal's details; the reply is handled in onSuccess under the same tag.
     */
    private void initData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", mchtCd);
        addParams("termId", termId);
        addParams("serialNum", serialNum);
        addParams("posBrand", posBrand);
        sendRequestForCallback("terminalSnUnbundInfoHandler", R.string.progress_dialog_text_loading);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details are fetched again every time the screen comes back into view, not only on first
        // display.
        initData();
    }
}
