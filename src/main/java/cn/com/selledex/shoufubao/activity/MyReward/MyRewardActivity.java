/*
 * Lets the user pick a start and end date, checks the range, and opens MyRewardListActivity for
 * it. Tapping a date field opens CalendarDilaog. The chosen text comes back through the two
 * mRxManager keys that onResume registers, and each key writes into one field. The search button
 * reads both fields back and rejects a missing date, a start after the end, a span of 31 days or
 * more, or two different month numbers. It then passes the dates on with their dashes removed.
 */
package cn.com.selledex.shoufubao.activity.MyReward;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class MyRewardActivity extends AbstractBaseActivity {

    /**
     * Empty: this screen sends no request of its own, so there is no result to handle here.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;//开始日期
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;//结束日期
    @BindView(R.id.btn_search)
    Button btnSearch;//查询
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"我的奖励");
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Text posted under the start key goes to the start field and text under the end key goes
        // to the end field; nothing else on this screen sets them.
        mRxManager.on("DEAL_SEARCH_START_DATE", new Action1<String>() {
            @Override
            public void call(final String start) {
                tvStartDate.setText(start);
            }
        });
        mRxManager.on("DEAL_SEARCH_END_DATE", new Action1<String>() {
            @Override
            public void call(final String end) {
                tvEndDate.setText(end);
            }
        });
    }

    /**
     * Shared click handler for the two date fields and the search button. A true result from
     * AntiShake.check for the view id ends the click with no action.
     */
    public void click(View view){
        if (AntiShake.check(view.getId()))
            return;
        switch (view.getId()){
            case R.id.tv_start_date://开始日期
                // The two date branches differ only in isStartOrEnd_Date, "0" for the start field
                // and "1" for the end field. Both dialogs use the class name as their fragment
                // tag.
                Bundle bundle0 = new Bundle();
                bundle0.putString("isStartOrEnd_Date", "0");
                CalendarDilaog calendarDilaog0 = (CalendarDilaog)CalendarDilaog.newInstance(CalendarDilaog.class,bundle0);
                calendarDilaog0.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;
            case R.id.tv_end_date:// 结束日期
                Bundle bundle1 = new Bundle();
                bundle1.putString("isStartOrEnd_Date", "1");
                CalendarDilaog calendarDilaog1 = (CalendarDilaog)CalendarDilaog.newInstance(CalendarDilaog.class,bundle1);
                calendarDilaog1.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;
            case R.id.btn_search://查询
                String startDate = tvStartDate.getText().toString().trim();//起始日期
                String endDate = tvEndDate.getText().toString().trim();//结束日期

                // A field that still shows "请点击" has had no date chosen, so the search stops with
                // a toast naming the missing date.
                if (startDate.equals("请点击")) {
                    showToast("请选择开始日期", false);
                    return;
                }
                if (endDate.equals("请点击")) {
                    showToast("请选择结束日期", false);
                    return;
                }
                // A result of 1 is treated as a start later than the end and stops the search.
                int result = TimeUtil.compare_date(startDate, endDate);
                if (result == 1) {
                    showToast("起始日期应早于结束日期", false);
                    return;
                }
                // dateDiff parses both texts as yyyy-MM-dd, so the fields must hold that form. The
                // long result is cut to int for the check below.
                long days = TimeUtil.dateDiff(startDate, endDate, "yyyy-MM-dd");
                int d = new Long(days).intValue();
                LogUtils.loge("d=" + d);
                // This is the same test as d >= 31, so a span of exactly 31 days is already
                // refused.
                if (d > 31 || d == 31) {
                    showToast("最多只能查询31天内交易", false);
                    return;
                }
                // In yyyy-MM-dd text, characters 5 and 6 are the two month digits. Only the month
                // is compared, not the year; the 31-day check above keeps two dates with the same
                // month from lying a year apart.
                String mStart = startDate.substring(5, 7);
                String mEnd = endDate.substring(5, 7);
                LogUtils.loge(mStart + "," + mEnd);
                if (!(mStart.equals(mEnd))) {
                    showToast("不可跨月查询", false);
                    return;
                }
                Bundle bundle = new Bundle();
                // Removing the dashes means the list screen receives both dates as yyyyMMdd text.
                bundle.putString("actBeginDate", startDate.replace("-", ""));
                bundle.putString("actEndDate", endDate.replace("-", ""));
                startActivity(MyRewardListActivity.class, bundle);
                break;
        }
    }

}
