/*
 * Shows the success screen for a phone number change and routes the user by role type. Role "17"
 * asks the server to remove its device registration and is logged out when that succeeds; role
 * "03" returns to the home tab. The back arrow and the back-home button share this logic, and
 * onSuccess handles the server reply.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改手机号 修改成功界面
 */
public class ModifyPhoneSuccessActivity  extends AbstractBaseActivity {
	@BindView(R.id.tv_back_home)
	TextView tv_back_home;

	@Override
	protected void onBack(JSONObject resultBean, String httpUrl) {
	}
	@Override
	public void onSuccess(JSONObject jsonData, String httpUrl) {
		super.onSuccess(jsonData, httpUrl);
		// Only the reply to the request sent by cancleDevideId is handled here. Code "0000" logs
		// out through Utils.logout, and any other code shows the server's desc text.
		if ("deleteAuroraIosHandler".equals(httpUrl)) {
			try {
				if ("0000".equals(jsonData.getString("code"))) {
					Utils.logout(this);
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
		setContentView(R.layout.activity_modifyphone_success);
		ButterKnife.bind(this);
		initCustomActionBar(R.layout.include_header, "更换手机号");
		setLeftPreShow(true);
		setIvRightShow(false);

		iv_left_prev.setOnClickListener(new BaseOnClickListener(this){
			@Override
			public void OnAnimClick(View view) {
				// Any role type other than "17" or "03" makes the click do nothing.
				if (SfbApplication.mUser.getRoleType().equals("17")){
					cancleDevideId();
				}else if (SfbApplication.mUser.getRoleType().equals("03")){
					startActivity(TabHomeActivity.class);
					finish();
				}
			}
		});
		tv_back_home.setOnClickListener(new BaseOnClickListener(this){
			@Override
			public void OnAnimClick(View view) {
				if (SfbApplication.mUser.getRoleType().equals("17")){
					cancleDevideId();
				}else if (SfbApplication.mUser.getRoleType().equals("03")){
					startActivity(TabHomeActivity.class);
					finish();
				}
			}
		});
	}

	private void cancleDevideId() {
		// addParams must come before sendRequestForCallback so the id travels with this request.
		// The reply arrives in onSuccess under the same handler name.
		addParams("customerId",SfbApplication.mUser.getId()+"");
		sendRequestForCallback("deleteAuroraIosHandler", R.string.progress_dialog_text_loading);
	}
}
