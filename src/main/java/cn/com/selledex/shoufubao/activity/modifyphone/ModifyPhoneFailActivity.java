/*
 * Shows the outcome screen after a failed face check during a phone number change and decides
 * where the user goes next. onCreate reads the new and old numbers, the attempt count time and the
 * message msg from the launching Intent. It then sets the main button's text and the visibility of
 * the other views from the logged-in user's role type and that count. The main button either
 * restarts face capture with the count raised by one, opens the extra-verification screen, or
 * returns home. The second button always opens the extra-verification screen, and both forwarded
 * Intents carry the two phone numbers.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.facefr.activity.PictureActivityFacefr;

import org.json.JSONObject;

/**
 * 修改手机号 修改失败界面
 */
public class ModifyPhoneFailActivity  extends AbstractBaseActivity {
	// bound by ModifyPhoneFailActivity_ViewBinding
	TextView tv_goon_face;
	TextView tv_more_auth;
	TextView tv_checklimit;
	TextView tv_failreson;
	private int time;
	String oldPhoneNum;
	String newPhoneNum;
	String msg;

	@Override
	protected void onBack(JSONObject resultBean, String httpUrl) {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifyphone_fail);
		// Binding must run before the role checks below, because they touch tv_goon_face,
		// tv_checklimit and tv_more_auth.
		ButterKnife.bind(this);
		initCustomActionBar(R.layout.include_header, "更换手机号");
		setLeftPreShow(true);
		setIvRightShow(false);
		newPhoneNum = getIntent().getStringExtra("newPhoneNum");
		oldPhoneNum = getIntent().getStringExtra("oldPhoneNum");
		time = getIntent().getIntExtra("time",0);
		msg = getIntent().getStringExtra("msg");
		if (TextUtils.isEmpty(msg)){}
		Log.e("xlee","time=="+time+"====mUser.getRoleType()=="+SfbApplication.mUser.getRoleType());
		// For role type "03" with three or more attempts the button reads "返回首页" and tv_checklimit
		// shows; otherwise the button reads "继续人脸认证".
		if (SfbApplication.mUser.getRoleType().equals("03")&&time>=3){
			tv_goon_face.setText("返回首页");
			tv_checklimit.setVisibility(View.VISIBLE);
		}else {
			tv_checklimit.setVisibility(View.GONE);
			tv_goon_face.setText("继续人脸认证");
		}
		if (SfbApplication.mUser.getRoleType().equals("03")){
			tv_more_auth.setVisibility(View.GONE);
		}else {
			tv_more_auth.setVisibility(View.VISIBLE);
		}

		tv_goon_face.setOnClickListener(new BaseOnClickListener(this){
			@Override
			public void OnAnimClick(View view) {
				// At exactly three attempts the button text set in onCreate picks the branch, so
				// that text acts as the state flag.
				if (time == 3){//人脸认证次数3次清空起来跳转不同页面

					if (TextUtils.equals("返回首页",tv_goon_face.getText().toString())){
						Log.e("xlee","返回首页==");
						startActivity(TabHomeActivity.class);
						finish();
					}else {
						Intent intent = new Intent();
						intent.putExtra("newPhoneNum",newPhoneNum);
						intent.putExtra("oldPhoneNum", oldPhoneNum);
						intent.setClass(ModifyPhoneFailActivity.this, ModifyMoreAuthActivity.class);
						startActivity(intent);
					}
				}else {
				// A msg equal to this text blocks a retry and shows the same text as a toast.
				if ("人脸认证次数已达上限".equals(msg)){
					showToast("人脸认证次数已达上限", false);
				}else {
					// Example: launched with time 1, a click sends time 2 with flag "1", and this
					// screen finishes so the face screen replaces it.
					time++;
					Intent intent = new Intent();
					intent.putExtra("newPhoneNum",newPhoneNum);
					intent.putExtra("oldPhoneNum", oldPhoneNum);
					intent.putExtra("flag", "1");
					intent.putExtra("time", time);
					intent.setClass(ModifyPhoneFailActivity.this, PictureActivityFacefr.class);
					startActivity(intent);
					finish();
				  }
				}
			}
		});
		tv_more_auth.setOnClickListener(new BaseOnClickListener(this){
			@Override
			public void OnAnimClick(View view) {
				Intent intent = new Intent();
				intent.putExtra("newPhoneNum",newPhoneNum);
				intent.putExtra("oldPhoneNum", oldPhoneNum);
				intent.setClass(ModifyPhoneFailActivity.this, ModifyMoreAuthActivity.class);
				startActivity(intent);
			}
		});

	}
}
