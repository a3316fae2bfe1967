/*
 * Lets the user pick an optional start and end date, shows each with a clear control, and on
 * search opens AgentTongjiDetail with the dates as extras. Picked dates arrive as mRxManager
 * events that onResume subscribes to, and each event fills the matching text and reveals its clear
 * control. The search button accepts both dates or neither, strips hyphens, and passes only the
 * dates that were set.
 */
package cn.com.selledex.shoufubao.activity.AgentTongji;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.dialog.CalendarDilaog;
import cn.com.selledex.shoufubao.utils.TimeUtil;

import org.json.JSONObject;

import rx.functions.Action1;

public class AgentTongjiActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_cha_start)
    TextView tvChaStart;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_cha_end)
    TextView tvChaEnd;
    @BindView(R.id.btn_search)
    Button btnSearch;

    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_agent_tongji);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "代理商统计");
        setLeftPreShow(true);
        setIvRightShow(false);

    }
  @Override

    protected void onResume() {
        super.onResume();

      // Each value received under this event name replaces the start text and makes tv_cha_start
      // visible; the end event below does the same for the end fields.
      mRxManager.on("DEAL_SEARCH_START_DATE", new Action1<String>() {
          @Override
          public void call(String s) {
              tvStartDate.setText(s);
              tvChaStart.setVisibility(View.VISIBLE);
          }
      });
      mRxManager.on("DEAL_SEARCH_END_DATE", new Action1<String>() {
          @Override
          public void call(String s) {
              tvEndDate.setText(s);
              tvChaEnd.setVisibility(View.VISIBLE);
          }
      });
  }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.tv_cha_start, R.id.tv_cha_end, R.id.btn_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                Bundle bundle=new Bundle();
                // The start tile puts "0" under isStartOrEnd_Date and the end tile puts "1"; that
                // value is the only difference between the two dialogs that are opened.
                bundle.putString("isStartOrEnd_Date","0");
                CalendarDilaog calendarDilaog=(CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class,bundle);
                calendarDilaog.show(getSupportFragmentManager(),CalendarDilaog.class.getName());
                break;
            case R.id.rl_end_time:
                Bundle bundle1=new Bundle();
                bundle1.putString("isStartOrEnd_Date","1");

                CalendarDilaog calendarDilaog1=(CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class,bundle1);
                calendarDilaog1.show(getSupportFragmentManager(),CalendarDilaog.class.getName());
                break;
            case R.id.tv_cha_start:
                // An emptied text counts as an unset date, so the search below treats this bound
                // as absent.
                tvStartDate.setText("");
                tvChaStart.setVisibility(View.GONE);
                break;
            case R.id.tv_cha_end:
                tvEndDate.setText("");
                tvChaEnd.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                String star_time=tvStartDate.getText().toString().trim();
                String end_time=tvEndDate.getText().toString().trim();
                Bundle bundle2 = new Bundle();

                // A result of 1 from TimeUtil.compare_date stops the search with a toast; this
                // check runs before the emptiness checks, so it also receives empty strings.
                if (TimeUtil.compare_date(star_time, end_time)==1){
                    showToast("起始日期应早于结束日期",false);
                    return;
                }
                // Exactly one date set aborts with a toast. With neither set, bundle2 stays empty
                // and the detail page opens with no date extras.
                if (!TextUtils.isEmpty(star_time)) {
                    if (TextUtils.isEmpty(end_time)) {
                        showToast("请选择截止时间",false);
                        return;
                    }else {
                        // replace drops every hyphen, so only the remaining characters are sent as
                        // minDate; maxDate is built the same way.
                        bundle2.putString("minDate",star_time.replace("-",""));

                    }
                }
                if (!TextUtils.isEmpty(end_time)) {

                    if (TextUtils.isEmpty(star_time)) {
                        showToast("请选择起始时间",false);
                        return;
                    }else {
                        bundle2.putString("maxDate",end_time.replace("-",""));

                    }
                }
                //进入代理商统计详情页
                startActivity(AgentTongjiDetail.class,bundle2);
                break;
        }
    }
}
