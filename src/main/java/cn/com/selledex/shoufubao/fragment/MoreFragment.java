/*
 * Builds the "more" settings screen, whose rows open the about, permission, account-closing and
 * privacy pages, and logs the user out after they confirm. The layout is inflated once and kept in
 * contentView, but views and listeners are bound again on every onCreateView. Which extra rows
 * appear depends on the current user's role type. Logout is a request and reply pair:
 * cancleDevideId sends a request under a tag, and onSuccess matches that tag to either log out or
 * show the server's message. The status bar color also changes as the fragment's visibility hint
 * changes.
 */
package cn.com.selledex.shoufubao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.LogOffActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserManager.AboutUsActivity;
import cn.com.selledex.shoufubao.activity.UserManager.WeekReportActivity;
import cn.com.selledex.shoufubao.activity.permission.PrimControlActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.dialog.LoadH5UrlDialog;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.StatusBarCompat;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.epay.impay.base.BuildTypesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends BaseFragment implements CommondItemView.OnItemClickListener {

    private static final String TAG = "MoreFragment";
    private TabHomeActivity activity;
    private View contentView;
    private CommondItemView mCommondItem1;

    private CommondItemView mCommondItem2;

    private CommondItemView mCommondItem3;
    private CommondItemView mPrivacyPolicy;
    private Button btn_quitSave;
    private TextView tv_logout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i(TAG, "onCreateView: ");
        // The inflated view is cached in the field, so a second onCreateView call reuses it
        // instead of inflating again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_more, container, false);
        }

        mCommondItem1 = (CommondItemView) contentView.findViewById(R.id.comm_item_1);
        mCommondItem1.setOnItemClickListener(this);

        mCommondItem2 = (CommondItemView) contentView.findViewById(R.id.comm_item_2);
        mCommondItem2.setOnItemClickListener(this);

        mCommondItem3 = (CommondItemView) contentView.findViewById(R.id.comm_item_3);
        mCommondItem3.setOnItemClickListener(this);

        // This row uses a plain click listener rather than the item listener, so onRightClick
        // never sees it.
        contentView.findViewById(R.id.comm_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请权限
                startActivity(PrimControlActivity.class);
            }
        });
        // The account-closing row is wired for every user, but it is made visible only in the role
        // check below; otherwise it keeps the layout's own visibility.
        CommondItemView comm_logoff = (CommondItemView) contentView.findViewById(R.id.comm_logoff);
        comm_logoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LogOffActivity.class);
            }
        });
        // The null check keeps a screen without a signed-in user from failing here; mPrivacyPolicy
        // is assigned only inside this branch and stays null for other roles.
        if (SfbApplication.mUser != null) {
            // Only a role type equal to "17" gets the privacy row and the visible account-closing
            // row.
            if (SfbApplication.mUser.getRoleType().equals("17")) {
                mPrivacyPolicy = (CommondItemView) contentView.findViewById(R.id.comm_item_privacy_policy);
                mPrivacyPolicy.setVisibility(View.VISIBLE);
                mPrivacyPolicy.setOnItemClickListener(this);
                comm_logoff.setVisibility(View.VISIBLE);
            }
        }
        tv_logout = contentView.findViewById(R.id.tv_logout);
        tv_logout.setOnClickListener(new BaseOnClickListener(getActivity()) {
            @Override
            public void OnAnimClick(View view) {
                // The callback must be registered before showDialog2, because confirming the
                // dialog is what runs cancleDevideId.
                setDialogCallback(new DialogCallback() {
                    @Override
                    public void onDialogClick() {
                        cancleDevideId();
                    }
                });
                showDialog2("是否退出重新登录？");
            }
        });
        return contentView;
    }

    /**
     * Sends the current user's id as customerId, turned into a string by concatenating it with "".
     * It needs SfbApplication.mUser to be non-null. The reply comes back through onSuccess under
     * the same tag.
     */
    private void cancleDevideId() {
        addParams("customerId",""+SfbApplication.mUser.getId());
        sendRequestForCallback("deleteAuroraIosHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onRightClick(View view) {
        // Dispatches on the clicked row's id: rows 1 and 2 only show a toast, row 3 opens the
        // about page, and the privacy row opens a web page activity.
        switch (view.getId()) {
            case R.id.comm_item_1:
                showToast("正在开发中,请稍后...");
                break;
            case R.id.comm_item_2:
                showToast("正在开发中,请稍后...");
                break;
            case R.id.comm_item_3:
                Intent intent = new Intent();
                intent.setClass(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.comm_item_privacy_policy:
                Intent loanIn = new Intent(getActivity(), WeekReportActivity.class);
                // The path is appended with no separator, so the base value must already end with
                // one for the address to join correctly.
                String loanUrl = BuildTypesUtils.getWeekReportUrl() + "privacy/init";
                loanIn.putExtra("url", loanUrl);
                startActivity(loanIn);
                break;

        }
    }

    /**
     * Both dialog buttons only dismiss the dialog; the listener captures the local dialog, which
     * works because it is effectively final.
     */
    private void showProtocolH5Dialog() {
        LoadH5UrlDialog dialog = new LoadH5UrlDialog(getContext());
        dialog.setOnDialogClick(new LoadH5UrlDialog.OnDialogClick() {
            @Override
            public void clickOK() {
                dialog.dismiss();
            }

            @Override
            public void clickErr() {
                dialog.dismiss();
            }
        })
                .show();
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // The base handling runs first, and then only the logout tag is handled here.
        super.onSuccess(jsonData, tag);
        if ("deleteAuroraIosHandler".equals(tag)) {
            try {
                // A "0000" code leads to Utils.logout; any other code shows the reply's desc text.
                // If the code or desc key is missing, JSONException is caught and printed, and the
                // user sees nothing.
                if ("0000".equals(jsonData.getString("code"))) {
                    Utils.logout(getActivity());
                } else {
                    showToast(jsonData.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity is null while the fragment is detached, and getResources would also fail
        // then, so both color changes are skipped in that case.
        Activity activity = getActivity();
        if (activity != null) {
            // Visible means a white status bar; hidden restores the ac_title_bg color.
            if (isVisibleToUser) {
                StatusBarCompat.setStatusBarColor(activity, getResources().getColor(R.color.white));
            }else {
                StatusBarCompat.setStatusBarColor(activity, getResources().getColor(R.color.ac_title_bg));
            }
        }
    }
}
