/*
 * A "More" screen activity. It builds a header, wires three menu items and an optional
 * privacy-policy item to onRightClick, and has an entry that opens PrimControlActivity. Logout
 * runs in order: a confirm dialog, then cancleDevideId sends "deleteAuroraIosHandler" with the
 * customer id, then onSuccess logs out only when the reply code is "0000". The privacy item is
 * shown and wired only for users whose role type is "17".
 */
package cn.com.selledex.shoufubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.UserManager.AboutUsActivity;
import cn.com.selledex.shoufubao.activity.permission.PrimControlActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.dialog.LoadH5UrlDialog;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多
 */

public class MoreActivity extends AbstractBaseActivity implements CommondItemView.OnItemClickListener {

    private CommondItemView commonItem;
    private CommondItemView commonItem2;
    private CommondItemView commonItem3;
    private CommondItemView mPrivacyPolicy;
    private TextView tv_logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_more);
        initCustomActionBar(R.layout.include_header, "更多");
        setLeftPreShow(true);
        setIvRightShow(false);
        commonItem = (CommondItemView) findViewById(R.id.comm_item_1);
        commonItem.setOnItemClickListener(this);
        commonItem2 = (CommondItemView) findViewById(R.id.comm_item_2);
        commonItem2.setOnItemClickListener(this);
        commonItem3 = (CommondItemView) findViewById(R.id.comm_item_3);
        commonItem3.setOnItemClickListener(this);

        findViewById(R.id.comm_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PrimControlActivity.class);
            }
        });
        // mUser is checked for null first, but getRoleType must not return null or equals will
        // throw. For every other role, mPrivacyPolicy stays null.
        if (SfbApplication.mUser != null && SfbApplication.mUser.getRoleType().equals("17")) {
            mPrivacyPolicy = (CommondItemView) findViewById(R.id.comm_item_privacy_policy);
            mPrivacyPolicy.setVisibility(View.VISIBLE);
            mPrivacyPolicy.setOnItemClickListener(this);
        }
        tv_logout = (TextView) findViewById(R.id.tv_logout);
        tv_logout.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The callback has to be registered before showDialogStrMsg so that confirming
                // runs cancleDevideId. Each tap replaces the earlier callback.
                MoreActivity.this.setDialogCallback(new BaseActivity.DialogCallback() {
                    @Override
                    public void onDialogClick() {
                        cancleDevideId(); //解绑极光推送设备id

                    }
                });
                MoreActivity.this.showDialogStrMsg("是否退出重新登录？");
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        // This dispatches on the clicked view's id. Items 1 and 2 only show a toast.
        switch (view.getId()) {
            case R.id.comm_item_1:
                showToast("正在开发中,请稍后...", false);
                break;

            case R.id.comm_item_2:
                showToast("正在开发中,请稍后...", false);
                break;
            case R.id.comm_item_3:
                Intent intent = new Intent();
                intent.setClass(this, AboutUsActivity.class);
                MoreActivity.this.startActivity(intent);
                break;
            case R.id.comm_item_privacy_policy:
                showProtocolH5Dialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示协议H5页面的dialog
     */
    private void showProtocolH5Dialog() {
        // Both dialog buttons only dismiss it; the dialog itself has no other effect here.
        LoadH5UrlDialog dialog = new LoadH5UrlDialog(MoreActivity.this);
        dialog.setOnDialogClick(new LoadH5UrlDialog.OnDialogClick() {
            @Override
            public void clickOK() {
                dialog.dismiss();
            }

            @Override
            public void clickErr() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * 解绑极光推送
     */
    private void cancleDevideId() {
        // The parameter must be added before the request is sent so it travels with it. mUser must
        // be non-null here.
        addParams("customerId", SfbApplication.mUser.getId() + "");
        sendRequestForCallback("deleteAuroraIosHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only the unbind reply is handled here; other tags get only the base handling.
        if ("deleteAuroraIosHandler".equals(tag)) {
            // A reply missing either code or desc is ignored silently, so the user stays logged
            // in.
            if (jsonData.has("code") && jsonData.has("desc")) {
                if (!code.equals("0000")) {
                    try {
                        // getString can throw JSONException, but has("desc") above already makes
                        // sure the key is present.
                        showToast("删除设备号失败：" + jsonData.getString("desc"), false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Logout happens only after the server confirms the device id is unbound.
                    Utils.logout(this);
                }
            }
        }
    }
}
