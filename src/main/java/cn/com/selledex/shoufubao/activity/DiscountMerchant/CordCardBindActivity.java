/*
 * Shows the merchant number, shop name and serial of one aggregate code card passed in through the
 * intent, and lets the user bind a serial to that merchant. The serial can be typed or filled by
 * scanning: the scanned text is sent as a jhmScan request, and the code number in the reply fills
 * the field. On submit, the serial must be exactly 15 characters and the user must confirm; then
 * either the agent or the merchant bind request is sent, depending on the isAgent extra. onSuccess
 * handles both bind replies and closes the screen with RESULT_OK on success.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.content.DialogInterface;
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
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ScanCodeEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import org.json.JSONObject;

public class CordCardBindActivity extends AbstractBaseActivity {
    /**
     * These views are set by the generated binding during ButterKnife.bind, so they are null until
     * onCreate has bound the layout.
     */
    LinearLayout ll_content;
    Button btn_submit;
    TextView et_merchantNo, et_shopName;
    EditText et_cordcard_sn, et_cordcard_sn_confirm;
    boolean isAgent;
    /**
     * The card data comes from the caller. It is null when the intent carries no bean, and then
     * the form and the submit button are hidden.
     */
    AggregateCordEntity.ResultBeanBean cordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cordcard_bind);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "聚合码牌绑定");

        setLeftPreShow(true);
        setIvRightShow(false);

        // The "bean" extra must hold this bean type; any other Serializable stored under that key
        // makes the cast throw.
        cordBean = (AggregateCordEntity.ResultBeanBean) getIntent().getSerializableExtra("bean");
        isAgent = getIntent().getBooleanExtra("isAgent", false);
        refreshData(cordBean);
    }

    private void refreshData(AggregateCordEntity.ResultBeanBean cordBean) {
        if (cordBean == null) {
            ll_content.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            return;
        }

        et_merchantNo.setText(cordBean.getMchtCd());
        et_shopName.setText(cordBean.getShopName());
        et_cordcard_sn.setText(cordBean.getSn());
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("aggregateTerminalBind".equals(tag) || "agentAggregateTerminalBind".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // Only the code "0000" counts as success; any other code shows the server's
            // description.
            if (en != null && "0000".equals(en.getCode())) {
                dialog.setMessage("操作成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Reports success to the activity that started this screen for a
                                // result, then closes the screen.
                                setResult(RESULT_OK);
                                finish();
                            }
                        })
                        .create(0).show();
            } else {
                showToast(en.getDesc(), false);
            }
        } else if ("jhmScan".equals(tag)) {
            ScanCodeEntity en = new Gson().fromJson(jsonData.toString(), ScanCodeEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    // Only the code number from the reply goes into the field; the scanned text
                    // itself is never shown.
                    et_cordcard_sn.setText(en.getResultBean().getQrcodeNum());
                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code that click uses to start the scanner. A cancelled scan or
        // missing data sends nothing.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            String result = data.getExtras().getString("result");
            LogUtil.e("xlee", "result===" + result);
            // The raw scanned text is sent as qrcodeUrl, and onSuccess reads the serial from the
            // jhmScan reply.
            addParams("qrcodeUrl", result);
            sendRequestForCallback("jhmScan", R.string.progress_dialog_text_loading);
        }
    }

    public void click(View v) {
        // A true result from AntiShake.check drops the click as a repeat.
        if (AntiShake.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.btn_submit:
                //网络请求
                addParams("mchtCd", cordBean.getMchtCd());
                // The serial must be exactly 15 characters, counted before trimming; for example,
                // 14 or 16 characters show the field's hint as the error.
                if (!TextUtils.isEmpty(et_cordcard_sn.getText()) && et_cordcard_sn.getText().toString().length() == 15) {
                    addParams("sn", et_cordcard_sn.getText().toString());
                    // The confirmation shows the trimmed serial, but the sn value added above is
                    // the untrimmed text.
                    dialogshowToast.setMessage("确认绑定SN:")
                            .setTips(et_cordcard_sn.getText().toString().trim())
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                // isAgent chooses the endpoint only; onSuccess handles both tags
                                // the same way.
                                if (isAgent) {
                                    sendRequestForCallback("agentAggregateTerminalBind", R.string.progress_dialog_text_loading);
                                } else {
                                    sendRequestForCallback("aggregateTerminalBind", R.string.progress_dialog_text_loading);
                                }
                            })
                            .create(3).show();
                } else {
                    showToast(et_cordcard_sn.getHint().toString(), false);
                }
                break;
            case R.id.iv_scan:
                Intent scanIntent = new Intent(this, ActivityScanerCode.class);
                startActivityForResult(scanIntent, 1000);
                break;
            default:
        }
    }
}
