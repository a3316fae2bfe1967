/*
 * Shows the user's merchant record and drives the bind, unbind and scan-code flows. getData runs
 * on every onResume and after confirmed bind or unbind successes. It sends queryYsbTyMchtHandler,
 * and onSuccess then fills mchtcd, mchtname, ticketStatus and status. The action-bar button and
 * click() later read these fields. Tapping rl asks to bind or unbind depending on status, and
 * those replies come back through onSimpleBack. Tapping tv_go2juhema requests the scan-code
 * picture and opens JuhemaAc only when that request succeeds.
 */
package cn.com.selledex.shoufubao.activity.MyMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.UserAuth.CardAuthActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MyMerchantEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMerchantActivity extends AbstractBaseActivity {


    @BindView(R.id.iv_suer_statu)
    ImageView iv_suer_statu;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_merchantNo)
    TextView tvMerchantNo;
    @BindView(R.id.tv_merchantName)
    TextView tvMerchantName;
    @BindView(R.id.tv_go2juhema)
    TextView tvGo2juhema;
    @BindView(R.id.rl2)
    LinearLayout rl2;
    /**
     * These start as empty strings so that handlers running before the first successful query
     * never read null; each successful query overwrites them.
     */
    private String mchtcd = "";
    private String mchtname = "";
    private String ticketStatus = "";
    private String status = "";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        // onSuccess branches on the request tag, because both the merchant query and the scan-code
        // request reply here.
        if ("queryYsbTyMchtHandler".equals(tag)) {

            LogUtils.loge("我的商户" + jsonData.toString() + tag);

            MyMerchantEntity mMyMerchantEntity = new Gson().fromJson(jsonData.toString(), MyMerchantEntity.class);
            String code = mMyMerchantEntity.getCode();
            // On success the detail rows and the right-hand text are shown and the empty view
            // hidden; any other code hides rl, rl2 and tv_right and shows tvEmpty.
            if ("0000".equals(code)) {
                ticketStatus = mMyMerchantEntity.getResultBean().getTicketStatus();
                tvEmpty.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                rl.setVisibility(View.VISIBLE);
                mchtcd = mMyMerchantEntity.getResultBean().getMchtCd();
                tvMerchantNo.setText(mchtcd);
                mchtname = mMyMerchantEntity.getResultBean().getNameBusi();
                // The stored name itself is cut, so a 20-character name becomes its first 15
                // characters plus "...", 18 in all. The confirm dialogs and the ticketName extra
                // also get this shortened form.
                if (mchtname.length() > 15) {
                    mchtname = mchtname.substring(0, 15) + "...";
                }
                tvMerchantName.setText(mchtname);
                status = mMyMerchantEntity.getResultBean().getStatus();
                //商户绑定状态 0 未绑定
                if ("0".equals(status)) {
                    iv_suer_statu.setImageResource(R.drawable.iv_suer_statu_nouse);

                } else {
                    iv_suer_statu.setImageResource(R.drawable.iv_suer_statu_use);
                }

                String smFlag = mMyMerchantEntity.getResultBean().getSmFlag();  //聚合码开通状态

                // "01" hides rl2 and "00" shows it; any other value leaves rl2 as it already was.
                if ("01".equals(smFlag)) {
                    rl2.setVisibility(View.GONE);
                } else if ("00".equals(smFlag)) {
                    rl2.setVisibility(View.VISIBLE);
                }


            } else {
                tv_right.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else if ("getScanCodePicHandler".equals(tag)) {
            LogUtils.loge("我的商户:聚合码" + jsonData.toString() + tag);
            JuhemaEntity mJuhemaEntity = new Gson().fromJson(jsonData.toString(), JuhemaEntity.class);
            String code = mJuhemaEntity.getCode();
            if ("0000".equals(code)) {
                // This reply is used only as a check; JuhemaAc sends the same request again and
                // loads the picture itself.
                startActivity(JuhemaAc.class);
            }else{
                showToast(mJuhemaEntity.getDesc(), false);
            }

        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {

            if ("bindMechHandler".equals(tag)) {

                String code = jsonData.getString("code");
                String desc = jsonData.getString("desc");
                if (code.equals("0000")) {
                    // The callback is set before the dialog is shown, so clicking it re-runs
                    // getData and refreshes the screen with the new binding state.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            getData();
                        }
                    });
                    showDialogStrMsgAndReQuest("成功绑定");
                } else if ("7059".equals(code)) {
                    // For code 7059 the server's desc is shown, and clicking the dialog opens
                    // CardAuthActivity.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            final Intent intent = new Intent(context, CardAuthActivity.class);
                            startActivity(intent);
                        }
                    });
                    showDialogStrMsg(desc);
                } else {
                    // Any other bind failure shows desc through showDialogStrMsgAndFinish.
                    showDialogStrMsgAndFinish(desc, false);
                }
            } else if ("cancelBindMechHandler".equals(tag)) {

                String code = jsonData.getString("code");
                String desc = jsonData.getString("desc");
                if (code.equals("0000")) {
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            getData();
                        }
                    });
                    showDialogStrMsgAndReQuest("成功解绑");
                } else {
                    // A failed unbind only toasts desc and does not reload the data.
                    showToast(desc, false);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query is re-sent each time the screen resumes, so returning from
        // ModifyMerchantActivity or CardAuthActivity shows fresh data.
        getData();
    }

    private void getData() {
        // The empty-string prefix turns a null account number into the text "null" instead of
        // failing.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryYsbTyMchtHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_merchant);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "我的商户");
        setLeftPreShow(true);
        setIvRightShow(false);

        setRightTextCharacter("修改资料");
        // When ticketStatus is "01", a pending-change toast is shown instead of opening the edit
        // screen. Otherwise the merchant code, the possibly shortened name and ticketStatus are
        // passed to ModifyMerchantActivity.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.loge("ticketStatus=" + ticketStatus);
                if ("01".equals(ticketStatus)) {
                    showToast("变更审核中，请耐心等待", false);
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("mchtCd", mchtcd);
                    mBundle.putString("ticketName", mchtname);
                    mBundle.putString("ticketStatus", ticketStatus);
                    startActivity(ModifyMerchantActivity.class, mBundle);
                }
            }
        });
    }

    @OnClick({R.id.rl, R.id.tv_go2juhema})
    public void click(View v) {
        // A click is dropped when AntiShake.check returns true for this view's id.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl:
                // Both branches only register a callback and show a confirmation. The request is
                // sent only after the dialog is clicked, using the mchtcd captured from the last
                // query.
                if (status.equals("0")) {
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            addParams("backMechNo", mchtcd);
                            sendRequestForCallback("bindMechHandler", R.string.text_loading_more);
                        }
                    });
                    showDialogStrMsg("您确定绑定\n\t" + mchtname + "?");
                } else {
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            addParams("backMechNo", mchtcd);
                            // Unbinding also sends postCode passed through Utils.editPostCode,
                            // city and the account number, along with the merchant code.
                            addParams("locationCityCd", Utils.editPostCode(postCode));
                            addParams("locationCityName", city);
                            addParams("accountNo", SfbApplication.mUser.getAccountNo());
                            sendRequestForCallback("cancelBindMechHandler", R.string.text_loading_more);
                        }
                    });
                    showDialogStrMsg("您确定解绑\n\t" + mchtname + "?");
                }

                break;
            case R.id.tv_go2juhema:
                // This sends the same request as JuhemaAc.onCreate; the reply comes back in
                // onSuccess under the getScanCodePicHandler tag.
                addParams("mobileNo", "" + SfbApplication.mUser.getMobile());
                sendRequestForCallback("getScanCodePicHandler", R.string.progress_dialog_text_loading);
                break;

        }
    }
}
