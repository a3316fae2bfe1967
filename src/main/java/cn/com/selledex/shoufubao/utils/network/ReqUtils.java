/*
 * Builds and sends the app's backend requests through one shared instance, bound to whichever
 * activity or fragment last called getInstance. Each request method adds its parameters to that
 * host and asks it to send the request under a ReqName interface name with a progress-text
 * resource. It then returns that name so the caller can match the reply. getInstance and the
 * optional setTitleRes must come just before the request call, since a later getInstance replaces
 * the host and title.
 */
package cn.com.selledex.shoufubao.utils.network;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.contants.Contants;

/**
 * Description 所有网络请求方法写这里
 */

public class ReqUtils {
	private static ReqUtils mInstance;
	private AbstractBaseActivity mContext;
	private BaseFragment mFragment;
	// 判断是否由Fragment调用
	private boolean isFragment;
	//请求的title
	private int titleRes;

	private ReqUtils() {
		titleRes = R.string.progress_dialog_text_loading;
	}

	/**
	 * Resets the title to the default loading text on every call, so a title set with setTitleRes
	 * lasts only until the next getInstance.
	 */
	public static ReqUtils getInstance(AbstractBaseActivity basePayActivity) {
		if (mInstance == null) {
			synchronized (ReqUtils.class) {
				mInstance = new ReqUtils();
			}
		}
		mInstance.mContext = basePayActivity;
		mInstance.isFragment = false;
		mInstance.titleRes = R.string.progress_dialog_text_loading;
		return mInstance;
	}
	
	public static ReqUtils getInstance(BaseFragment baseFragment) {
		if (mInstance == null) {
			synchronized (ReqUtils.class) {
				mInstance = new ReqUtils();
			}
		}
		mInstance.mFragment = baseFragment;
		mInstance.isFragment = true;
		mInstance.titleRes = R.string.progress_dialog_text_loading;
		return mInstance;
	}

	/**
	 * Returns this for chaining, e.g. getInstance(activity).setTitleRes(res).VersionUpdate(). Only
	 * VersionUpdate reads this title; the other requests pass fixed texts.
	 */
	public ReqUtils setTitleRes(int titleRes) {
		this.titleRes = titleRes;
		return this;
	}
	/**
	 * 检查版本升级
	 */
	public String VersionUpdate() {
		if(!isFragment){
			mContext.addParams("clientType", "02");
			mContext.addParams("version", Contants.APP_VERSION);
			mContext.sendRequestForCallback(ReqName.VersionUpdate.getName(), titleRes);
		}else{
			mFragment.addParams("version", Contants.APP_VERSION);
			mFragment.addParams("clientType", "02");
			mFragment.sendRequestForCallback(ReqName.VersionUpdate.getName(), titleRes);
		}
		return ReqName.VersionUpdate.getName();
	}

	/**
	 * 查询用户详细信息
	 */
	public String QueryUserInfo() {
		if(!isFragment){
			mContext.addParams("accountNo", SfbApplication.mUser.getAccountNo());
			mContext.sendRequestForCallback(ReqName.QueryUserInfo.getName(), R.string.progress_dialog_text_loading);
		}else{
			mFragment.addParams("accountNo", SfbApplication.mUser.getAccountNo());
			mFragment.sendRequestForCallback(ReqName.QueryUserInfo.getName(), R.string.progress_dialog_text_loading);
		}
		return ReqName.QueryUserInfo.getName();
	}

	/**
	 * 查询城市
	 */
	public String QueryCity(String cityId, String saveMccType) {
		// Sends through the activity host set by getInstance(AbstractBaseActivity) and asks for
		// page 1 with 30 entries.
		mContext.addParams("cityCd", cityId);
		mContext.addParams("mccType", saveMccType);
		mContext.addParams("pageNum", "1");
		mContext.addParams("pageSize", "30");
		mContext.sendRequestForCallback(ReqName.QueryCity.getName(), R.string.text_loading_more);
		return ReqName.QueryCity.getName();
	}

	/**
	 * 查询认证或者签约状态
	 */
	public String QueryStatus(String accountNo) {
		if(!isFragment) {
			mContext.addParams("accountNo", accountNo);
			mContext.sendRequestForCallback(ReqName.QueryStatus.getName(), R.string.text_loading_more);
		}else{
			mFragment.addParams("accountNo", accountNo);
			mFragment.sendRequestForCallback(ReqName.QueryStatus.getName(), R.string.text_loading_more);
		}
		return ReqName.QueryStatus.getName();
	}
}
