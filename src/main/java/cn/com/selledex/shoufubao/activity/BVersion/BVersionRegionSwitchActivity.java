/*
 * Sends one request for a range of terminal serial numbers, entered as a start SN and an end SN.
 * click checks that both fields are filled and well formed, uppercases them and sends them with
 * highFlag "0" under the tag "agentHighValueSwitchHandler". When the reply code is "0000",
 * onSuccess shows the server's message in a dialog, and confirming it returns RESULT_OK so the
 * calling list reloads.
 */
package cn.com.selledex.shoufubao.activity.BVersion;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class BVersionRegionSwitchActivity extends AbstractBaseActivity {


    /**
     * Assigned by the binding class together with the two SN fields.
     */
    LinearLayout ll_parent;

    EditText et_merchant_sn_start;
    EditText et_merchant_sn_end;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bversion_close);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "B版调整区间设置");
        setLeftPreShow(true);
        setIvRightShow(false);

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }



    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        if("agentHighValueSwitchHandler".equals(tag)){

            try {
                // A reply without "code" or "desc" ends in the catch and shows nothing.
                if ("0000".equals(jsonData.getString("code"))) {

                    dialogshowToast
                            .setMessage(jsonData.getString("desc"))
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // RESULT_OK makes the list screen reload its first page.
                                    setResult(RESULT_OK);
                                    finish();

                                }
                            }).create(0)
                            .show();

                }else{
                    showToast(jsonData.getString("desc"),false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Wired to btn_next by the binding class through a debouncing listener.
     */
    public void click(View v) {
        switch (v.getId()) {

            case R.id.btn_next:

                String sn_end = et_merchant_sn_end.getText().toString().trim();
                String sn_start = et_merchant_sn_start.getText().toString().trim();
                // Whitespace-only input is rejected here too, because both values were trimmed.
                if (TextUtils.isEmpty(sn_start)){
                    showToast("请输入起始的SN",false);
                    return;
                }
                if (TextUtils.isEmpty(sn_end)){
                    showToast("请输入结尾的SN",false);
                    return;
                }
                String SN_START = "";
                String SN_END = "";

                if (!TextUtils.isEmpty(sn_end) && !TextUtils.isEmpty(sn_start)) {

                    // The end SN's format is checked before the start's, so when both are bad only
                    // the end error shows.
                    if (Utils.checkSnCode(sn_end)) {
                        if (Utils.checkSnCode(sn_start)) {
                            // Both SNs are sent uppercased.
                            SN_START = Utils.changeCharUpperCase(sn_start);
                            SN_END = Utils.changeCharUpperCase(sn_end);

                            addParams("accountNo", SfbApplication.mUser.getAccountNo());
                            addParams("snStart", SN_START);
                            addParams("snEnd", SN_END);
                            addParams("highFlag", "0");


                        } else {
                            showToast("起始的SN格式输入有误", false);
                            return;
                        }
                    } else {
                        showToast("结尾的SN格式输入有误", false);
                        return;
                    }

                }

                // Only reached once both SNs have passed every check; each failure above returns
                // before this line.
                sendRequestForCallback("agentHighValueSwitchHandler", R.string.progress_dialog_text_loading);

                break;

        }
    }
}
