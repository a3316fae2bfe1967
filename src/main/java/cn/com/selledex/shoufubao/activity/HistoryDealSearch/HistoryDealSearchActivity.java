/*
 * Collects a date range and optional merchant, terminal and phone filters, validates them, and
 * opens HistoryDealRecordStreamActivity with the values as intent extras. The date text views open
 * CalendarDilaog, and date strings arriving on the mRxManager events registered in onResume are
 * written into tv_start_date and tv_end_date. The search button reads those texts, rejects
 * unpicked, reversed or too-recent ranges, and strips the dashes before passing the dates on. A
 * trade type popup keeps the select flags in popupList and the tradeType field in step with the
 * user's pick.
 */
package cn.com.selledex.shoufubao.activity.HistoryDealSearch;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.PopupListEntity;
import cn.com.selledex.shoufubao.dialog.CalendarDilaog;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

public class HistoryDealSearchActivity extends AbstractBaseActivity {

    /**
     * Extra keys matching the names HistoryDealRecordStreamActivity reads with getStringExtra.
     */
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    EditText etMerchantNo;
    EditText etMerchantName;
    EditText etTerminalNo;
    EditText etPhone;
    LinearLayout llTiaojian;
    TextView textView2;
    TextView tv_transtype;
    ImageView iv_arrow;
    LinearLayout ll_transtype;
    private TextView tv_start_date;
    private TextView tv_end_date;
    private Button btn_search;

    private String merchantNo;
    private String merchantName;
    private String terminalNo;
    private String phone;
    private List<PopupListEntity> popupList = new ArrayList<>();
    /**
     * Taken from the launching intent and passed on unchanged to the results screen.
     */
    private String flag;

    @Override
    protected void onResume() {
        super.onResume();
        // Each event carries a date string that overwrites the matching text view, and the search
        // button later reads that text back.
        mRxManager.on("DEAL_SEARCH_START_DATE", new Action1<String>() {
            @Override
            public void call(String s) {
                tv_start_date.setText(s);
            }
        });
        mRxManager.on("DEAL_SEARCH_END_DATE", new Action1<String>() {
            @Override
            public void call(String s) {
                tv_end_date.setText(s);
            }
        });
    }

