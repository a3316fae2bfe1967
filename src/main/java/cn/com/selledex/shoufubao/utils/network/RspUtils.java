/*
 * Handles the parsed replies to the backend requests, one method per request name, through one
 * shared instance bound to the latest activity or fragment passed to getInstance. VersionUpdate
 * may show an update dialog. QueryUserInfo replaces the global user and stores its details in
 * preferences and the local database. QueryStatus opens the screen matching the merchant's
 * certification step and reads SfbApplication.mUser, so that user must be loaded first for the
 * steps that check isVip.
 */
package cn.com.selledex.shoufubao.utils.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.selledex.greendao.dao.UserDaoOpt;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.FaceRecogActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.IndentiActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.SecondRealAuthActivity;
import cn.com.selledex.shoufubao.activity.PerfectUserInfo.PerfectUserBaseInfoActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.YlXwMchtCertActivity;
import cn.com.selledex.shoufubao.activity.debitCard.VipDebitCardListActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.User;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.dialog.DownLoadDialog;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.SharedPreferenceManger;
import cn.com.selledex.shoufubao.utils.Utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 所有网络回调方法写这里
 */

public class RspUtils {
	private static RspUtils mInstance;
	private BaseActivity mContext;
	private BaseFragment mFragment;
	// 判断是否由Fragment调用
	private boolean isFragment;

	/**
	 * Latest client version reported by VersionUpdate, kept on the shared instance.
	 */
	private String newVersion;

	private RspUtils() {
	}

	public static RspUtils getInstance(BaseActivity baseActivity) {
		if (mInstance == null) {
			synchronized (RspUtils.class) {
				mInstance = new RspUtils();
			}
		}
		mInstance.mContext = baseActivity;
		mInstance.isFragment = false;
		return mInstance;
	}
	
	/**
	 * Also binds mContext to the fragment's activity, so QueryStatus, which uses mContext
	 * directly, works for fragment callers too. The fragment must be attached, or getActivity
	 * gives null.
	 */
	public static RspUtils getInstance(BaseFragment baseFragment) {
		if (mInstance == null) {
			synchronized (RspUtils.class) {
				mInstance = new RspUtils();
			}
		}
		mInstance.mFragment = baseFragment;
		mInstance.mContext = (BaseActivity) baseFragment.getActivity();
		mInstance.isFragment = true;
		return mInstance;
	}

