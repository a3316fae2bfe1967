/*
 * Lets the user link or unlink a cloud speaker to the merchant of one aggregate code card passed
 * in through the intent. The bindFlag extra sets the mode: "U" labels the button as unlinking and
 * any other value labels it as linking, and the same flag is sent with the speakersBind request.
 * The speaker serial can be typed or filled in from the scanner, whose result is written straight
 * into the field. A success reply only shows a toast and leaves the screen open.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;

import org.json.JSONObject;

public class LoudspeakerBoxBindActivity extends AbstractBaseActivity {
    LinearLayout ll_content;
    Button btn_submit;
    TextView et_merchantNo, et_shopName;
    EditText et_louds_sn;

    private AggregateCordEntity.ResultBeanBean cordBean;
    /**
     * Sent unchanged as the bindFlag request parameter. It is null when the extra is absent, and
     * then the button shows the link label.
     */
    private String bindFlag;
    /**
     * The request code that onActivityResult checks to recognise the scanner's reply.
     */
    private static final int SCANNING_REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loudspeakerbox_bind);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "关联云音箱");

        setLeftPreShow(true);
        setIvRightShow(false);

        cordBean = (AggregateCordEntity.ResultBeanBean) getIntent().getSerializableExtra("bean");
        bindFlag = getIntent().getStringExtra("bindFlag");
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
        et_louds_sn.setText(cordBean.getSpeakersSn());
        btn_submit.setText(TextUtils.equals("U", bindFlag) ? "取消关联" : "关联");
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("speakersBind".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                // On success the screen stays open with a toast, and no result is set for the
                // caller.
                showToast("操作成功", true);
            } else {
                showToast(en.getDesc(), false);
            }
        }
    }

    public void click(View v) {
        if (AntiShake.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.btn_submit:
                //网络请求
                addParams("mchtCd", cordBean.getMchtCd());
                // Only emptiness is checked, unlike the fixed length on the card bind screen, and
                // the field's hint is shown as the error.
                if (TextUtils.isEmpty(et_louds_sn.getText())) {
                    showToast(et_louds_sn.getHint().toString(), false);
                    return;
                }
                addParams("sn", et_louds_sn.getText().toString());
                addParams("bindFlag", bindFlag);
                sendRequestForCallback("speakersBind", R.string.progress_dialog_text_loading);
                break;
            case R.id.iv_scan:
                Intent intent = new Intent(this, ActivityScanerCode.class);
                startActivityForResult(intent, SCANNING_REQUEST_CODE);
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case SCANNING_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The scanned text is posted to the main looper instead of being set directly,
                    // so the field is updated after this callback returns.
                    final Bundle bundle = data.getExtras();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String result = bundle.getString("result");
                            et_louds_sn.setText(result);
                        }
                    });
                }
                break;
        }
    }
}
