/*
 * Collects a start date, end date and optional merchant name, checks them, and opens the
 * transaction flow screen with the results. Both dates start at today; tapping a date row opens a
 * picker that writes the chosen value back into its text view. Search reads the dates from those
 * text views, so whatever they show is what gets checked and sent.
 */
package cn.com.selledex.shoufubao.activity.aggregateCodeTrans;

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

/**
 * 聚合支付交易查询
 *
 */
public class AggregateCodeTransQueryActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private String startDate;
    private String endDate;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    /**
     * Used only to format today's date for the initial start and end values.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Date indexEndDate;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcode_trans_query);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "聚合码交易查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    /**
     * Sets both date fields to today, so a search with no picks queries a single day.
     */
    public void initView() {
        indexEndDate = Calendar.getInstance().getTime();
        endDate = sdf.format(indexEndDate);
        tv_end_date.setText(endDate);
        tv_start_date.setText(endDate);
    }

    @OnClick({R.id.rl_date_start, R.id.rl_date_end, R.id.btn_search})
    public void click(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_search) {
            startDate = tv_start_date.getText().toString().trim();
            endDate = tv_end_date.getText().toString().trim();
            // The start text still showing the "请点击" prompt means no date was picked.
            if (startDate.equals("请点击")) {
                showToast("请选择开始日期", false);
                return;
            }
            // A result of 1 is rejected with the message that the start must precede the end.
            int jugeDate = TimeUtil.compare_date(startDate, endDate);
            if (jugeDate == 1) {
                showToast("起始日期应早于结束日期", false);
                return;
            }
            // Ranges longer than 15 days are rejected, reusing the on-screen tip as the message.
            long days = TimeUtil.dateDiff(startDate, endDate, "yyyy-MM-dd");
            if ((int) days > 15) {
                showToast(tv_tip.getText().toString(), false);
                return;
            }
            // The start date is then compared with the date TimeUtil.getOldDate(-15) returns; a
            // result of 0 or -1 rejects the search with the tip, and only another result goes on.
            String oldDate = TimeUtil.getOldDate(-15);
            LogUtils.loge("oldDate=" + oldDate);
            int i = TimeUtil.compare_date(startDate, oldDate);
            LogUtils.loge("i=" + i);
            if ("0".equals(i + ""))
                showToast(tv_tip.getText().toString(), false);
            else if ("-1".equals(i + ""))
                showToast(tv_tip.getText().toString(), false);
            else {
                Intent intent = new Intent(this, AggregateCodeTransFlowActivity.class);
                // Dashes are stripped, so a yyyy-MM-dd value is passed on as yyyyMMdd.
                intent.putExtra("startDate", startDate.replace("-", ""));
                intent.putExtra("endDate", endDate.replace("-", ""));
                // An empty merchant name is passed as an empty string rather than left out.
                intent.putExtra("searchContent", TextUtils.isEmpty(etMerchantName.getText()) ? "" : etMerchantName.getText().toString());
                startActivity(intent);
            }
        } else
            switch (v.getId()) {
                case R.id.rl_date_start:
                    // Picker 1 fills the start field and picker 2 the end field; the search reads
                    // these fields later.
                    showDatePicker(1, new getDateLisener() {
                        @Override
                        public void getDate(String time, String value) {
                            tv_start_date.setText(value);
                        }
                    }, true);
                    break;
                case R.id.rl_date_end:
                    showDatePicker(2, new getDateLisener() {
                        @Override
                        public void getDate(String time, String value) {
                            tv_end_date.setText(value);
                        }
                    }, true);
                    break;
            }
    }
}
