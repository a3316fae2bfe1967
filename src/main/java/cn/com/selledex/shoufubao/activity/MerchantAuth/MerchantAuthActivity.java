/*
 * Shows the logged-in merchant's old-style authentication details and lets the user go on to the
 * submission screen when the status allows it. Each onResume sends a "queryYsbBusInfoHandler"
 * request with the user's account number. onSuccess handles the reply for that tag. On code "0000"
 * it copies resultBean into the fields and calls initView, which fills the text views and styles
 * tvStatus by status code. Statuses "04" and "03" make tvStatus open MerchantAuthComitActivity
 * with the certificate fields; "7161" shows a dialog leading to TerminalInfoActivity.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalInfo.TerminalInfoActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旧版认证
 */
public class MerchantAuthActivity extends AbstractBaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until then.
     */
    @BindView(R.id.tv_merchantNo)
    TextView tvMerchantNo;//商户编号
    @BindView(R.id.tv_merchantName)
    TextView tvMerchantName;//商户名称
    @BindView(R.id.tv_phone)
    TextView tvPhone;//手机号
    @BindView(R.id.tv_status)
    TextView tvStatus;//认证状态

    private String status;//  00/01: 待审核  02: 已认证  03: 未通过  04: 添加商户认证
    /**
     * These are overwritten on every "0000" reply. The click listeners read them when clicked, not
     * when registered, so a tap sends the values from the most recent query.
     */
    private String contactPhoneno;
    private String mchtCd;
    private String name;
    private String certifNo;
    private String certif;
    private String resultDetail;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // super runs first for every tag; only the tag below is parsed here.
        super.onSuccess(jsonData, tag);
        if ("queryYsbBusInfoHandler".equals(tag)) {
            LogUtils.loge("旧版商户认证:" + jsonData.toString());
            try {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    JSONObject resultbean = jsonData.getJSONObject("resultBean");
                    // Only status and resultDetail are optional and default to "". The other five
                    // use getString, which throws JSONException if a key is absent. The exception
                    // is caught below, initView is skipped and the screen keeps whatever it showed
                    // before.
                    status = resultbean.has("status") ? resultbean.getString("status") : "";
                    contactPhoneno = resultbean.getString("contactPhoneno");
                    mchtCd = resultbean.getString("mchtCd");
                    name = resultbean.getString("name");
                    certifNo = resultbean.getString("certifNo");
                    certif = resultbean.getString("certif");
                    resultDetail = resultbean.has("resultDetail") ? resultbean.getString("resultDetail") : "";
                    initView();
                } else if ("7161".equals(code)) {
                    // The callback is registered before showDialogStrMsg, so the dialog shown next
                    // carries the navigation to TerminalInfoActivity.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Intent intent = new Intent();
                            intent.setClass(MerchantAuthActivity.this, TerminalInfoActivity.class);
                            startActivity(intent);
                        }
                    });
                    showDialogStrMsg("请先绑定终端");
                } else {
                    // Any code other than "0000" or "7161" only shows the server's desc text as a
                    // toast.
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Responses delivered through onBack are ignored by this screen.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying in onResume rather than onCreate reloads the status every time the screen comes
        // back to the front, for example after returning from MerchantAuthComitActivity.
        requestData();
    }

    //获取商户信息
    private void requestData() {
        // Appending "" turns the account number into a string; a null value would be sent as the
        // text "null".
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        sendRequestForCallback("queryYsbBusInfoHandler", R.string.text_loading_more);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_auth);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户认证");
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    private void initView() {
        // Blank values leave the layout's existing text in place instead of clearing it.
        if (!TextUtils.isEmpty(mchtCd)) {
            tvMerchantNo.setText(mchtCd);
        }
        if (!TextUtils.isEmpty(name)) {
            tvMerchantName.setText(name);
        }
        if (!TextUtils.isEmpty(contactPhoneno)) {
            tvPhone.setText("手机账号: " + contactPhoneno);
        }
        // With no status, tvStatus keeps its current text, colour and listener.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // "04" turns the label into an underlined, clickable link. Only the two certificate values
        // are passed on.
        if ("04".equals(status)) {
            tvStatus.setText("添加商户认证");
            tvStatus.setTextColor(getResources().getColor(R.color.color_auth_has_pass));
            tvStatus.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tvStatus.getPaint().setAntiAlias(true);//抗锯齿
            tvStatus.setClickable(true);
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("certifNo", certifNo);
                    bundle.putString("certif", certif);
                    startActivity(MerchantAuthComitActivity.class, bundle);
                }
            });
        } else if ("00".equals(status) || "01".equals(status)) {
            tvStatus.setText("待审核");
            tvStatus.setTextColor(getResources().getColor(R.color.color_yellow));
            tvStatus.setClickable(false);
            // setFlags(0) replaces every paint flag, removing any underline set by an earlier "04"
            // result. tvStatus keeps its Paint across reloads, so this reset is needed.
            tvStatus.getPaint().setFlags(0);

        } else if ("02".equals(status)) {
            tvStatus.setText("已认证");
            tvStatus.setTextColor(getResources().getColor(R.color.color_auth_has_pass));
            tvStatus.setClickable(false);
            tvStatus.getPaint().setFlags(0);

        } else if ("03".equals(status)) {
            tvStatus.setText("未通过");
            tvStatus.setTextColor(getResources().getColor(R.color.color_red));
            // "03" also passes resultDetail and status, so the submission screen receives the
            // rejection detail along with the certificate values.
            tvStatus.setClickable(true);
            tvStatus.getPaint().setFlags(0);
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("certifNo", certifNo);
                    bundle.putString("certif", certif);
                    bundle.putString("certif", certif);
                    bundle.putString("resultDetail", resultDetail);
                    bundle.putString("status",status);
                    startActivity(MerchantAuthComitActivity.class, bundle);
                }
            });

        }
    }
}