	/**
	 * 检查版本升级
	 * 
	 * @param jsonObject
	 */
	public void VersionUpdate(JSONObject jsonObject) {
		BaseActivity context;
		if(isFragment){
			context = (BaseActivity) mFragment.getActivity();
		}else{
			context = mContext;
		}
		try {
			// Missing fields fall back to defaults, so a reply without clientVersion leaves
			// newVersion empty and no dialog is shown.
			String updatePath = jsonObject.has("updatePath") ? jsonObject.getString("updatePath") : "";
			String isMustUpdate = jsonObject.has("isMustUpdate") ? jsonObject.getString("isMustUpdate") : "0";
			newVersion = jsonObject.has("clientVersion") ? jsonObject.getString("clientVersion") : "";
			String updateContent = jsonObject.has("updateContent") ? jsonObject.getString("updateContent") : "";

			final DownLoadDialog downLoadDialog = new DownLoadDialog(context, updatePath);
			// The dialog appears only when the server version is non-empty and differs from
			// APP_VERSION, e.g. 2.1 against 2.0. Any difference counts, not only a newer one. With
			// isMustUpdate "1" the dialog gets setHasCancel(true).
			if (!TextUtils.isEmpty(newVersion) && !Contants.APP_VERSION.equals(newVersion))
				downLoadDialog.setHasCancel("1".equals(isMustUpdate))
						.setContentText("最新版本：" + newVersion + "\n当前版本：" + Contants.APP_VERSION + "\n" + updateContent)
						.setCancelable(false)
						.show();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询
	 * 
	 * @param jsonObject
	 */
	public void QueryUserInfo(JSONObject jsonObject) {
		BaseActivity context;
		if(isFragment){
			context = (BaseActivity) mFragment.getActivity();
		}else{
			context = mContext;
		}
		Gson gson = new Gson();
		// Replaces the global user with one that Gson builds from the whole reply, mapping fields
		// by name onto User; every later step reads this new object.
		SfbApplication.mUser = gson.fromJson(jsonObject.toString(), User.class);
		// TODO 这里是判断三级地址选择的

		SharedPreferenceManger spm = SharedPreferenceManger.getInstance(context, SharedPreferenceManger.SPName.MERCHANT_CITY);
		SharedPreferences mCityPreferences = spm.getPreferences();

		mCityPreferences.edit().putString("user",SfbApplication.mUser.getAccountNo()).commit();
		mCityPreferences.edit().putString("provinceId", SfbApplication.mUser.getProvCd()).commit();
		mCityPreferences.edit().putString("provinceName", SfbApplication.mUser.getProvName()).commit();
		mCityPreferences.edit().putString("cityId",SfbApplication.mUser.getProvCd()).commit();
		mCityPreferences.edit().putString("cityName",SfbApplication.mUser.getProvName()).commit();

		SharedPreferenceManger spm1 = SharedPreferenceManger.getInstance(context, SharedPreferenceManger.SPName.DEFUALT);
		SharedPreferences mSharedPreferences = spm1.getPreferences();
		mSharedPreferences.edit().putString("IS_PUSH_VOICE", SfbApplication.mUser.getBroadcastSwitchFlag()).commit();

		// Saves the user to the local database before the status check, so a restricted user is
		// stored too.
		UserDaoOpt.insertData(context, SfbApplication.mUser);// 全部存在数据库用户表
		if ("06".equals(SfbApplication.mUser.getStatus())) {
			// 如果用户限制登陆， 弹出提示信息 直接退出APP， 再次启动重新检查
			context.showDialog(R.string.text_user_info_limit_error);
			Utils.logout(context);
		}
	}

	/**
	 * 查询
	 * 
	 * @param jsonObject
	 */
	public void QueryStatus(JSONObject jsonObject) {

		try {
			// A missing step gives an empty string, which matches no branch, so nothing happens.
			String resultBean = jsonObject.has("step") ? jsonObject.getString("step") : "";
			LogUtils.loge( "onBackRspName3 resultBean=" + resultBean);

			// For steps 02, 03, 06 and 07, VIP users go to YlXwMchtCertActivity, and the others
			// get a screen for each step.
			if ("02".equals(resultBean)) {// 未实名
				if (SfbApplication.mUser.isVip()) {
					mContext.startActivity(YlXwMchtCertActivity.class);
				} else {
					mContext.startActivity(IndentiActivity.class);
				}

			} else if ("03".equals(resultBean) || "06".equals(resultBean)) {// 未签约
				if (SfbApplication.mUser.isVip()) {
					mContext.startActivity(YlXwMchtCertActivity.class);
				} else {
					mContext.startActivity(PerfectUserBaseInfoActivity.class);
				}
			} else if ("04".equals(resultBean)) {// 未人脸识别
				mContext.startActivity(FaceRecogActivity.class);
			} else if ("05".equals(resultBean)) {// 未设置银行卡
				mContext.startActivity(VipDebitCardListActivity.class);
			} else if ("07".equals(resultBean)) {// 需要二次实名
				if (SfbApplication.mUser.isVip()) {
					// Only this path passes authType "2", which separates it from the 02/03/06 VIP
					// paths that open the same activity with no extra.
					Intent intent = new Intent(mContext, YlXwMchtCertActivity.class);
					intent.putExtra("authType", "2");
					mContext.startActivity(intent);
				} else {
					mContext.startActivity(SecondRealAuthActivity.class);
				}
			} else if ("08".equals(resultBean)) {
				mContext.showToast("待审核",false);
			}

		} catch (JSONException e) {
			// A JSONException is only printed, leaving the user on the current screen.
			e.printStackTrace();
		}

	}
}
