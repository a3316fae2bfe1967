/*
 * Collects the filters for a historical transaction search and opens VipHisTransListActivity with
 * them. On start it picks the first trade type as the default and asks the server for the merchant
 * list (tag "queryXwInfoList"); every merchant that comes back starts out selected. Two popups
 * change the filters. One sets tradeType from popupList, and the other toggles the select flags
 * stored on the mchList items themselves. The search button checks both dates, then packs the
 * dates, the trade type and only the selected merchants into a new TransQueryEntity. Merchants
 * load asynchronously, so a search made before the reply carries an empty merchant list.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.transInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.MultiMchEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TransQueryEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.PopupListEntity;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VipHisSearchActivity extends AbstractBaseActivity {


    private Button btn_search;
    /**
     * Holds the show code of the chosen popupList entry. initData sets it to the first entry's
     * code, and only the trade-type popup changes it.
     */
    private String tradeType;//交易类型
    /**
     * The two fixed trade-type choices. Their select flags drive the checkboxes in the trade-type
     * popup.
     */
    private List<PopupListEntity> popupList = new ArrayList<>();
    /**
     * Filled by the merchant-list reply. Each item's select flag is the only record of the user's
     * merchant choice.
     */
    private List<MultiMchEntity.ResultBean.ListBean> mchList = new ArrayList<>();
    RelativeLayout rl_vipHis;
    EditText etMerchantNo;
    EditText etMerchantName;
    EditText etTerminalNo;
    EditText etPhone;
    LinearLayout llTiaojian;
    TextView textView2;
    TextView tv_transtype;
    ImageView iv_arrow;
    private TextView tv_start_date;
    private TextView tv_end_date;
    LinearLayout ll_mch;
    LinearLayout ll_transtype;
    TextView tv_mch;
    ImageView iv_arrow2;
    private TransQueryEntity transQuery;


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedIstanceState) {
        super.onCreate(savedIstanceState);
        setContentView(R.layout.activity_viphistory_record);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "历史交易查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initData();
    }

    public void initView() {
        // The condition block is hidden, so this screen reads nothing from the EditText fields
        // bound into it.
        llTiaojian.setVisibility(View.GONE);
        // These private views are not bound by the ViewBinding class, so they are looked up here.
        // Their click handling goes through this activity's onClick.
        tv_start_date = findViewById(R.id.tv_start_date);
        tv_end_date = findViewById(R.id.tv_end_date);
        btn_search = findViewById(R.id.btn_search);

        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        ll_mch.setOnClickListener(this);
        ll_transtype.setOnClickListener(this);
        // "请点击" is the placeholder that onClick checks to detect that no end date has been picked
        // yet.
        tv_end_date.setText("请点击");

    }

    private void initData() {
        // Only the first entry is flagged as selected, matching the default label and tradeType
        // set just below.
        popupList.add(new PopupListEntity("POS终端交易", "1", true));
        popupList.add(new PopupListEntity("聚合码牌交易", "2", false));
        tv_transtype.setText(popupList.get(0).getShowText());
        tradeType = popupList.get(0).getShowCode();

        tv_mch.setText("所有商户");
        // The merchant request goes out during onCreate; until its reply arrives, mchList is
        // empty.
        getMchData();

    }

    private void getMchData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("mchtCondition", "");
        sendRequestForCallback("queryXwInfoList", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryXwInfoList".equals(tag)) {
            MultiMchEntity queryInfo = new Gson().fromJson(jsonData.toString(), MultiMchEntity.class);
            if ("0000".equals(queryInfo.getCode())) {
                if (queryInfo.getResultBean() != null) {
                    // addAll appends to the list, so a second successful reply would list every
                    // merchant twice.
                    mchList.addAll(queryInfo.getResultBean().getList());
                    if (mchList != null && mchList.size() > 0) {
                        for (int i = 0; i < mchList.size(); i++) {
                            // All merchants start selected, which matches the "所有商户" label set in
                            // initData.
                            mchList.get(i).setSelect(true);//默认选中
                        }
                    }
                }
            } else {
                // On failure the code and description are shown in a toast, and mchList keeps
                // whatever it held, which is empty on the first call.
                showToastComm(queryInfo.getCode(), queryInfo.getDesc(), false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first. The switch then handles only the ids registered in
        // initView.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_search:
                String startDate = tv_start_date.getText().toString().trim();
                String endDate = tv_end_date.getText().toString().trim();
                // An end date still showing the placeholder text stops the search with a toast.
                if (startDate.equals("请点击")) {
                    showToast("请选择开始日期", false);
                    return;
                } else if (endDate.equals("请点击")) {
                    showToast("请选择结束日期", false);
                    return;
                }
                // Only a result of 1 is rejected here; per the toast, that result means the start
                // date is later than the end date.
                int jugeDate = TimeUtil.compare_date(startDate, endDate);
                if (jugeDate == 1) {
                    showToast("起始日期应早于结束日期", false);
                    return;
                }
                Intent intent = new Intent(this, VipHisTransListActivity.class);
                transQuery = new TransQueryEntity();
                // Every '-' is removed from the picked text before it is stored, so the next
                // screen receives the date as digits only.
                transQuery.setStartDate(TextUtils.isEmpty(startDate) ? "" : startDate.replace("-", ""));
                transQuery.setEndDate(TextUtils.isEmpty(endDate) ? "" : endDate.replace("-", ""));
                transQuery.setTradeType(tradeType);
                // Only flagged merchants are sent. If the user cleared them all, an empty list is
                // passed.
                transQuery.setMchList(getSelectMchList());
                intent.putExtra("transQuery", transQuery);
                startActivity(intent);
                break;
            case R.id.tv_end_date:
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        tv_end_date.setText(date1);
                    }
                }, true);
                break;
            case R.id.tv_start_date:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        tv_start_date.setText(date1);
                    }
                }, true);
                break;
            case R.id.ll_transtype:
                showPopup(popupList, iv_arrow);
                break;
            case R.id.ll_mch:
                showMchPopup(mchList, iv_arrow2);
                break;
        }
    }

    private List<MultiMchEntity.ResultBean.ListBean> getSelectMchList() {
        List<MultiMchEntity.ResultBean.ListBean> tempList = new ArrayList<>();
        for (int i = 0; i < mchList.size(); i++) {
            if (mchList.get(i).isSelect()) {
                tempList.add(mchList.get(i));
            }
        }
        return tempList;
    }

    /**
     * Builds a new popup on each open. The chosen row's flags and labels are written straight into
     * popupList, the same list passed in by the only caller.
     */
    private void showPopup(List<PopupListEntity> list, View showView) {
        View layout = getLayoutInflater().inflate(R.layout.show_sn_popuwindow, null, false);
        RecyclerView snList = layout.findViewById(R.id.rc_snlist);
        SNListAdapter adapter = new SNListAdapter();
        adapter.setNewData(list);
        snList.setLayoutManager(new LinearLayoutManager(this));
        snList.setAdapter(adapter);

        PopupWindow popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The anchor stays selected while the popup is open and is cleared on dismiss, whether the
        // popup closes by a row tap or by an outside touch.
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared first and then one is set, so exactly one trade type is
                // marked after each tap.
                for (int i = 0; i < popupList.size(); i++) {
                    popupList.get(i).setSelect(false);
                }
                popupList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                tv_transtype.setText(popupList.get(position).getShowText());
                // The label and tradeType are both updated from the same entry, so they stay in
                // step for the next search.
                tradeType = popupList.get(position).getShowCode();
            }
        });
        int[] location = new int[2];
        iv_arrow.getLocationOnScreen(location);
        // Shows the popup right under the anchor, with zero offsets and zero gravity.
        popupWindow.showAsDropDown(showView, 0, 0, 0);
    }

    /**
     * Row positions index mchList directly, which matches because the only caller passes mchList
     * itself as the adapter data.
     */
    private void showMchPopup(List<MultiMchEntity.ResultBean.ListBean> list, View showView) {
        View layout = getLayoutInflater().inflate(R.layout.show_mchno_popu, null);
        CheckBox cb_checkAll = layout.findViewById(R.id.cb_checkAll);
        // Starts checked only when every merchant is selected. With an empty list, 0 equals 0 and
        // the box shows checked.
        cb_checkAll.setChecked(getSelectCount() == mchList.size());
        TextView tv_complete = layout.findViewById(R.id.tv_complete);
        RecyclerView snList = layout.findViewById(R.id.rc_snlist);
        MchListAdapter adapter = new MchListAdapter();
        adapter.setNewData(list);
        snList.setLayoutManager(new LinearLayoutManager(this));
        snList.setAdapter(adapter);

        PopupWindow popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips one merchant's flag, then re-syncs the select-all box. For example,
                // clearing one of five merchants leaves four, so the box unchecks.
                mchList.get(position).setSelect(!mchList.get(position).isSelect());
                adapter.notifyDataSetChanged();
                int selectCount = getSelectCount();
                cb_checkAll.setChecked(selectCount == mchList.size());
            }
        });
        cb_checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself before this listener runs, so isChecked
                // reads the new state, which is then applied to every merchant.
                boolean checked = cb_checkAll.isChecked();
                cb_checkAll.setChecked(checked);
                for (int i = 0; i < mchList.size(); i++) {
                    mchList.get(i).setSelect(checked);
                }
                // Select-all updates the label at once: "所有商户" when checked, or "已选0商户" when
                // cleared.
                tv_mch.setText(checked ? "所有商户" : "已选0商户");
                adapter.notifyDataSetChanged();
            }
        });
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, 3 of 5 selected gives "已选3商户" and 5 of 5 gives "所有商户". Closing by
                // an outside touch skips this step, so the flags change but the label keeps its
                // old text.
                int selectCount = getSelectCount();
                tv_mch.setText((selectCount == mchList.size()) ? "所有商户" : "已选" + selectCount + "商户");
                popupWindow.dismiss();
            }
        });
        int[] location = new int[2];
        iv_arrow.getLocationOnScreen(location);
        // The x offset comes from iv_arrow's on-screen x. For example, an arrow at x=500 gives
        // -500+60 = -440, which moves the popup left from the anchor; y is pushed down 60.
        popupWindow.showAsDropDown(showView, -location[0] + 60, 60);
    }


    /**
     * Counts the select flags across mchList and returns 0 for an empty list. The popup compares
     * this count with the list size to decide between "all" and a number.
     */
    public int getSelectCount() {
        int selectCount = 0;
        for (int i = 0; i < mchList.size(); i++) {
            if (mchList.get(i).isSelect()) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * A static nested adapter, so it holds no reference to the activity. Each row mirrors the
     * item's select flag onto both the text's selected state and the checkbox.
     */
    private static class SNListAdapter extends BaseQuickAdapter<PopupListEntity, BaseViewHolder> {
        public SNListAdapter() {
            super(R.layout.item_data_sn_list_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PopupListEntity item) {
            helper.setText(R.id.tv_snNo, item.getShowText());
            helper.getView(R.id.tv_snNo).setSelected(item.isSelect());
            helper.setChecked(R.id.cb_item, item.isSelect());
        }
    }

    /**
     * Same rendering as SNListAdapter, but for merchants, using its own row layout and the
     * merchant's show text.
     */
    private static class MchListAdapter extends BaseQuickAdapter<MultiMchEntity.ResultBean.ListBean, BaseViewHolder> {
        public MchListAdapter() {
            super(R.layout.item_sn_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiMchEntity.ResultBean.ListBean item) {
            helper.setText(R.id.tv_snNo, item.getShowText());
            helper.getView(R.id.tv_snNo).setSelected(item.isSelect());
            helper.setChecked(R.id.cb_item, item.isSelect());
        }
    }


}
