/*
 * Lets the user pick a start date and an end date, each through a date picker opened by tapping
 * its text view, and confirms them with the OK button. The picker callbacks store the chosen dates
 * in startDateStr_ and endDateStr_. The OK branch of click then checks that both are set,
 * correctly ordered and within topLimitDay days, posts them through mRxManager and closes the
 * screen. The day limit comes from the launching intent.
 */
package cn.com.selledex.shoufubao.activity.FenrunRijieDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.FormatUtil;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class ChooseTimeAc extends AbstractBaseActivity {

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_limitDay)
    TextView tv_limitDay;
    /**
     * Null until the matching picker callback accepts a date, which is why the OK branch checks
     * both for emptiness first.
     */
    private String startDateStr_;
    private String endDateStr_;
    private String currentTime;
    private int topLimitDay;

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
        setContentView(R.layout.ac_choose_time);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择时间");
        // Defaults to 7 when the launching intent carries no "topLimitDay" extra.
        topLimitDay=getIntent().getIntExtra("topLimitDay",7);
        tv_limitDay.setText("温馨提示：最多可查询"+topLimitDay+"天数据");
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    public void click(View v){
        // When AntiShake.check returns true for this view id, the tap is dropped entirely.
        if (AntiShake.check(v.getId()))return;
        switch (v.getId()) {
            case R.id.btn_ok:
                if (FormatUtil.isStringEmpty(startDateStr_)) {
                    showToast("请选择开始时间", false);
                    return;
                }
                if (FormatUtil.isStringEmpty(endDateStr_)) {
                    showToast("请选择结束时间", false);
                    return;
                }
                // Only a result of -1 blocks the request, so equal start and end dates pass and a
                // single-day range is allowed.
                if (TimeUtil.compare_date(endDateStr_, startDateStr_) == -1) {
                    showToast("结束日期必须大于起始日期", false);
                    return;
                }
                // The difference does not count the start day. With topLimitDay 7, dates six days
                // apart give 6, which passes and covers seven calendar days; dates seven days
                // apart give 7 and are rejected.
                if (Calculation(startDateStr_, endDateStr_)>(topLimitDay-1)) {
                    showToast("最多可查询"+topLimitDay+"天的数据", false);
                    return;
                }
                // Both values are posted, under the keys "startDate" and "endDate", before finish
                // is called, so listeners receive the pair as this screen closes.
                mRxManager.post("startDate", startDateStr_);
                mRxManager.post("endDate", endDateStr_);
                finish();
                break;

                //选择开始的时间
            case R.id.tv_start_date:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        // Refreshed on every pick and compared against date1, the value that is
                        // also shown and stored; the first date argument is never used.
                        currentTime = TimeUtil.getOldDate(0);

                        if (TimeUtil.compare_date(currentTime, date1) == -1) {
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }
                        tvStartDate.setText(date1);
                        startDateStr_ = date1;
                    }
                }, true);

                break;
            case R.id.tv_end_date:
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        currentTime = TimeUtil.getOldDate(0);

                        if (TimeUtil.compare_date(currentTime, date1) == -1) {
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }
                        tvEndDate.setText(date1);
                        endDateStr_ = date1;
                    }
                }, true);

                break;
            default:
                break;
        }
    }

    // Number of whole days between the two dates
    private int Calculation(String startDateStr_, String endDateStr_) {
        // Parses both strings as yyyy-MM-dd and divides the millisecond difference by 86,400,000
        // with integer division, dropping partial days. If either string fails to parse, it
        // returns 0, which always passes the range check in click.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date fDate;
        long l;
        try {
            fDate = sdf.parse(startDateStr_);
            Date oDate = sdf.parse(endDateStr_);
            Calendar aCalendar = Calendar.getInstance();
            aCalendar.setTime(fDate);
            l = (oDate.getTime() - fDate.getTime())/(1000*3600*24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return (int)l;
    }
}
