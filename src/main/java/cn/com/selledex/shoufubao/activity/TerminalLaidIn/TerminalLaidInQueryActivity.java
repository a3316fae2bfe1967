/*
 * Collects a date range and/or a serial number range for the stock-in confirmation search, checks
 * them, and opens TerminalLaidInListActivity with the accepted filters as intent extras. Picker
 * callbacks fill the date fields, which are read back as text when the search button is tapped.
 * Both halves of each pair must be filled or both left empty, and at least one pair must be
 * filled. Date extras are sent without hyphens and serial numbers as typed.
 */
package cn.com.selledex.shoufubao.activity.TerminalLaidIn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * 终端入库查询
 *
 */
public class TerminalLaidInQueryActivity extends AbstractBaseActivity {

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    TextView tv_start_date;
    TextView tv_end_date;
    EditText et_sn_start;
    EditText et_sn_end;

    private String startDate;
    private String endDate;
    private Date indexEndDate;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_laidin_query);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"终端入库确认");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    /**
     * Seeds endDate with today's date in yyyy-MM-dd form; a search with both dates filled replaces
     * it with the picked end date.
     */
    public void initView() {
        Calendar indexCalendar = Calendar.getInstance();//获取当前日历
        indexEndDate = indexCalendar.getTime();
        endDate = sdf.format(indexEndDate);
    }

    public void click(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_start_date:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String displayDate) {
                        // The search later parses this display text with the yyyy-MM-dd pattern
                        // and strips its hyphens, so this is the form that reaches the list
                        // screen.
                        tv_start_date.setText(displayDate);
                    }
                },true);

                break;
            case R.id.tv_end_date:
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String date, String displayDate) {
                        tv_end_date.setText(displayDate);
                    }
                },true);
                break;
            case R.id.btn_search:
                boolean isDataEmpty = false;
                boolean isSNEmpty = false;
                if (TextUtils.isEmpty(tv_start_date.getText()) && TextUtils.isEmpty(tv_end_date.getText())) {
                    isDataEmpty = true;
                }
                if (TextUtils.isEmpty(et_sn_start.getText()) && TextUtils.isEmpty(et_sn_end.getText())) {
                    isSNEmpty = true;
                }

                Intent intent = new Intent(TerminalLaidInQueryActivity.this, TerminalLaidInListActivity.class);
                // Rejects a search with neither dates nor serial numbers; the intent built above
                // is started only once every check passes.
                if (isDataEmpty && isSNEmpty) {
                    showToast("至少选择一种查询条件", false);
                    return;
                } else {

                    boolean isStartTimeEmpty = TextUtils.isEmpty(tv_start_date.getText());
                    boolean isEndTimeEmpty = TextUtils.isEmpty(tv_end_date.getText());

                    // A search with exactly one date filled is rejected, so past this point the
                    // dates are either both set or both blank.
                    if ((isStartTimeEmpty && !isEndTimeEmpty)
                            || (!isStartTimeEmpty && isEndTimeEmpty)) {
                        showToast("请输入起始和结束时间", false);
                        return;
                    }

                    boolean isStartSNEmpty = TextUtils.isEmpty(et_sn_start.getText());
                    boolean isEndSNEmpty = TextUtils.isEmpty(et_sn_end.getText());
                    if ((isStartSNEmpty && !isEndSNEmpty)
                            || (!isStartSNEmpty && isEndSNEmpty)) {
                        showToast("请输入起始和结束SN", false);
                        return;
                    }
                    if (!isStartTimeEmpty && !isEndTimeEmpty){
                        startDate = tv_start_date.getText().toString().trim();
                        endDate = tv_end_date.getText().toString().trim();
                        // A compare result of 1 is taken to mean the start date is later than the
                        // end date.
                        int jugeDate = TimeUtil.compare_date(startDate, endDate);
                        if (jugeDate == 1) {
                            showToast("起始日期应早于结束日期", false);
                            return;
                        }
                        long interval = TimeUtil.dateDiff(startDate, endDate, "yyyy-MM-dd");
                        // The returned difference is cut to int and must not exceed 15, so a gap
                        // of 15 passes and a gap of 16 is refused.
                        if (new Long(interval).intValue() > 15) {
                            showToast("最多只能查询15天内交易", false);
                            return;
                        }
                        // Hyphens are removed, so a yyyy-MM-dd value goes out as yyyyMMdd.
                        intent.putExtra("beginDate",startDate.replace("-",""));
                        intent.putExtra("endDate",endDate.replace("-", ""));
                    }

                    // isSNEmpty is false when at least one serial field is filled, and the pair
                    // check above then guarantees both are.
                    if (!isSNEmpty){
                        intent.putExtra("beginSerialNum",et_sn_start.getText().toString());
                        intent.putExtra("endSerialNum",et_sn_end.getText().toString());
                    }
                }
                startActivity(intent);
                break;
            default:
                break;

        }
    }


}
