/*
 * Query form for profit-share details: the user picks a start date and an end date, may enter a
 * merchant number, and then searches. Each date label opens the calendar dialog. The chosen date
 * comes back as an RxManager event, and the handlers registered in onResume copy it into the
 * label. On search, click(View) reads the labels back, rejects unpicked dates, reversed dates and
 * ranges of 31 days or more, and then starts FenrunDetailSearch2Activity. It passes the dates
 * without hyphens and the merchant number as extras.
 */
package cn.com.selledex.shoufubao.activity.FenrunDetail;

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
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 分润明细查询1页面
 */

public class FenrunDetailSearch1Activity extends AbstractBaseActivity {

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.et_merchant_no)
    EditText etMerchantNo;
    /**
     * Read from the date labels only when search is tapped, so they hold whatever text the labels
     * show at that moment.
     */
    private String startDate;
    private String endDate;

    private String merchantNo;
    /**
     * Public so FenrunDetailSearch2Activity reads its extras with the same keys.
     */
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";

    @Override
    protected void onResume() {
        super.onResume();
        // The calendar dialog delivers the picked date string under these event names, and each
        // handler writes it straight into its label without checking it.
        mRxManager.on("DEAL_SEARCH_START_DATE", new Action1<String>() {
            @Override
            public void call(String s) {
                tvStartDate.setText(s);
            }
        });
        mRxManager.on("DEAL_SEARCH_END_DATE", new Action1<String>() {
            @Override
            public void call(String s) {
                tvEndDate.setText(s);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenrun_detail_search1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "分润明细查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    public void initView() {

    }

    /**
     * Desc: 按钮点击
     */
    public void click(View v) {
        // 防抖处理------
        if (AntiShake.check(v.getId())) {
            return;
        }

        switch(v.getId()) {
            case R.id.tv_start_date:
                Bundle bundle = new Bundle();
                // isStartOrEnd_Date is "0" for the start label and "1" for the end label; both
                // dialogs are shown under the same fragment tag.
                bundle.putString("isStartOrEnd_Date", "0");
                CalendarDilaog calendarDilaog = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle);
                calendarDilaog.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;
            case R.id.tv_end_date:
                Bundle bundle1 = new Bundle();
                bundle1.putString("isStartOrEnd_Date", "1");
                CalendarDilaog calendarDilaog1 = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle1);
                calendarDilaog1.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;
            case R.id.btn_search:
                startDate = tvStartDate.getText().toString().trim();
                endDate = tvEndDate.getText().toString().trim();
                // A label still showing the text "请点击" counts as a date not yet picked.
                if (startDate.equals("请点击")) {
                    showToast("请选择开始日期", false);
                    return;
                }else if (endDate.equals("请点击")) {
                    showToast("请选择结束日期", false);
                    return;
                }else if (TimeUtil.compare_date(startDate, endDate) == 1) {
                    showToast("起始日期应早于结束日期", false);
                    return;
                }

                // The difference is cut down to an int, and the two nested checks together allow
                // only d < 31: a difference of 30 goes through, while 31 or more shows the same
                // 31-day message.
                long dateDiff = TimeUtil.dateDiff(startDate, endDate, "yyyy-MM-dd");
                Long aLong = new Long(dateDiff);
                int d = aLong.intValue();
                LogUtils.loge("d="+d);
                if (d <= 31) {
                    if (d != 31) {
                        merchantNo = etMerchantNo.getText().toString().trim();
                        Intent intent = new Intent(this, FenrunDetailSearch2Activity.class);
                        // Hyphens are removed, so "yyyy-MM-dd" arrives at the next screen as
                        // "yyyyMMdd".
                        intent.putExtra(START_DATE, startDate.replace("-",""));
                        intent.putExtra(END_DATE, endDate.replace("-",""));
                        // Prefixing "" makes the extra a non-null string; a blank field sends "",
                        // which the next screen treats as no merchant filter.
                        intent.putExtra("merchantNo", ""+merchantNo);
                        startActivity(intent);
                    }else {
                        showToast("最多只能查询31天内交易", false);
                        return;
                    }
                }else {
                    showToast("最多只能查询31天内交易", false);
                    return;
                }
                break;
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
