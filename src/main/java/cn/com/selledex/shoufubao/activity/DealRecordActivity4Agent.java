/*
 * Collects a date range for a transaction search and opens the matching result screen. Each date
 * text view opens a CalendarDilaog. Picked dates come back as events on mRxManager, registered in
 * onResume, and are written into the two text views. On search the range is checked in order: a
 * start date must be chosen, start must not be after end, the span must be at most fifteen days,
 * and start must fall inside the last fifteen days. Role type 17 then goes to
 * DealRecordInfoActivity, and every other role goes to DealRecordStreamActivity with the four
 * filter fields too.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.dialog.CalendarDilaog;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import rx.functions.Action1;

public class DealRecordActivity4Agent extends AbstractBaseActivity {
    private String flag;
    private TextView tv_start_date;
    private TextView tv_end_date;
    private Button btn_search;
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    private String startDate;
    private String endDate;
    EditText etMerchantNo;
    EditText etMerchantName;
    EditText etTerminalNo;
    EditText etPhone;
    private String merchantNo;
    private String merchantName;
    private String terminalNo;
    private String phone;
    /**
     * This pattern matches the yyyy-MM-dd string that TimeUtil.dateDiff is given on search, so
     * text set from this format parses there.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Date indexEndDate;

    @Override
    protected void onResume() {
        super.onResume();
        // Each event carries the chosen date as a string and replaces the text shown; the search
        // reads dates back from these views, not from fields.
        mRxManager.on("DEAL_SEARCH_START_DATE", new Action1<String>() {
            @Override
            public void call(String start_date) {
                tv_start_date.setText(start_date);
            }
        });
        mRxManager.on("DEAL_SEARCH_END_DATE", new Action1<String>() {
            @Override
            public void call(String end_date) {
                tv_end_date.setText(end_date);
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String flag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record4_agent);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, R.string.text_deal_record);
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // Not used on this screen; it is passed unchanged to whichever result screen the search
        // opens.
        flag = getIntent().getStringExtra("flag");
    }

    public void initView() {
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        btn_search = (Button) findViewById(R.id.btn_search);
        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        // Both dates default to today, so searching without picking gives a one-day range that
        // passes the order and span checks.
        Calendar instance = Calendar.getInstance();
        indexEndDate = instance.getTime();
        endDate = sdf.format(indexEndDate);
        tv_end_date.setText(endDate);
        tv_start_date.setText(endDate);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_start_date:
                bundle = new Bundle();
                // The two picker cases differ only in this value: "0" for the start date and "1"
                // for the end date.
                bundle.putString("isStartOrEnd_Date", "0");
                CalendarDilaog calendarDilaog = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle);
                calendarDilaog.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;
            case R.id.tv_end_date:
                bundle = new Bundle();
                bundle.putString("isStartOrEnd_Date", "1");
                CalendarDilaog calendarDilaog1 = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle);
                calendarDilaog1.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;
            case R.id.btn_search:
                startDate = tv_start_date.getText().toString().trim();
                endDate = tv_end_date.getText().toString().trim();
                // Compares against the placeholder text; a yyyy-MM-dd date, whether chosen or
                // defaulted, never equals it.
                if (startDate.equals("请点击")) {
                    showToast("请选择开始日期", false);
                    return;
                }
                // A result of 1 is rejected as a start later than the end.
                if (TimeUtil.compare_date(startDate, endDate) == 1) {
                    showToast("起始日期应早于结束日期", false);
                    return;
                }
                // Day difference between the two dates; a span of 15 passes while 16 is refused.
                long days = TimeUtil.dateDiff(startDate, endDate, "yyyy-MM-dd");
                if (new Long(days).intValue() > 15) {
                    showToast("最多只能查询15天内交易", false);
                    return;
                }
                // Cutoff date fifteen days back. Results 0 and -1 are both refused below, so only
                // a result of 1, a start later than the cutoff, passes.
                String oldDate = TimeUtil.getOldDate(-15);
                LogUtils.loge("oldDate=" + oldDate);
                int i = TimeUtil.compare_date(startDate, oldDate);
                LogUtils.loge("i=" + i);
                if ("0".equals(i + "")) {
                    showToast("只能查询当前日期15天以内的数据", false);
                    return;
                }
                if ("-1".equals(i + "")) {
                    showToast("只能查询当前日期15天以内的数据", false);
                    return;
                }
                merchantNo = etMerchantNo.getText().toString().trim();
                merchantName = etMerchantName.getText().toString().trim();
                terminalNo = etTerminalNo.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                if ("17".equals(SfbApplication.mUser.getRoleType())) {
                    Intent intent = new Intent(this, DealRecordInfoActivity.class);
                    // Dashes are stripped, so a yyyy-MM-dd value is sent as yyyyMMdd;
                    // DealRecordInfoActivity reads these under the same startDate and endDate
                    // keys.
                    intent.putExtra(START_DATE, startDate.replace("-", ""));
                    intent.putExtra(END_DATE, endDate.replace("-", ""));
                    intent.putExtra("flag", flag);
                    startActivity(intent);
                } else {
                    // Non-17 roles also pass the trimmed filter inputs, which may be empty
                    // strings.
                    Intent intent = new Intent(this, DealRecordStreamActivity.class);
                    intent.putExtra(START_DATE, startDate.replace("-", ""));
                    intent.putExtra(END_DATE, endDate.replace("-", ""));
                    intent.putExtra("merchantNo", "" + merchantNo);
                    intent.putExtra("merchantName", "" + merchantName);
                    intent.putExtra("terminalNo", "" + terminalNo);
                    intent.putExtra("phone", "" + phone);
                    intent.putExtra("flag", flag);
                    startActivity(intent);
                }


                break;
        }
    }
}