    /**
     * Replies are not used on this screen.
     */
    @Override
    protected void onBack(JSONObject jsonData, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_deal_record);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "历史交易查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        flag = getIntent().getStringExtra("flag");
        initData();
    }

    public void initView() {
        llTiaojian.setVisibility(View.VISIBLE);
        // The trade type row starts hidden, although its click listener is still set below.
        ll_transtype.setVisibility(View.GONE);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        btn_search = (Button) findViewById(R.id.btn_search);
        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        ll_transtype.setOnClickListener(this);
        // The end date starts as the "请点击" placeholder, which the search button treats as not yet
        // chosen.
        tv_end_date.setText("请点击");
    }

    /**
     * Seeds two trade types with the first marked selected, so tradeType is "1" before any pick.
     */
    private void initData() {
        popupList.add(new PopupListEntity("POS终端交易", "1", true));
        popupList.add(new PopupListEntity("聚合码牌交易", "2", false));
        tv_transtype.setText(popupList.get(0).getShowText());
        tradeType = popupList.get(0).getShowCode();
    }

    private String startDate;
    private String endDate;
    private String tradeType;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_start_date:
                bundle = new Bundle();
                // Tells the dialog which date is being picked: "0" here, and "1" in the end date
                // case.
                bundle.putString("isStartOrEnd_Date", "0");
                CalendarDilaog fragment = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle);
                fragment.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;
            case R.id.tv_end_date:
                bundle = new Bundle();
                bundle.putString("isStartOrEnd_Date", "1");
                CalendarDilaog calendarDilaog = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle);
                calendarDilaog.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;
            case R.id.btn_search:
                startDate = tv_start_date.getText().toString().trim();
                endDate = tv_end_date.getText().toString().trim();
                // A text still equal to the placeholder means no date was picked, and the search
                // stops with a toast.
                if (startDate.equals("请点击")) {
                    showToast("请选择开始日期",false);
                    return;
                }
                if (endDate.equals("请点击")) {
                    showToast("请选择结束日期",false);
                    return;
                }

                // A result of 1 is taken to mean the start is after the end; any other result lets
                // the search continue.
                if (TimeUtil.compare_date(startDate, endDate) == 1) {
                    showToast("起始日期应早于结束日期",false);
                    return;
                }
                // The date from getOldDate(-1) serves as the latest allowed end date, in line with
                // the toast saying only data up to the day before today can be queried.
                String oldDate = TimeUtil.getOldDate(-1);
                int compareResult = TimeUtil.compare_date(endDate, oldDate);
                if (compareResult == 1) {
                    showToast("只能查询截止当前日期前一天的数据",false);
                    return;
                }
                // The day span is only logged; no limit on the range length is applied.
                long dayBetween = TimeUtil.dateDiff(startDate, endDate, "yyyy-MM-dd");
                int dayBet = new Long(dayBetween).intValue();
                LogUtils.loge("d=" + dayBet);

                // Filters are trimmed and may be empty; the results screen leaves empty ones out
                // of its request.
                merchantNo = etMerchantNo.getText().toString().trim();
                merchantName = etMerchantName.getText().toString().trim();
                terminalNo = etTerminalNo.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                Intent intent = new Intent(HistoryDealSearchActivity.this, HistoryDealRecordStreamActivity.class);
                // Removing the dashes turns "yyyy-MM-dd" text into "yyyyMMdd", the form the
                // results screen sends in its request and forwards to the detail screen.
                intent.putExtra(START_DATE, startDate.replace("-", ""));
                intent.putExtra(END_DATE, endDate.replace("-", ""));
                intent.putExtra("merchantNo", merchantNo + "");
                intent.putExtra("merchantName", merchantName + "");
                intent.putExtra("terminalNo", terminalNo + "");
                intent.putExtra("phone", phone + "");
                intent.putExtra("flag", flag);
                startActivity(intent);
                break;
            case R.id.ll_transtype:
                showPopup(popupList, iv_arrow);
                break;
        }
    }

    /**
     * Shows the trade types in a popup under showView. The adapter holds the same popupList
     * objects, so their select flags drive the row checkboxes.
     */
    private void showPopup(List<PopupListEntity> list, View showView) {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.show_sn_popuwindow, null,
                false);
        RecyclerView rcSnList = popupWindow_view.findViewById(R.id.rc_snlist);
        SNListAdapter snListAdapter = new SNListAdapter();
        snListAdapter.setNewData(list);
        rcSnList.setLayoutManager(new LinearLayoutManager(this));
        rcSnList.setAdapter(snListAdapter);

        final PopupWindow popupWindow = new PopupWindow(popupWindow_view,
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it, and the
        // dismiss listener then clears the anchor's selected state.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        // 设置好参数之后再show
        showView.setSelected(true);
        snListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the tapped one, so exactly one entry is
                // selected afterwards.
                for (int i = 0; i < popupList.size(); i++) {
                    popupList.get(i).setSelect(false);
                }
                popupList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                // Updates both the shown label and tradeType from the same entry.
                tv_transtype.setText(popupList.get(position).getShowText());
                tradeType = popupList.get(position).getShowCode();
            }
        });
        // Shifting left by the arrow's on-screen x moves the popup's left edge to about the
        // screen's left edge rather than under the arrow.
        int[] location = new int[2];
        iv_arrow.getLocationOnScreen(location);
        popupWindow.showAsDropDown(showView, -location[0], 0);
    }

    /**
     * Binds each PopupListEntity to a row whose text selection state and checkbox both mirror
     * isSelect. It is created with no data, and showPopup supplies the list through setNewData.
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
