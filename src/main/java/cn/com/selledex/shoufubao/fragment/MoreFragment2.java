/*
 * A "More" tab fragment with three menu rows and a logout link. Taps on the rows go to
 * onRightClick: the first two show a "still in development" toast and the third opens
 * AboutUsActivity. Tapping logout shows a confirmation dialog, and its callback sends a request
 * tagged "deleteAuroraIosHandler". onSuccess finishes the logout only when that request returns
 * code "0000". While the tab is visible the status bar is white; when it is hidden the bar
 * switches to the title colour.
 */
package cn.com.selledex.shoufubao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserManager.AboutUsActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.StatusBarCompat;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：更多
 */

public class MoreFragment2 extends BaseFragment implements CommondItemView.OnItemClickListener {
    private static final String TAG = "MoreFragment";

    /**
     * Kept across onCreateView calls, so the layout is inflated once and then reused whenever the
     * fragment's view is recreated.
     */
    private View contentView;

    private CommondItemView mCommondItem1;
    private CommondItemView mCommondItem2;
    /**
     * 关于我们
     */
    private CommondItemView mCommondItem3;

    /**
     * 退出
     */
    private TextView tv_logout;
    private Button btn_quitSave;
    private TabHomeActivity activity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Logger.i(TAG, "onCreateView: ");

        // Only the first call inflates. Later calls skip inflation but still look up the rows
        // again and rebind every listener below.
        if (contentView == null)
            contentView = inflater.inflate(R.layout.fragment_more, container, false);


        // All three rows report to this fragment, and onRightClick tells them apart by these same
        // view ids.
        mCommondItem1 = (CommondItemView) contentView.findViewById(R.id.comm_item_1);
        mCommondItem1.setOnItemClickListener(this);
        mCommondItem2 = (CommondItemView) contentView.findViewById(R.id.comm_item_2);
        mCommondItem2.setOnItemClickListener(this);
        mCommondItem3 = (CommondItemView) contentView.findViewById(R.id.comm_item_3);
        mCommondItem3.setOnItemClickListener(this);

        tv_logout = (TextView) contentView.findViewById(R.id.tv_logout);

        tv_logout.setOnClickListener(new BaseOnClickListener(getActivity()) {
            @Override
            public void OnAnimClick(View v) {
                // The callback is registered before showDialog2 is called, and its onDialogClick
                // is what sends the logout request.
                setDialogCallback(new BaseFragment.DialogCallback() {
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
     * 退出时注销极光id
     */
    private void cancleDevideId() {
        // The customer id is turned into a String by appending "". The tag passed on the next line
        // is the one onSuccess checks.
        addParams("customerId", SfbApplication.mUser.getId() + "");
        sendRequestForCallback("deleteAuroraIosHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onRightClick(View v) {

        // The intent is used only by the comm_item_3 branch.
        Intent mIntent = new Intent();
        if (v.getId() == R.id.comm_item_1) {
            showToast("正在开发中,请稍后...");
        } else if (v.getId() == R.id.comm_item_2) {
            showToast("正在开发中,请稍后...");
        } else if (v.getId() == R.id.comm_item_3) {
            mIntent.setClass(getActivity(), AboutUsActivity.class);
            startActivity(mIntent);
        }
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // The parent handler runs first. After that, only responses tagged for the logout request
        // are handled here.
        super.onSuccess(jsonData, tag);
        if ("deleteAuroraIosHandler".equals(tag)) {
            try {
                String code = jsonData.getString("code");
                // "0000" leads to Utils.logout; any other code shows the response's "desc" text.
                // If "code" or "desc" is missing, the JSONException is only printed, so neither
                // happens.
                if ("0000".equals(code)) {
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
        // The activity can be null when the hint arrives before the fragment is attached; in that
        // case the status bar is left unchanged.
        Activity activity = getActivity();
        if (activity != null) {
            if (isVisibleToUser) {
                StatusBarCompat.setStatusBarColor(activity, getResources()
                        .getColor(R.color.white));
            } else {
                StatusBarCompat.setStatusBarColor(activity, getResources()
                        .getColor(R.color.ac_title_bg));
            }
        }
    }


}
