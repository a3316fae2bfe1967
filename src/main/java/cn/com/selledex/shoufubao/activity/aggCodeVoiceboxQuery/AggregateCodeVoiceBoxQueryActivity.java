/*
 * Lets the user build filter criteria for a terminal query and opens a result list with them. On
 * creation it requests the terminal-type catalogue for the logged-in account, and onSuccess fills
 * the type, binding, direct-report and policy lists, preselecting the first entry of each. Brands
 * hang under the selected type and models under the selected brand, so a parent change runs
 * changeTermType, changeBrand and changeModel down the chain. Each selector goes through
 * showCommPopu, which wraps a bottom popup list; dates come from a picker, and the SN field can be
 * filled from a scanner activity. The confirm button validates the date range and passes an
 * AggCodeVoiceBoxQuery in a bundle to AggCodeVoiceBoxQueryListActivity.
 */
package cn.com.selledex.shoufubao.activity.aggCodeVoiceboxQuery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.miaojie.MiaoJieSetNewActivity1;
import cn.com.selledex.shoufubao.activity.newversion.entity.JhmTermTypeEntity;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.AggCodeVoiceBoxQuery;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.LineView;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;
import com.x.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

//聚合码云音箱
public class AggregateCodeVoiceBoxQueryActivity extends AbstractBaseActivity {
	/*************************控件******************************/
	@BindView(R.id.ll_parent)
	LinearLayout ll_parent;
	/**
	 * Screen size captured in onCreate; the selection popup spans this full width and half of this
	 * height.
	 */
	private int ScreenWidth;
	private int Screenheigth;
	@BindView(R.id.lv_termbrand)
	LineView lv_termbrand;//品牌
	@BindView(R.id.lv_termmodel)
	LineView lv_termmodel;//型号
	@BindView(R.id.lv_termType)
	LineView lv_termType;//选择终端类型
	@BindView(R.id.lv_statusList)
	LineView lv_statusList;//绑定状态
	@BindView(R.id.lv_termPolicy)
	LineView lv_termPolicy;//终端政策
	@BindView(R.id.lv_zsFlagList)
	LineView lv_zsFlagList;
	@BindView(R.id.tv_termTypeName)
	TextView tv_termTypeName;

	@BindView(R.id.et_agentName)
	EditText et_agentName;//业务员姓名
	@BindView(R.id.et_agentNo)
	EditText et_agentNo;//业务员工号
	@BindView(R.id.tv_start_date)
	TextView tv_start_date;
	@BindView(R.id.tv_end_date)
	TextView tv_end_date;
	@BindView(R.id.rl_start_time)
	RelativeLayout rl_start_time;
	@BindView(R.id.rl_end_time)
	RelativeLayout rl_end_time;
	@BindView(R.id.et_scan)
	EditText et_scan;//扫码

