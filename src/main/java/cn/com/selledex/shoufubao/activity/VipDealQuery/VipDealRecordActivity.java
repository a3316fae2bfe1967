/*
 * Collects a start date, an end date and a trade type, then opens VipDealQueryListActivity. The
 * trade type is chosen from a two-entry popup list, and both dates start at today. The search
 * button runs the date checks in order: the start date must be set, must not be after the end
 * date, must span at most 15 days, and must fall after the date 15 days back. The first check that
 * fails shows a toast and stops.
 */
package cn.com.selledex.shoufubao.activity.VipDealQuery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.PopupListEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * @describe：会员交易查询记录
 */

public class VipDealRecordActivity extends AbstractBaseActivity {

    private RelativeLayout rl_date_start, rl_date_end;
    private TextView tv_start_date, tv_end_date, tv_transtype;
    private LinearLayout ll_transtype;
    private Button btn_search;
    private ImageView iv_arrow;


    private String startDate,endDate;
    /**
     * The current time when the view is built; only its formatted form is used.
     */
    private Date indexEndDate;
    private String tradeType;

    /**
     * This pattern matches the "yyyy-MM-dd" that dateDiff is given and the dashes that are
     * stripped before launch.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Shared by the initial default, the popup adapter and the item-click handler, which flips the
     * select flags in place.
     */
    private List<PopupListEntity> popupList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record);
        initCustomActionBar(R.layout.include_header, "交易查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initData();
    }

    @Override
    protected void onBack(JSONObject jsBody, String tag) {

    }

    private void initData() {
        // Each entry holds its display text, the code sent as tradeType, and whether it is
        // selected. The first entry starts selected and becomes the default.
        popupList.add(new PopupListEntity("POS终端交易", "1", true));
        popupList.add(new PopupListEntity("聚合码牌交易", "2",false));//聚合码牌
        tv_transtype.setText(popupList.get(0).getShowText());
        tradeType=popupList.get(0).getShowCode();
    }

    public void initView() {
        ll_transtype = (LinearLayout) findViewById(R.id.ll_transtype);

        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        btn_search = (Button) findViewById(R.id.btn_search);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        tv_transtype = (TextView) findViewById(R.id.tv_transtype);
        rl_date_start = (RelativeLayout) findViewById(R.id.rl_date_start);
        rl_date_end = (RelativeLayout) findViewById(R.id.rl_date_end);

        rl_date_start.setOnClickListener(this);
        rl_date_end.setOnClickListener(this);

        btn_search.setOnClickListener(this);
        ll_transtype.setOnClickListener(this);

        // Both date fields start at today's formatted date, so a search with no picks queries a
        // single day.
        indexEndDate = Calendar.getInstance().getTime();
        endDate = sdf.format(indexEndDate);
        tv_end_date.setText(endDate);
        tv_start_date.setText(endDate);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_date_start:
                // Only the picker's second string is shown. The dates are read back from the text
                // views when search is pressed, not stored here.
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String time,String time1) {
                        tv_start_date.setText(time1);
                    }
                }, true);
                break;
            case R.id.rl_date_end:
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String time,String time1) {
                        tv_end_date.setText(time1);
                    }
                }, true);
                break;
            case R.id.btn_search:
                startDate = tv_start_date.getText().toString().trim();
                endDate = tv_end_date.getText().toString().trim();
                // Rejects the placeholder text in case the start field still shows it.
                if(startDate.equals("请点击")){
                    showToast("请选择开始日期", false);
                    break;
                }
                // A result of 1 is treated as the start being later than the end.
                int jugeDate = TimeUtil.compare_date(startDate, endDate);
                if (jugeDate == 1) {
                    showToast("起始日期应早于结束日期", false);
                    break;
                }

//                显示15天内
                long day = TimeUtil.dateDiff(startDate, endDate, "yyyy-MM-dd");
                // Rejects a span of more than 15 days between the two dates as computed by
                // dateDiff; a span of exactly 15 passes this check.
                if(new Long(day).intValue() >15){
                    showToast("最多只能查询15天内交易", false);
                    break;
                }
                // The reference date 15 days back, used to bound the start date.
                String oldDate = TimeUtil.getOldDate(-15);
                LogUtils.loge("oldDate="+oldDate);
                int i = TimeUtil.compare_date(startDate, oldDate);
                LogUtils.loge("i="+i);
                // Results 0 and -1 are both rejected, so only a start date that compares as 1,
                // meaning later than the reference date, passes.
                if ("0".equals(i+"")) {
                    showToast("只能查询15天以内的数据", false);
                    break;
                }else if("-1".equals(i+"")){
                    showToast("只能查询15天以内的数据", false);
                    break;
                }


                Intent intent = new Intent(this, VipDealQueryListActivity.class);
                // Dates are passed without dashes, in the same form as the detail screen's
                // transDt.
                intent.putExtra("startDate", startDate.replace("-", ""));
                intent.putExtra("endDate", endDate.replace("-", ""));
                intent.putExtra("tradeType", tradeType);
                startActivity(intent);
                break;
            case R.id.ll_transtype:
                showPopup(popupList, iv_arrow);
                break;
        }
    }

    /**
     * The anchor view shows as selected while the popup is open and is reset when it is dismissed.
     */
    private void showPopup(List<PopupListEntity> list, View showView) {
        View popupView = getLayoutInflater().inflate(R.layout.show_sn_popuwindow, null);
        RecyclerView rc_popu = (RecyclerView) popupView.findViewById(R.id.rc_snlist);
        SNListAdapter adapter = new SNListAdapter();
        adapter.setNewData(list);
        rc_popu.setLayoutManager(new LinearLayoutManager(this));
        rc_popu.setAdapter(adapter);

        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before one is set, so exactly one entry stays selected and
                // the next popup shows it checked.
                for (int i = 0; i < popupList.size(); i++) {
                    popupList.get(i).setSelect(false);
                }
                popupList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                tv_transtype.setText(popupList.get(position).getShowText());
                tradeType=popupList.get(position).getShowCode();
            }
        });
        //获取控件的坐标
        int[] location = new int[2];
        // The x offset is the negative of the arrow's on-screen x, so the popup starts at the
        // screen's left edge; for example, an arrow at x 600 gives an offset of -600.
        iv_arrow.getLocationOnScreen(location);
        // 设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popupWindow.showAsDropDown(showView, -location[0], 0);
    }

    /**
     * Binds each entry's text, and puts its select flag on both the text's selected state and the
     * checkbox.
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
