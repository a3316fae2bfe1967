/*
 * Collects a date range plus merchant number, merchant name, terminal and phone filters for
 * merged-receipt transactions, checks the range, and opens MergeReceiptTransListActivity with the
 * values as intent extras. The two date labels hold the chosen range: initView seeds both with
 * today, the event handlers registered in onResume overwrite them, and the search button reads
 * them back as text. Each date label opens a CalendarDilaog whose argument marks it as the start
 * or end picker. A failed check shows a toast and stops before navigation.
 */
package cn.com.selledex.shoufubao.activity.AgentBusiManMergeReceipt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.dialog.CalendarDilaog;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Description: 合并到账查询页面
 */
public class MergeReceiptQueryActivity extends AbstractBaseActivity {

    /**
     * The date labels and button are looked up by findViewById in initView rather than bound by
     * ButterKnife, so they are null until initView runs.
     */
    private TextView tv_end_date;
    private TextView tv_start_date;
    private Button btn_search;
    /**
     * Range strings in yyyy-MM-dd form, copied from the labels when search is pressed.
     */
    private String beginDate;
    private String endDate;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_merchant_no)
    EditText etMerchantNo;
    private String merchantName;
    private String merchantNo;
    @BindView(R.id.et_terminal_no)
    EditText etTerminalNo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    private String termId;
    private String mobileNo;
    /**
     * Today's date at the time initView runs; it only seeds the two labels.
     */
    private Date indexEndDate;
    /**
     * Same pattern that is passed to TimeUtil.dateDiff, so seeded labels parse in the range
     * checks.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onResume() {
        super.onResume();
        //开始日期
        mRxManager.on("DEAL_SEARCH_START_DATE", new Action1<String>() {
            @Override
            public void call(String start) {
                tv_start_date.setText(start);
            }
        });

        //结束日期
        mRxManager.on("DEAL_SEARCH_END_DATE", new Action1<String>() {
            @Override
            public void call(String end) {
                tv_end_date.setText(end);
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound EditTexts can be found, and
        // initView must come after both.
        setContentView(R.layout.activity_agent_mergereceipt_query);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "合并到账交易查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    public void initView() {
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        btn_search = (Button) findViewById(R.id.btn_search);
        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        btn_search.setOnClickListener(this);

        indexEndDate = Calendar.getInstance().getTime();//结束日期默认为当天
        endDate = sdf.format(indexEndDate);
        tv_end_date.setText(endDate);
        // Both labels start on today, so a search with no date picked queries a single day.
        tv_start_date.setText(endDate);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; this switch only acts on the three ids
        // registered in initView.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_start_date:
                Bundle bundle = new Bundle();
                bundle.putString("isStartOrEnd_Date", "0");// 0:开始日期（前一个界面）;1:结束日期（后一个界面）
                CalendarDilaog calendarDilaog = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle);
                calendarDilaog.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;
            case R.id.tv_end_date:
                Bundle bundle1 = new Bundle();
                bundle1.putString("isStartOrEnd_Date", "1");// 0:开始日期（前一个界面）;1:结束日期（后一个界面）;
                CalendarDilaog calendarDilaog1 = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle1);
                calendarDilaog1.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;
            case R.id.btn_search:
                // The checks below run in order: placeholder, start before end, span, then age of
                // the start date; the first failure breaks out without navigating.
                beginDate = tv_start_date.getText().toString().trim();
                endDate = tv_end_date.getText().toString().trim();
                // Stops the label's placeholder text from reaching the date parsers.
                if (beginDate.equals("请点击")) {
                    showToast("请选择开始日期", false);
                    break;
                }
                //判断结束日期
                if (TimeUtil.compare_date(beginDate, endDate) == 1) {
                    showToast("起始日期应早于结束日期", false);
                    break;
                }
                //判断是否超过15天
                long days = TimeUtil.dateDiff(beginDate, endDate, "yyyy-MM-dd");
                // The span limit is inclusive: a count of 15 passes and a count of 16 is rejected.
                if (new Long(days).intValue() > 15) {
                    showToast("最多只能查询15天内交易", false);
                    break;
                }
                String oldDate = TimeUtil.getOldDate(-15);
                LogUtils.loge("oldDate=" + oldDate);
                // The start date is compared with the cutoff from getOldDate(-15) using the same
                // convention as above, so it passes only when the result is 1.
                int i = TimeUtil.compare_date(beginDate, oldDate);
                LogUtils.loge("i=" + i);
                // Comparing the string form is the same as testing i against 0 and -1, so both an
                // equal and an earlier start are rejected.
                if ("0".equals(i + "")) {
                    showToast("只能查询当前日期15天以内的数据", false);
                    break;
                }
                if ("-1".equals(i + "")) {
                    showToast("只能查询当前日期15天以内的数据", false);
                    break;
                }
                // The filters are trimmed and sent even when empty, as empty strings.
                merchantNo = etMerchantNo.getText().toString().trim();
                merchantName = etMerchantName.getText().toString().trim();
                termId = etTerminalNo.getText().toString().trim();
                mobileNo = etPhone.getText().toString().trim();
                Intent intent = new Intent(this, MergeReceiptTransListActivity.class);
                // Dashes are stripped, so the list screen receives yyyyMMdd.
                intent.putExtra("beginDate", beginDate.replace("-", ""));
                intent.putExtra("endDate", endDate.replace("-", ""));
                intent.putExtra("mchtCd", merchantNo);
                intent.putExtra("mchtName", merchantName);
                intent.putExtra("termId", termId);
                intent.putExtra("mobileNo", mobileNo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
