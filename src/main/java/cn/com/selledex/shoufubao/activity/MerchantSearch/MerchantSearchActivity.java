/*
 * Collects merchant search conditions and opens the result list. Two date pickers fill the start
 * and end dates and refuse dates after today. The search button checks that both dates or neither
 * are set, that the start is not after the end and that the span is at most 365 days, then passes
 * the trimmed text fields and the chosen date values in a Bundle to MerchantQueryListNewActivity2.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantQueryListNewActivity2;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import org.json.JSONObject;

public class MerchantSearchActivity extends AbstractBaseActivity {
    EditText etMerchantNo;
    EditText etMerchantName;
    EditText etTerminalNo;
    EditText etPhone;

    RelativeLayout rl_start_time;
    TextView tv_start_date;
    RelativeLayout rl_end_time;
    TextView tv_end_date;

    /**
     * Display strings of the chosen dates, used only for validation; they stay null until a date
     * is picked.
     */
    private String startDateStr_; //开始时间
    private String endDateStr_;   //结束时间

    private String currentTime;

    /**
     * Date values sent to the result screen; they stay empty when no date is chosen, so a search
     * without dates passes empty strings.
     */
    private String searchMinDate = "";
    private String searchMaxDate = "";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_search_by_condition);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户查询");
        setLeftPreShow(true);
        setIvRightShow(false);

        // Reference value that each picked date is compared against to block future dates.
        currentTime = TimeUtil.getOldDate(0);
    }

    /**
     * Click handler for the start row, the end row and the search button, wired up by the binding
     * class; it switches on the clicked view's id.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String str) {
                        // A compare_date result of -1 is treated as the picked date lying after
                        // currentTime, so the date is refused and any earlier choice stays.
                        if (TimeUtil.compare_date(currentTime, str) == -1) {
                            showToast("不可选择当日之后的日期", false);
                        } else {
                            tv_start_date.setText(str);
                            startDateStr_ = str;
                            searchMinDate = date;
                        }
                    }
                },true);
                break;
            case R.id.rl_end_time:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String str) {
                        if (TimeUtil.compare_date(currentTime, str) == -1) {
                            showToast("不可选择当日之后的日期", false);
                        } else {
                            tv_end_date.setText(str);
                            endDateStr_ = str;
                            searchMaxDate = date;
                        }
                    }
                },true);
                break;
            case R.id.btn_select:
                if (!TextUtils.isEmpty(startDateStr_) && TextUtils.isEmpty(endDateStr_)) {
                    showToast("请选择结束日期", false);
                    return;
                }
                if (!TextUtils.isEmpty(endDateStr_) && TextUtils.isEmpty(startDateStr_)) {
                    showToast("请选择开始日期", false);
                    return;
                }
                // Only a result of 1 is rejected, so equal start and end dates pass; likewise a
                // span of exactly 365 days passes and a span of 366 is refused.
                if (!TextUtils.isEmpty(startDateStr_) & !TextUtils.isEmpty(endDateStr_)) {
                    int jugeDate = TimeUtil.compare_date(startDateStr_, endDateStr_);
                    if (jugeDate == 1) {
                        showToast("起始日期应早于结束日期", false);
                        return;
                    }
                    if (!TextUtils.isEmpty(startDateStr_) && !TextUtils.isEmpty(endDateStr_)) {
                        if (TimeUtil.dateDiff(startDateStr_, endDateStr_, "yyyy-MM-dd") > 365) {
                            showToast("请选择1年之内的日期", false);
                            return;
                        }
                    }
                }

                // Text fields are trimmed, so input made only of spaces is sent as an empty
                // string.
                Bundle bundle = new Bundle();
                bundle.putString("MerchantNo", etMerchantNo.getText().toString().trim());
                bundle.putString("MerchantName", etMerchantName.getText().toString().trim());
                bundle.putString("TerminalNo", etTerminalNo.getText().toString().trim());
                bundle.putString("Phone", etPhone.getText().toString().trim());
                bundle.putString("searchMinDate", searchMinDate);
                bundle.putString("searchMaxDate", searchMaxDate);
                startActivity(MerchantQueryListNewActivity2.class, bundle);
                break;
        }

    }

}
