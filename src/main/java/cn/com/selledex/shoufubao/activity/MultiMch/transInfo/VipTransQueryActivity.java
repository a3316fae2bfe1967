/*
 * Collects a transaction query and hands it to the result screen. The query holds a date range, a
 * trade type shown only when the query allows it, and a set of merchants. onCreate reads the
 * TransQueryEntity from the intent and sets both dates to today. It fills the two trade-type
 * options if they are shown, then requests the merchant list, and every merchant in the reply
 * starts out selected. The two popups edit shared state, popupList with tradeType and the select
 * flags in mchList. The search button reads that state, writes it into the same TransQueryEntity
 * and passes it on to VipDealQueryListActivity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.MultiMchEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TransQueryEntity;
import cn.com.selledex.shoufubao.activity.VipDealQuery.VipDealQueryListActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.PopupListEntity;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class VipTransQueryActivity extends AbstractBaseActivity {
    @BindView(R.id.rl_date_start)
    RelativeLayout rl_date_start;
    @BindView(R.id.rl_date_end)
    RelativeLayout rl_date_end;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    private String endDate;
    /**
     * Today, taken in initView; endDate is its yyyy-MM-dd text.
     */
    private Date indexEndDate;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.ll_transtype)
    LinearLayout ll_transtype;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;
    @BindView(R.id.tv_transtype)
    TextView tv_transtype;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_mch)
    TextView tv_mch;
    private String startDate;
    /**
     * Set only from popupList, so it stays null when the trade-type row is not shown, and null is
     * then passed to setTradeType.
     */
    private String tradeType;
    /**
     * The entity received in the intent. The search fills in dates, trade type and merchants, then
     * sends it on.
     */
    private TransQueryEntity transQuery;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Display format of both date fields. The search strips the dashes, so yyyy-MM-dd is sent as
     * yyyyMMdd.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private List<PopupListEntity> popupList = new ArrayList<>();
    /**
     * Filled from the merchant reply. Each entry's select flag is the selection state that both
     * the popup and the search read.
     */
    private List<MultiMchEntity.ResultBean.ListBean> mchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viptrans_query);
        ButterKnife.bind(this);
        // The same object goes into the local variable and the field.
        TransQueryEntity entity = transQuery = (TransQueryEntity) getIntent().getSerializableExtra("transQuery");
        // The trade-type row becomes INVISIBLE and keeps its space, while the tip becomes GONE.
        ll_transtype.setVisibility(entity.isShowPosType() ? View.VISIBLE : View.INVISIBLE);
        tv_tip.setVisibility(transQuery.isShowPosType() ? View.VISIBLE : View.GONE);
        initCustomActionBar(R.layout.include_header, transQuery.getTitle());
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initData();

    }

    private void initData() {
        if (transQuery.isShowPosType()) {
            // Two options, with codes "1" and "2". The first is preselected, so tradeType starts
            // as "1".
            popupList.add(new PopupListEntity("POS终端交易", "1", true));
            popupList.add(new PopupListEntity("聚合码牌交易", "2", false));
            tv_transtype.setText(popupList.get(0).getShowText());
            tradeType = popupList.get(0).getShowCode();
        }
        // Matches the default state, since every merchant is marked selected once the list
        // arrives.
        tv_mch.setText("所有商户");
        getMchData();
    }

    private void getMchData() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        // Sent with an empty condition.
        addParams("mchtCondition", "");
        sendRequestForCallback("queryXwInfoList", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryXwInfoList".equals(tag)) {
            MultiMchEntity entity = new Gson().fromJson(jsonData.toString(), MultiMchEntity.class);
            if ("0000".equals(entity.getCode())) {
                if (entity.getResultBean() != null) {
                    // addAll appends to what is already there. Every merchant is then marked
                    // selected, so a search with no changes covers all merchants.
                    mchList.addAll(entity.getResultBean().getList());
                    if (mchList != null && mchList.size() > 0) {
                        for (int i = 0; i < mchList.size(); i++) {
                            mchList.get(i).setSelect(true);
                        }
                    }
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }


    @OnClick({R.id.btn_search, R.id.ll_transtype, R.id.ll_mch, R.id.rl_date_start, R.id.rl_date_end})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                startDate = tv_start_date.getText().toString().trim();
                endDate = tv_end_date.getText().toString().trim();
                // Stops the search if the start field still shows the placeholder text.
                if (startDate.equals("请点击")) {
                    showToast("请选择开始日期", false);
                    return;
                }
                // Only a result of 1 is rejected, with a message that the start must be earlier.
                // Any other result goes on, so equal dates are allowed.
                int jugeDate = TimeUtil.compare_date(startDate, endDate);
                if (jugeDate == 1) {
                    showToast("起始日期应早于结束日期", false);
                    return;
                }
                Intent intent = new Intent(this, VipDealQueryListActivity.class);
                // Dashes are removed, so yyyy-MM-dd becomes yyyyMMdd. An empty field is sent as
                // "".
                transQuery.setStartDate(TextUtils.isEmpty(startDate) ? "" : startDate.replace("-", ""));
                transQuery.setEndDate(TextUtils.isEmpty(endDate) ? "" : endDate.replace("-", ""));
                transQuery.setTradeType(tradeType);
                // Only selected merchants are sent. If none are selected, an empty list goes out.
                transQuery.setMchList(getSelectMchList());
                intent.putExtra("transQuery", transQuery);
                startActivity(intent);
                break;
            case R.id.ll_transtype:
                // The popup edits popupList directly, and the choice is written back to
                // tv_transtype and tradeType.
                showPopup(popupList, iv_arrow);
                break;
            case R.id.ll_mch:
                showMchPopup(mchList, iv_arrow2);
                break;
            case R.id.rl_date_end:
                // 选择结束的日期
                showDatePicker(2, new getDateLisener() {

                    @Override
                    public void getDate(String string, String Message) {
                        // Only the second argument of the callback is shown. The first is ignored.
                        tv_end_date.setText(Message);
                    }
                }, true);
                break;
            case R.id.rl_date_start:
                // 选择开始的日期
                showDatePicker(1, new getDateLisener() {

                    @Override
                    public void getDate(String string, String Message) {
                        tv_start_date.setText(Message);
                    }
                }, true);
                break;
        }

    }

    /**
     * Returns a new list that refers to the same merchant objects, in their original order.
     */
    private List<MultiMchEntity.ResultBean.ListBean> getSelectMchList() {
        List<MultiMchEntity.ResultBean.ListBean> tempList = new ArrayList<>();
        for (int i = 0; i < mchList.size(); i++) {
            if (mchList.get(i).isSelect()) {
                tempList.add(mchList.get(i));
            }
        }
        return tempList;
    }

    public void initView() {
        // Both fields start at today, so a search with no date picked covers a single day.
        indexEndDate = Calendar.getInstance().getTime();
        endDate = sdf.format(indexEndDate);
        tv_end_date.setText(endDate);
        tv_start_date.setText(endDate);
    }

    /**
     * @param list     选项列表
     * @param showView 弹出窗口的锚点视图
     */
    private void showPopup(List<PopupListEntity> list, final View showView) {

        // The popup and its adapter are built anew on each click. The adapter gets the passed list
        // itself, so the item rows show the live select flags.
        View layout = getLayoutInflater().inflate(R.layout.show_sn_popuwindow, null);
        RecyclerView snList = (RecyclerView) layout.findViewById(R.id.rc_snlist);
        final SNListAdapter adapter = new SNListAdapter();
        adapter.setNewData(list);
        snList.setLayoutManager(new LinearLayoutManager(this));
        snList.setAdapter(adapter);
        // -2 is WRAP_CONTENT for both sizes. Being focusable and outside-touchable, the popup
        // closes on a tap outside it, and the dismiss listener clears the anchor's selected state.
        final PopupWindow popupWindow = new PopupWindow(layout, -2, -2);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every option is cleared, then only the tapped one is set, before
                // the popup closes and tradeType is updated.
                for (int i = 0; i < popupList.size(); i++) {
                    popupList.get(i).setSelect(false);
                }
                popupList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                tv_transtype.setText(popupList.get(position).getShowText());
                tradeType = popupList.get(position).getShowCode();
            }
        });


        // The x offset is iv_arrow's on-screen x, already in pixels, whatever the anchor view is.
        int[] location = new int[2];
        iv_arrow.getLocationOnScreen(location);
        popupWindow.showAsDropDown(showView, location[0], 0);
    }


    /**
     * @param list     商户列表
     * @param showView 弹出窗口的锚点视图
     */
    private void showMchPopup(List<MultiMchEntity.ResultBean.ListBean> list, final View showView) {

        View layout = getLayoutInflater().inflate(R.layout.show_mchno_popu, null);
        CheckBox cb_checkAll = (CheckBox) layout.findViewById(R.id.cb_checkAll);
        // Checked when every merchant is selected. An empty mchList counts as all selected, since
        // 0 == 0.
        cb_checkAll.setChecked(getSelectCount() == mchList.size());
        TextView tv_complete = (TextView) layout.findViewById(R.id.tv_complete);
        RecyclerView snList = (RecyclerView) layout.findViewById(R.id.rc_snlist);
        final MchListAdapter adapter = new MchListAdapter();
        adapter.setNewData(list);
        snList.setLayoutManager(new LinearLayoutManager(this));
        snList.setAdapter(adapter);
        final PopupWindow popupWindow = new PopupWindow(layout, -2, -2);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips its flag and updates check-all, but tv_mch only changes when
                // the complete button or check-all is pressed.
                mchList.get(position).setSelect(!mchList.get(position).isSelect());
                adapter.notifyDataSetChanged();
                int selectCount = getSelectCount();
                cb_checkAll.setChecked(selectCount == mchList.size());

            }
        });

        cb_checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself by the time onClick runs, so checked is
                // the new state, and it is applied to every merchant.
                boolean checked = cb_checkAll.isChecked();
                cb_checkAll.setChecked(checked);
                for (int i = 0; i < mchList.size(); i++) {
                    mchList.get(i).setSelect(checked);
                }
                tv_mch.setText(checked ? "所有商户" : "已选0商户");
                adapter.notifyDataSetChanged();
            }
        });

        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectCount = getSelectCount();
                // Example: with 5 merchants and 3 selected the label reads "已选3商户". With all 5
                // selected it reads "所有商户".
                tv_mch.setText(selectCount == mchList.size() ? "所有商户" : "已选" + selectCount + "商户");
                popupWindow.dismiss();
            }
        });
        int[] location = new int[2];
        iv_arrow.getLocationOnScreen(location);
        // Shifted left by the arrow x (in pixels) plus 60, and 60 down from the anchor.
        popupWindow.showAsDropDown(showView, -location[0]+60, 60);
    }

    /**
     * Counts the select flags across mchList. Used for the check-all box and the merchant label.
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
     * Static, so the adapter only reads each item's text and select flag and cannot reach the
     * activity's state. Clicks are handled by the listener set in showMchPopup.
     */
    private static class MchListAdapter extends BaseQuickAdapter<MultiMchEntity.ResultBean.ListBean, BaseViewHolder> {

        public MchListAdapter() {
            super(R.layout.item_sn_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiMchEntity.ResultBean.ListBean item) {
            helper.setText(R.id.tv_snNo, item.getShowText());
            // The selected state drives the text's styling, and the checkbox only mirrors the
            // flag. Toggling happens in the item click listener.
            helper.getView(R.id.tv_snNo).setSelected(item.isSelect());
            helper.setChecked(R.id.cb_item, item.isSelect());
        }
    }


    /**
     * Same binding as MchListAdapter but with its own row layout. It shows the trade-type options.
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
}