	@BindView(R.id.ll_showZs)
	LinearLayout ll_showZs;
	// 开始时间和结束时间
	private String startDateStr_, endDateStr_;
	/**
	 * Date strings sent in the query, left empty when no date is picked; startDateStr_ and
	 * endDateStr_ hold the displayed form used for validation.
	 */
	private String searchMinDate = "",searchMaxDate = "";
	/**
	 * Set once in onCreate and used as today's date; picked dates later than it are refused.
	 */
	private String currentTime;
	/**
	 * Request code for the scanner activity, matched again in onActivityResult.
	 */
	private final static int SCANNING_REQUEST_CODE = 1001;
	/**************************数据***********************************/
	//终端类型选择
	private JhmTermTypeEntity.ResultBeanBean.CommListBean selectTermType;
	/**
	 * Server-supplied terminal types; each type's getList() holds its brands, and each brand's
	 * getList() holds its models.
	 */
	private List<JhmTermTypeEntity.ResultBeanBean.CommListBean> typeList;
	//品牌选择
	private JhmTermTypeEntity.ResultBeanBean.CommListBean selectBrand;
	//型号选择
	private JhmTermTypeEntity.ResultBeanBean.CommListBean selectModel;
	//绑定数据
	private JhmTermTypeEntity.ResultBeanBean.CommListBean selectBind;
	private List<JhmTermTypeEntity.ResultBeanBean.CommListBean> statusList;
	//直属状态
	private JhmTermTypeEntity.ResultBeanBean.CommListBean selectZs;
	/**
	 * Choosing one of these entries also toggles ll_showZs through the entry's showZs().
	 */
	private List<JhmTermTypeEntity.ResultBeanBean.CommListBean> zsFlagList;
	//终端政策
	private JhmTermTypeEntity.ResultBeanBean.CommListBean selectPolicy;
	private List<JhmTermTypeEntity.ResultBeanBean.CommListBean> termPolicyList;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aggcode_voicebox_query);
		ButterKnife.bind(this);
		initCustomActionBar(R.layout.include_header, "聚合码云音箱查询");
		setLeftPreShow(true);
		setIvRightShow(false);
		currentTime = TimeUtil.getOldDate(0);
		ScreenWidth = Utils.getScreenWidth(this);
		Screenheigth = Utils.getScreenHight(this);
		initData();
	}

	/**
	 * Sends the account number with the type-list request, whose reply arrives in onSuccess under
	 * the same tag; until then every option list is null, so tapping a selector only shows a
	 * toast.
	 */
	private void initData() {
		addParams("accountNo", SfbApplication.mUser.getAccountNo());
		sendRequestForCallback("queryJhmTermTypeList", R.string.progress_dialog_text_loading);
	}


	@Override
	protected void onBack(JSONObject resultBean, String tag) {

	}

	@Override
	public void onSuccess(JSONObject jsonData, String tag) {
		super.onSuccess(jsonData, tag);
		// Only the type-list tag is handled; the whole JSON is parsed with Gson, code "0000"
		// counts as success, and any other code toasts the server's desc.
		if ("queryJhmTermTypeList".equals(tag)) {
			Gson gson = new Gson();
			JhmTermTypeEntity entity = gson.fromJson(jsonData.toString(), JhmTermTypeEntity.class);
			String code = entity.getCode();
			if ("0000".equals(code)) {
				JhmTermTypeEntity.ResultBeanBean result = entity.getResultBean();
				if (result != null) {
					typeList = result.getTypeList();
					// The first entry of each list becomes the default selection and its name is
					// shown on the matching row; an empty or missing list leaves that selection
					// null.
					if (typeList != null && typeList.size() > 0) {
						selectTermType = typeList.get(0);
						// Also sets the SN caption and cascades into the brand and model rows.
						changeTermType();
					}
					statusList = result.getStatusList();
					if(statusList != null && statusList.size() > 0){
						selectBind = statusList.get(0);
						if (selectBind != null) {
							lv_statusList.getRightTextView().setText(selectBind.getName());
						}
					}
					zsFlagList = result.getZsFlagList();
					if(zsFlagList != null && zsFlagList.size() > 0){
						selectZs = zsFlagList.get(0);
						if (selectZs != null) {
							lv_zsFlagList.getRightTextView().setText(selectZs.getName());
							// Visibility of ll_showZs follows the default entry's showZs().
							ll_showZs.setVisibility(selectZs.showZs() ? View.VISIBLE : View.GONE);
						}
					}

					termPolicyList = result.getTermPolicyList();
					if(termPolicyList != null && termPolicyList.size() > 0){
						selectPolicy = termPolicyList.get(0);
						if (selectPolicy != null) {
							lv_termPolicy.getRightTextView().setText(selectPolicy.getName());
						}
					}
				}
			} else {
				showToast(entity.getDesc(), false);
			}
		}
	}

	@OnClick({R.id.iv_scan,R.id.lv_termType, R.id.lv_termbrand, R.id.lv_termmodel, R.id.rl_start_time, R.id.rl_end_time,R.id.btn_confirm,R.id.lv_statusList,R.id.lv_zsFlagList,R.id.lv_termPolicy})
	public void click(View v) {
		// Brand needs a type, and model needs both type and brand, each checked as row text and as
		// a selection object; dates are checked against today, and confirm validates before
		// launching.
		switch (v.getId()) {
			case R.id.iv_scan:
				Intent intent = new Intent(this, ActivityScanerCode.class);
				startActivityForResult(intent, SCANNING_REQUEST_CODE);
				break;
			case R.id.lv_termbrand:
				if (TextUtils.isEmpty(lv_termType.getRightTextView().getText()) || selectTermType == null) {
					showToast("请选择终端类型", false);
				} else {
					// The last argument tells showCommPopu's callback which field to update: 0
					// type, 1 brand, 2 model, 3 binding, 4 direct-report flag, 5 policy.
					showCommPopu("品牌", lv_termbrand, selectTermType.getList(),1);
				}
				break;
			case R.id.lv_termPolicy:
				showCommPopu("终端政策", lv_termPolicy, termPolicyList,5);
				break;
			case R.id.lv_statusList:
				showCommPopu("是否已绑定", lv_statusList, statusList,3);
				break;
			case R.id.lv_zsFlagList:
				showCommPopu("查看直属", lv_zsFlagList, zsFlagList,4);
				break;
			case R.id.lv_termmodel:
				if (TextUtils.isEmpty(lv_termType.getRightTextView().getText()) || selectTermType == null) {
					showToast("请选择终端类型", false);
					return;
				}
				if (TextUtils.isEmpty(lv_termbrand.getRightTextView().getText()) || selectBrand == null) {
					showToast("请选择品牌", false);
					return;
				}
				// Model options are the children of the selected brand.
				showCommPopu("型号", lv_termmodel, selectBrand.getList(),2);
				break;
			case R.id.lv_termType:
				showCommPopu("选择终端类型", lv_termType, typeList,0);
				break;
			case R.id.rl_start_time:
				// The picker returns two strings: the second is shown and kept in startDateStr_
				// for validation, the first is stored as searchMinDate for the query. A
				// compare_date(currentTime, start) result of -1 is treated as a date after today
				// and rejected, keeping the previous value.
				showDatePicker(1, new getDateLisener() {

					@Override
					public void getDate(String date, String start) {
						if (TimeUtil.compare_date(currentTime, start) == -1) {
							showToast("不可选择当日之后的日期", false);
						} else {
							tv_start_date.setText(start);
							startDateStr_ = start;
							searchMinDate = date;
						}
					}
				}, true);
				break;
			case R.id.rl_end_time:
				// Same as the start picker, filling tv_end_date, endDateStr_ and searchMaxDate.
				showDatePicker(1, new getDateLisener() {

					@Override
					public void getDate(String date, String end) {
						if (TimeUtil.compare_date(currentTime, end) == -1) {
							showToast("不可选择当日之后的日期", false);
						} else {
							tv_end_date.setText(end);
							endDateStr_ = end;
							searchMaxDate = date;
						}
					}
				}, true);
				break;
			case R.id.btn_confirm:
				//起始时间为空结束时间也需要为空
				if(!TextUtils.isEmpty(startDateStr_) && TextUtils.isEmpty(endDateStr_)) {
					showToast("请选择结束日期",false);
					return;
				}

				if(!TextUtils.isEmpty(endDateStr_) && TextUtils.isEmpty(startDateStr_)) {
					showToast("请选择开始日期",false);
					return;
				}
				// With both dates set, a compare_date result of 1 means start after end and is
				// rejected; otherwise dateDiff must not exceed 365, so a 365-day span passes and
				// 366 is refused. With both dates empty all checks are skipped.
				if (!TextUtils.isEmpty(startDateStr_) & !TextUtils.isEmpty(endDateStr_)) {
					int jugeDate = TimeUtil.compare_date(startDateStr_, endDateStr_);
					if (jugeDate ==1) {
						showToast("起始日期应早于结束日期",false);
						return;
					}else if(!TextUtils.isEmpty(startDateStr_) && !TextUtils.isEmpty(endDateStr_)){
						long dayCount = TimeUtil.dateDiff(startDateStr_,endDateStr_,"yyyy-MM-dd");
						if(dayCount > 365){
							showToast("请选择1年之内的日期",false);
							return;
						}
					}
				}

				Bundle bundle = new Bundle();

				// Empty text fields become "" and the others are trimmed.
				String scan = TextUtils.isEmpty(et_scan.getText()) ? "" : et_scan.getText().toString().trim();
				String agentName = TextUtils.isEmpty(et_agentName.getText()) ? "" : et_agentName.getText().toString().trim();
				String agentNo = TextUtils.isEmpty(et_agentNo.getText()) ? "" : et_agentNo.getText().toString().trim();

				// Unselected type, brand, model or policy are sent as empty strings; the type's
				// name goes along with its code, and the argument order must match the
				// AggCodeVoiceBoxQuery constructor.
				AggCodeVoiceBoxQuery queryBean = new AggCodeVoiceBoxQuery(
						searchMinDate,
						searchMaxDate,
						selectTermType == null ? "" : selectTermType.getCode(),
						selectTermType == null ? "" : selectTermType.getName(),
						scan,
						selectBrand == null ? "" : selectBrand.getCode(),
						selectModel == null ? "" : selectModel.getCode(),

						selectPolicy == null ? "":selectPolicy.getCode(),
						agentNo, agentName
				);
				// The list activity has to read the query back under the key "queryBean".
				bundle.putSerializable("queryBean", queryBean);
				startActivity(AggCodeVoiceBoxQueryListActivity.class, bundle);
				break;
		}
	}

	//选择终端类型
	private void changeTermType() {
		// Runs after selectTermType changes: shows the type name and the SN caption built from it,
		// then calls changeBrand; a null type leaves the rows untouched.
		if (selectTermType != null) {
			lv_termType.getRightTextView().setText(selectTermType.getName());
			tv_termTypeName.setText(selectTermType.getName()+"SN号");
			changeBrand();
		}
	}
	//选择品牌
	private void changeBrand() {
		// Relies on selectTermType being non-null, which changeTermType checks; when the type has
		// brands and a brand is already selected, the first brand replaces it, is shown, and
		// changeModel runs.
		List<JhmTermTypeEntity.ResultBeanBean.CommListBean> brandList = selectTermType.getList();
		if (brandList != null && brandList.size() > 0 && selectBrand !=null) {
			selectBrand = brandList.get(0);
			lv_termbrand.getRightTextView().setText(selectBrand.getName());
			changeModel();
		}
	}

	//改变型号
	private void changeModel() {
		// Relies on selectBrand being non-null, as both callers set it first; when the brand has
		// models and a model is already selected, the first model replaces it and is shown.
		List<JhmTermTypeEntity.ResultBeanBean.CommListBean> modelList = selectBrand.getList();
		if (modelList != null && modelList.size() > 0 && selectModel != null) {
			selectModel = modelList.get(0);
			lv_termmodel.getRightTextView().setText(selectModel.getName());
		}
	}

	//筛选选项
	private void showCommPopu(String title, LineView curView, List<JhmTermTypeEntity.ResultBeanBean.CommListBean> list, int Flag) {
		// Builds a single-layer popup from the entries' names in list order, so a returned
		// position indexes straight back into the same list; the row's current text is passed as
		// the current value so the matching entry starts checked.
		if (list != null && list.size() != 0) {
				List<JhmTermTypeEntity.ResultBeanBean.CommListBean> tempOrgList = list;
				List<String> tempList = new ArrayList<>();
				ArrayList<String> currentProfit = new ArrayList<>();
				currentProfit.add(curView.getRightTextView().getText().toString());
				for (int i = 0; i < list.size(); i++) {
					tempList.add(list.get(i).getName());
				}
				ArrayList<List<String>> profitData = new ArrayList<>();
				profitData.add(tempList);
				if (profitData == null || profitData.size() == 0) {
					showToast("暂无数据", false);
					return;
				}
				showSetAndModifyPopup(title,false, currentProfit, profitData, new MiaoJieSetNewActivity1.PopCallbackListener() {
					@Override
					public void onNext(int layer, int position, String result) {
						// The row text is set from the chosen name before the selection field is
						// replaced; for type and brand the change then cascades to the dependent
						// rows.
						curView.getRightTextView().setText(result);
						if(Flag == 0){
							selectTermType = tempOrgList.get(position);
							changeTermType();
						}else if(Flag == 1){
							selectBrand = tempOrgList.get(position);
							changeModel();
						}else if(Flag == 2){
							selectModel = tempOrgList.get(position);
						}
						else if(Flag == 3){
							selectBind = tempOrgList.get(position);
						}
						else if(Flag == 4){
							selectZs = tempOrgList.get(position);
							ll_showZs.setVisibility(selectZs.showZs() ? View.VISIBLE : View.GONE);
						}else if(Flag == 5){
							selectPolicy = tempOrgList.get(position);
						}
					}

					@Override
					public void onCompleted() {
					}

					@Override
					public void onCancel() {

					}
				});

		} else {
			// A null or empty option list only shows a toast.
			showToast("集合为空", false);
		}

	}


	/**
	 * 选择弹框
	 */
	private void showSetAndModifyPopup(String title, boolean isModify, ArrayList<String> currentRates,
									   ArrayList<List<String>> rates, MiaoJieSetNewActivity1.PopCallbackListener callback) {
		// Opens the popup at layer 0.
		showSetAndModifyPopup(title,isModify, currentRates, rates, callback, 0);
	}


	/**
	 * 多层选择弹框，layer为当前层
	 */
	private void showSetAndModifyPopup(String title, boolean isModify, ArrayList<String> currentRates,
									   ArrayList<List<String>> rates, MiaoJieSetNewActivity1.PopCallbackListener callback, int layer) {

		// rates holds one name list per layer and currentRates the current value per layer; a
		// missing layer shows a toast and opens nothing, while a missing current value becomes ""
		// so nothing is preselected.
		if (rates == null || rates.size() < (layer + 1)) {
			Toast.makeText(this, "未获取到数据", Toast.LENGTH_SHORT).show();
			return;
		}

		List<String> list = rates.get(layer);
		String currentRate = currentRates.size() < (layer + 1) ? "" : currentRates.get(layer);
		DisplayUtil.hideKeyboard(et_scan);
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
				Activity.LAYOUT_INFLATER_SERVICE);
		View contentView1 = layoutInflater.inflate(R.layout.
				popuwindow_rate_modify, null);
		TextView tv_rateset_title = contentView1.findViewById(R.id.tv_rateset_title);
		Button btn_cha = contentView1.findViewById(R.id.btn_back);
		ListView lv_rate = contentView1.findViewById(R.id.lv_rate);
		Button btn_ok = contentView1.findViewById(R.id.btn_ok);
		Button back = contentView1.findViewById(R.id.back);
		// Shown at the bottom of the root's parent; changeAlpha is set to 0.4 while it is open and
		// back to 1 in the dismiss listener.
		final PopupWindow popuWindow1 = new PopupWindow(contentView1, ScreenWidth, (int) (Screenheigth * 0.5));
		ColorDrawable cd = new ColorDrawable(0x0000);
		popuWindow1.setBackgroundDrawable(cd);
		changeAlpha(0.4f);
		popuWindow1.setOutsideTouchable(true);
		popuWindow1.setFocusable(true);
		popuWindow1.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);
		btn_cha.setOnClickListener(new BaseOnClickListener(this) {
			@Override
			public void OnAnimClick(View view) {
				popuWindow1.dismiss();
			}
		});

		tv_rateset_title.setText(title);
		btn_ok.setText(isModify ? "修改" : "确定");
		// OK starts disabled and is enabled only once an item is tapped or matches the current
		// value, so it cannot be pressed while currentChose is -1.
		btn_ok.setEnabled(false);


		// With further layers OK is hidden and a tap advances instead; this class only ever passes
		// one layer, so OK stays visible.
		if (rates.size() > (layer + 1)) {
			btn_ok.setVisibility(View.GONE);
		}

		// Back is shown only above layer 0.
		if (layer > 0) {
			back.setVisibility(View.VISIBLE);
		}

		RateSetAdapter adapter = new RateSetAdapter(this, false);
		ArrayList<RateBean> bean_list = new ArrayList<>();

		// callCancel stays true unless a tap advances, OK is pressed or back is pressed, so only
		// other dismissals, such as an outside touch or the btn_back close button, report
		// onCancel. currentChose holds the chosen index, -1 when none.
		AtomicBoolean callCancel = new AtomicBoolean(true);
		AtomicInteger currentChose = new AtomicInteger(-1);
		// Items equal to the current value start checked; if several names match, currentChose
		// ends on the last of them.
		for (int i = 0; i < list.size(); i++) {
			String item = list.get(i);
			RateBean bean;
			if (TextUtils.equals(item, currentRate)) {
				bean = new RateBean(item, true);
				btn_ok.setEnabled(true);
				currentChose.set(i);
			} else {
				bean = new RateBean(item, false);
			}
			bean_list.add(bean);
		}

		adapter.setList(bean_list);
		lv_rate.setAdapter(adapter);
		lv_rate.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Every item is unchecked before the tapped one is checked. On a non-final layer the
		// choice goes to onNext, is stored in currentRates and the next layer opens; currentRates
		// must already hold an entry for this layer, since set() does not grow the list. On the
		// final layer the tap only records the index.
		lv_rate.setOnItemClickListener((parent, view, position, id) -> {
			for (RateBean data : bean_list) {
				data.setOpen(false);
			}
			bean_list.get(position).setOpen(true);
			adapter.notifyDataSetChanged();
			if (rates.size() > (layer + 1)) {
				callCancel.set(false);
				popuWindow1.dismiss();
				if (callback != null) {
					callback.onNext(layer, position, bean_list.get(position).getRate());
					currentRates.set(layer, bean_list.get(position).getRate());
					showSetAndModifyPopup(title,isModify, currentRates, rates, callback, layer + 1);
				}

			} else {
				currentChose.set(position);
				btn_ok.setEnabled(true);
			}
		});
		popuWindow1.update();
		popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				changeAlpha(1);
				if (callCancel.get() && callback != null) {
					callback.onCancel();
				}
			}
		});

		btn_ok.setOnClickListener(new BaseOnClickListener(this) {
			@Override
			public void OnAnimClick(View view) {
				callCancel.set(false);
				popuWindow1.dismiss();
				if (callback != null) {
					// Dismiss runs first, but callCancel is already false, so onCancel is not
					// fired before onNext and onCompleted.
					callback.onNext(layer, currentChose.get(), bean_list.get(currentChose.get()).getRate());
					callback.onCompleted();
				}
			}
		});


		// Stores this layer's choice, if any, into currentRates and reopens the previous layer,
		// clamped at 0.
		back.setOnClickListener(new BaseOnClickListener(this) {
			@Override
			public void OnAnimClick(View view) {
				callCancel.set(false);
				popuWindow1.dismiss();
				if (currentChose.get() >= 0) {
					currentRates.set(layer, bean_list.get(currentChose.get()).getRate());
				}

				showSetAndModifyPopup(title,isModify, currentRates, rates, callback, layer - 1 < 0 ? 0 : layer - 1);
			}
		});
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only a successful return from the scanner is handled; the "result" string is written to
		// the scan field by a Runnable posted to the main looper.
		if (requestCode == SCANNING_REQUEST_CODE && resultCode == RESULT_OK) {
			Bundle bundle = intent.getExtras();
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					String result = bundle.getString("result");
					et_scan.setText(result);
				}
			});
		}
	}
}
