/*
 * Collects agent search filters from four text fields and a start/end date pair picked in
 * CalendarDilaog, then opens AgentSearchListActivity with the non-empty filters in a Bundle.
 * Picked dates come back through mRxManager events that onResume subscribes to, and each event
 * writes into the matching date label. When the search button is pressed, click reads those labels
 * back. Dates are passed on only as a complete pair, with their hyphens removed.
 */
package cn.com.selledex.shoufubao.activity.AgentSearch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.dialog.CalendarDilaog;
import cn.com.selledex.shoufubao.utils.TimeUtil;

import org.json.JSONObject;

import rx.functions.Action1;

public class AgentSearchActivity extends AbstractBaseActivity {


    /**
     * These view fields are not private because AgentSearchActivity_ViewBinding writes them
     * directly when binding and sets them back to null in unbind.
     */
    EditText etAgentNo;
    EditText etAgentName;
    EditText etAgentPhone;
    EditText etAgentIdcard;
    TextView tvStartDate;
    RelativeLayout rlStartTime;
    TextView tvEndDate;
    RelativeLayout rlEndTime;
    Button btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_search);
        // Binding has to come after setContentView so the layout's views exist to be found. It
        // fills the fields that onResume and click use.
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "代理商查询");
        setLeftPreShow(true);
        setIvRightShow(false);

    }

    //选择日期，接收CalendarDilaog的消息
    @Override
    protected void onResume() {
        super.onResume();
        etAgentNo.requestFocus();
        etAgentNo.setFocusable(true);
        etAgentNo.setFocusableInTouchMode(true);
        // Each event carries a date string that is shown as-is. The label is the only place the
        // chosen date is kept, because click reads it back from there.
        mRxManager.on("DEAL_SEARCH_START_DATE", new Action1<String>() {
            @Override
            public void call(String start) {
                tvStartDate.setText(start);
            }
        });
        mRxManager.on("DEAL_SEARCH_END_DATE", new Action1<String>() {
            @Override
            public void call(String end) {
                tvEndDate.setText(end);
            }
        });

    }


    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time:
                Bundle bundle = new Bundle();
                // The two date cases differ only in this flag: "0" here and "1" for the end date.
                // Both dialogs are shown under the same fragment tag.
                bundle.putString("isStartOrEnd_Date", "0");
                final CalendarDilaog calendarDilaog = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle);
                calendarDilaog.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;

            case R.id.rl_end_time:
                Bundle bundle1 = new Bundle();
                bundle1.putString("isStartOrEnd_Date", "1");
                final CalendarDilaog calendarDilaog1 = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle1);
                calendarDilaog1.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;

            case R.id.btn_search:
                String agentNo = etAgentNo.getText().toString().trim();
                String agentName = etAgentName.getText().toString().trim();
                String agentPhone = etAgentPhone.getText().toString().trim();
                String agentIdCard = etAgentIdcard.getText().toString().trim();
                String star_time = tvStartDate.getText().toString().trim();
                String end_time = tvEndDate.getText().toString().trim();

                // If a label still holds the literal prompt text, no date was picked, so it
                // becomes an empty string before it is compared or sent.
                if ("请选择日期".equals(star_time)) {
                    star_time = "";
                }
                if ("请选择日期".equals(end_time)) {
                    end_time = "";
                }

                // This runs before the pair check, so a search with only one date still reaches
                // compare_date with an empty string on the other side. A result of 1 stops here
                // with a toast and opens nothing.
                if (TimeUtil.compare_date(star_time, end_time) == 1) {
                    showToast("起始日期应早于结束日期", false);
                    return;
                }

                Bundle bundle2 = new Bundle();
                // Blank filters are left out of the Bundle rather than stored as empty strings, so
                // the list screen finds no key for them.
                if (!TextUtils.isEmpty(agentNo)) {
                    bundle2.putString("accountNumber", agentNo);
                }
                if (!TextUtils.isEmpty(agentName)) {
                    bundle2.putString("realName", agentName);
                }
                if (!TextUtils.isEmpty(agentPhone)) {
                    bundle2.putString("mobile", agentPhone);
                }
                if (!TextUtils.isEmpty(agentIdCard)) {
                    bundle2.putString("cardNo", agentIdCard);
                }
                // Dates must come as a pair: a start without an end, or an end without a start,
                // stops with a toast. Hyphens are stripped before storing, so "12-34-56" is passed
                // on as "123456".
                if (!TextUtils.isEmpty(star_time)){
                    if (TextUtils.isEmpty(end_time)){
                        showToast("请选择截止时间",false);
                        return;
                    }
                    bundle2.putString("minDate", star_time.replace("-", ""));
                }
                if (!TextUtils.isEmpty(end_time)){
                    if (TextUtils.isEmpty(star_time)){
                        showToast("请选择起始时间",false);
                        return;
                    }
                    bundle2.putString("maxDate", end_time.replace("-", ""));
                }
                startActivity(AgentSearchListActivity.class, bundle2);

                break;
        }


    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

}
