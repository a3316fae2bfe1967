/*
 * Shows the terminal part of a merchant application as read-only detail. The fragment receives a
 * JSON string through newInstance's arguments and reads it back in onCreate. After onCreateView
 * binds the views, the string is parsed with Gson into an ApplyQueryEntity and used to fill the
 * terminal count, the installation area and a per-terminal list. The whole content is hidden when
 * nothing could be parsed or the application has not reached step 4, and the view bindings are
 * released in onDestroyView.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyMerchantTermEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryThreeEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

public class TerminalInfoFragment extends Fragment {

	/**
	 * The view fields are package-visible so the binding class can assign them; they are null
	 * before onCreateView binds and after onDestroyView.
	 */
	RelativeLayout ll_content;

	TextView tv_nothing;

	LinearLayout ll_show;

	LinearLayout ll_shopTerminalNumber;
	TextView tv_shopTerminalNumber;//商户终端台数



	LinearLayout ll_zhuangji_area;//安装地区


	TextView tv_zhuangji_area;


	RecyclerView rc_termNumsList;

	private ApplyMerchantTermNumsListAdapter adapter;
	private Unbinder unbinder;

	/**
	 * Raw application JSON taken from the arguments; it stays null when the fragment was created
	 * without arguments.
	 */
	private String json;

	/**
	 * The argument is stored under the key "json" and is the text that initView parses later.
	 */
	public static TerminalInfoFragment newInstance(String tag) {
		TerminalInfoFragment fragment = new TerminalInfoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("json", tag);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			json = getArguments().getString("json");
			LogUtils.loge("基本信息回显=" + json);
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mRootView;
		mRootView = inflater.inflate(R.layout.fragment_apply_merchant_3th_info, null);
		unbinder = ButterKnife.bind(this, mRootView);
		// Must run after bind, because initView writes to the bound views.
		initView(json);
		return mRootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
			// Nulling the unbinder keeps a later onDestroyView from calling unbind again, which
			// the binding would reject with an exception.
			unbinder = null;
		}
	}

	private void initView(String json) {
		adapter = new ApplyMerchantTermNumsListAdapter();

		rc_termNumsList.setLayoutManager(new LinearLayoutManager(getActivity()));
		rc_termNumsList.setAdapter(adapter);

		Gson gson = new Gson();
		// Gson returns null for a null or empty string, which leads to the outer else that hides
		// ll_content.
		ApplyQueryEntity applyQueryEntity = gson.fromJson(json, ApplyQueryEntity.class);//反序列化成对象
		if (applyQueryEntity != null && applyQueryEntity.getResultBean() != null) {
			ApplyQueryEntity.ResultBeanBean resultBean = applyQueryEntity.getResultBean();
			// When code is anything other than "0000", nothing is changed, so the views keep their
			// layout defaults.
			if (TextUtils.equals("0000", applyQueryEntity.getCode())) {
				// The step is parsed only when it is non-empty; "4" or any higher number reaches
				// the detail branch, while text that is not a number makes parseInt throw.
				ApplyQueryThreeEntity mApplyMerchantThreeEntity = resultBean.getMerchantsApplyThreeDto();
				// 终端信息只在第4步及之后展示
				if (mApplyMerchantThreeEntity != null && !TextUtils.isEmpty(resultBean.getStep()) && Integer.parseInt(resultBean.getStep())>=4) {
					// A count of exactly "0" shows the empty-state text instead of the detail
					// block; any other value, including an empty one, shows the block.
					if (TextUtils.equals("0", mApplyMerchantThreeEntity.getShopTerminalNumber())) {
						ll_show.setVisibility(View.GONE);
						tv_nothing.setVisibility(View.VISIBLE);
					} else {
						ll_show.setVisibility(View.VISIBLE);
						tv_nothing.setVisibility(View.GONE);
					}
					tv_shopTerminalNumber.setText(mApplyMerchantThreeEntity.getShopTerminalNumber());
					// The count row is hidden when the count is empty, so an empty count shows
					// ll_show without this row.
					ll_shopTerminalNumber.setVisibility(TextUtils.isEmpty(mApplyMerchantThreeEntity.getShopTerminalNumber()) ? View.GONE : View.VISIBLE);

					if (!TextUtils.isEmpty(mApplyMerchantThreeEntity.getProvName())) {
						ll_zhuangji_area.setVisibility(View.VISIBLE);
						// Names are joined with commas and empty parts are skipped; for example,
						// province A, an empty city and area C give "A,C".
						String showText = mApplyMerchantThreeEntity.getProvName();
						if (!TextUtils.isEmpty(mApplyMerchantThreeEntity.getCityName())) showText += ("," + mApplyMerchantThreeEntity.getCityName());

						if (!TextUtils.isEmpty(mApplyMerchantThreeEntity.getAreaName())) showText += ("," + mApplyMerchantThreeEntity.getAreaName());

						tv_zhuangji_area.setText(showText);
					}else{
						ll_zhuangji_area.setVisibility(View.GONE);
					}
					//详情
					if (mApplyMerchantThreeEntity.getShopInfoList() != null)
						if (mApplyMerchantThreeEntity.getShopInfoList().size() > 0)
							adapter.setNewData(mApplyMerchantThreeEntity.getShopInfoList());


				}else{
					// Reached when the third-step data is absent or the step is below 4, for
					// example step "3".
					ll_content.setVisibility(View.GONE);
				}
			}

		}else{
			ll_content.setVisibility(View.GONE);
		}

	}

	/**
	 * Renders each terminal in rc_termNumsList; it starts with no data until initView passes it a
	 * non-empty list.
	 */
	private class ApplyMerchantTermNumsListAdapter extends BaseQuickAdapter<ApplyMerchantTermEntity, BaseViewHolder> {

		public ApplyMerchantTermNumsListAdapter() {
			super(R.layout.item_apply_merchant3_termlist_2,null);
		}
		@Override
		protected void convert(BaseViewHolder helper, ApplyMerchantTermEntity item) {
			// The title number is 1-based, so the item at adapter position 0 is passed 1.
			helper.setText(R.id.tv_title, "终端"  + PicUtils.changeChineseNum(helper.getAdapterPosition()+1));
			helper.setText(R.id.tv_terminalType, item.getTerminalName());
			// Each row is hidden when its value is empty, and the two rows below follow the same
			// rule.
			helper.getView(R.id.ll_terminalType).setVisibility(TextUtils.isEmpty(item.getTerminalName()) ? View.GONE : View.VISIBLE);
			helper.setText(R.id.tv_shopName, item.getShopName());
			helper.getView(R.id.ll_shopName).setVisibility(TextUtils.isEmpty(item.getShopName()) ? View.GONE : View.VISIBLE);
			helper.setText(R.id.tv_installAddress, item.getInstallAddress());
			helper.getView(R.id.ll_installAddress).setVisibility(TextUtils.isEmpty(item.getInstallAddress()) ? View.GONE : View.VISIBLE);
		}
	}

}
