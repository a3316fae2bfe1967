/*
 * Collects a date range and a search text, checks the range, and opens the arrival list with them.
 * initView fills both date fields with today's date. The date rows open pickers that write the
 * chosen day back into their field. The search button reads the fields, rejects a range that runs
 * backwards, spans more than 31 days, or starts too early compared with the date from
 * TimeUtil.getOldDate(-31), then starts AccountArrivalListActivity with the values as extras.
 */
package cn.com.selledex.shoufubao.activity.aggregateCodeRealTimeArrival;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class AggregateCodeRealTimeArrivalQueryActivity extends AbstractBaseActivity {


    /**
     * Hold the range read at search time; endDate also starts as today's date.
     */
    private String startDate, endDate;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
     @BindView(R.id.tv_tip)
     TextView tv_tip;
    /**
     * Today's date, taken once when the screen is set up.
     */
    private Date indexEndDate;

    /**
     * Formats dates as yyyy-MM-dd, the form used by the date fields and by the TimeUtil calls
     * here.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcode_trans_query);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "聚合码实时到账查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        etMerchantName.setHint("请输入商户号、订单号或码牌SN号");
        tv_tip.setText("提示：最多可查询31天的交易数据");
    }


    /**
     * 初始化参数
     */
    public void initView() {
        // Start and end both default to today, so a plain search covers one day.
        indexEndDate = Calendar.getInstance().getTime();
        endDate = sdf.format(indexEndDate);
        tv_end_date.setText(endDate);
        tv_start_date.setText(endDate);
    }


    @OnClick({R.id.rl_date_end, R.id.rl_date_start, R.id.btn_search})
    public void click(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_date_end:
                // A picked date only replaces the field's text; the range is not checked until
                // search is pressed.
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String year, String time) {
                        tv_end_date.setText(time);
                    }
                }, true);
                break;
            case R.id.rl_date_start:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String year, String time) {
                        tv_start_date.setText(time);
                    }
                }, true);
                break;
            case R.id.btn_search:
                startDate = tv_start_date.getText().toString().trim();
                endDate = tv_end_date.getText().toString().trim();
                // The placeholder 请点击 means no start date has been picked yet.
                if (startDate.equals("请点击")) {
                    showToast("请选择开始日期", false);
                    return;
                }
                int jugeDate = TimeUtil.compare_date(startDate, endDate);
                // compare_date returning 1 is treated as a start later than the end.
                if (jugeDate == 1) {
                    showToast("起始日期应早于结束日期", false);
                    return;
                }
                long days = TimeUtil.dateDiff(startDate, endDate, "yyyy-MM-dd");
                // The day count is narrowed to int before the 31-day limit check.
                if (new Long(days).intValue() > 31) {
                    showToast(tv_tip.getText().toString(), false);
                    return;
                }
                String oldDate = TimeUtil.getOldDate(-31);
                LogUtils.loge("oldDate=" + oldDate);
                // A result of 0 or -1 for the start against the date from getOldDate(-31) stops
                // the search with the tip text, so only starts after that date pass.
                int i = TimeUtil.compare_date(startDate, oldDate);
                LogUtils.loge("i=" + i);
                if ("0".equals("" + i)) {
                    showToast(tv_tip.getText().toString(), false);
                    return;
                } else if ("-1".equals("" + i)) {
                    showToast(tv_tip.getText().toString(), false);
                    return;
                }

                Intent intent = new Intent(this, AccountArrivalListActivity.class);
                // Hyphens are stripped, so a yyyy-MM-dd value is passed as yyyyMMdd; empty search
                // text is sent as an empty string.
                intent.putExtra("startDate", startDate.replace("-", ""));
                intent.putExtra("endDate", endDate.replace("-", ""));
                intent.putExtra("searchContent", TextUtils.isEmpty(etMerchantName.getText()) ? "" : etMerchantName.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
