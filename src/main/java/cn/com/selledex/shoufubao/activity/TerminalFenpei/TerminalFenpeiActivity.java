/*
 * A search form takes optional agent fields and an optional date range, and the search button
 * checks them and opens TerminalFenpeiSingleActivity with only the filled criteria in a Bundle.
 * The Butter Knife binding in onCreate assigns the views, and every tap arrives in click, which
 * dispatches on the view id. The date text arrives through events subscribed on mRxManager in
 * onResume, and a further event clears the whole form, so other screens update it without holding
 * a reference to this activity.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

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

public class TerminalFenpeiActivity extends AbstractBaseActivity {

    /**
     * These fields are package-private and not set in this class; ButterKnife.bind in onCreate
     * fills them, so they are null before that call.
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
    TextView tvChaStart;
    TextView tvChaEnd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_fenpei);
        // This must follow setContentView, because the binding searches the inflated layout for
        // its required ids.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端分配");
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true payload empties every input and both dates and hides the two clear markers,
        // putting the form back in its initial state; a false payload leaves the form untouched.
        mRxManager.on("分配成功",new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                if (success) {//终端分配成功
                    etAgentNo.setText("");
                    etAgentName.setText("");
                    etAgentPhone.setText("");
                    etAgentIdcard.setText("");
                    tvStartDate.setText("");
                    tvEndDate.setText("");
                    tvChaStart.setVisibility(View.GONE);
                    tvChaEnd.setVisibility(View.GONE);
                }
            }
        });
        etAgentNo.requestFocus();
        etAgentNo.setFocusable(true);
        etAgentNo.setFocusableInTouchMode(true);

        // The payload is shown exactly as received as the date text, and the clear marker beside
        // it is made visible so the user can remove the date again.
        mRxManager.on("DEAL_SEARCH_START_DATE", new Action1<String>() {
            @Override
            public void call(String start) {
                tvStartDate.setText(start);
                tvChaStart.setVisibility(View.VISIBLE);
            }
        });
        mRxManager.on("DEAL_SEARCH_END_DATE", new Action1<String>() {
            @Override
            public void call(String end) {
                tvEndDate.setText(end);
                tvChaEnd.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * This single handler serves the five views the binding wires up; an id matching none of these
     * cases does nothing.
     */
    public void click(View v) {
        switch (v.getId()) {

            case R.id.rl_start_time:
                Bundle bundle = new Bundle();
                // This flag is the only difference from the end-date case, 0 here and 1 below, and
                // both dialogs use the same fragment tag.
                bundle.putString("isStartOrEnd_Date", "0");
                CalendarDilaog newFragment = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle);
                newFragment.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;

            case R.id.rl_end_time:
                Bundle bundle1 = new Bundle();
                bundle1.putString("isStartOrEnd_Date", "1");
                CalendarDilaog newFragment1 = (CalendarDilaog) CalendarDilaog.newInstance(CalendarDilaog.class, bundle1);
                newFragment1.show(getSupportFragmentManager(), CalendarDilaog.class.getName());
                break;

            case R.id.tv_cha_start:
                tvStartDate.setText("");
                tvChaStart.setVisibility(View.GONE);
                break;

            case R.id.tv_cha_end:
                tvEndDate.setText("");
                tvChaEnd.setVisibility(View.GONE);
                break;

            case R.id.btn_search:
                String agentNo = etAgentNo.getText().toString().trim();//agentNo
                String agentName = etAgentName.getText().toString().trim();//agentName
                String agentPhone = etAgentPhone.getText().toString().trim();//agentPhone
                String agentIdCard = etAgentIdcard.getText().toString().trim();//agentIdCard

                String star_time = tvStartDate.getText().toString().trim();
                String end_time = tvEndDate.getText().toString().trim();

                // This comparison runs before the emptiness checks below, so it also receives
                // empty strings when no range is chosen; a result of 1 stops the search with the
                // toast and launches nothing.
                int flag = TimeUtil.compare_date(star_time, end_time);
                if (flag == 1) {
                    showToast("起始日期应早于结束日期", false);
                    return;
                }

                Bundle bundle2 = new Bundle();
                // Inputs that are blank after trimming are left out rather than stored as empty
                // strings, so the next screen receives only the filled criteria.
                if (!TextUtils.isEmpty(agentNo)) bundle2.putString("accountNumber", agentNo);
                if (!TextUtils.isEmpty(agentName)) bundle2.putString("realName", agentName);
                if (!TextUtils.isEmpty(agentPhone)) bundle2.putString("mobile", agentPhone);
                if (!TextUtils.isEmpty(agentIdCard)) bundle2.putString("cardNo", agentIdCard);

                // Together the two date blocks require both dates or neither: a start date alone
                // triggers the first toast, and an end date alone triggers the second.
                if (!TextUtils.isEmpty(star_time)) {
                    if (TextUtils.isEmpty(end_time)) {
                        showToast("请选择截止时间", false);
                        return;
                    }
                    // Every '-' is removed, so a text such as 12-34-56 is sent as 123456.
                    bundle2.putString("minDate", star_time.replace("-", ""));
                }

                if (!TextUtils.isEmpty(end_time)) {
                    if (TextUtils.isEmpty(star_time)) {
                        showToast("请选择起始时间", false);
                        return;
                    }
                    bundle2.putString("maxDate", end_time.replace("-", ""));
                }

                startActivity(TerminalFenpeiSingleActivity.class, bundle2);
                break;
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String apiUrl) {

    }
}
