/*
 * Collects the filters for an activated-terminal statistics query and opens
 * ActivateTerminalTongjiList with them. Both activation dates default to today and can be changed
 * through the date pickers, which reject dates after today. A 是/否 picker sets the zhishu flag, and
 * the agent number and name fields are editable only while it is "1"; they are cleared when it
 * returns to "0", a rule reapplied in onResume. On search, both dates must be present and pass
 * isDateOK, and they are then sent without dashes along with the agent fields and the flag.
 */
package cn.com.selledex.shoufubao.activity.ActivateTerminalTongji;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivateTerminalTongjiActivity extends AbstractBaseActivity {
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.et_merchantNo)
    EditText etMerchantNo;
    @BindView(R.id.et_merchantName)
    EditText etMerchantName;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_agent_input)
    LinearLayout llAgentInput;
    @BindView(R.id.tv_zhishu_shifou)
    TextView tvZhishuShifou;
    /**
     * Today's date from TimeUtil.getOldDate(0); it is the upper bound for both pickers and the
     * initial value of both dates.
     */
    private String currentTime;
    private String actBeginDate = "";
    private String actEndDate = "";
    /**
     * Picker labels: index 0 is "是" and index 1 is "否", which the option listener maps to zhishu
     * "1" and "0".
     */
    private List<String> isNO = new ArrayList<>();

    private String zhishu = "0";//0：否直属 1：是直属

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_terminal_tongji);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "激活终端统计");
        setLeftPreShow(true);
        setIvRightShow(false);
        isNO.add("是");
        isNO.add("否");
        //获取当前时间作为初始默认的激活日期
        currentTime = TimeUtil.getOldDate(0);
        tv_start_date.setText(currentTime);
        tv_end_date.setText(currentTime);
        // Keeps the query dates in step with the displayed text, so a search made without touching
        // the pickers uses today for both.
        actBeginDate = currentTime;
        actEndDate = currentTime;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the agent fields start locked and empty
        // while the flag is "0". Text typed while the flag is "1" survives a return to this
        // screen.
        if (zhishu.equals("0")) {
            etMerchantNo.setCursorVisible(false);
            etMerchantNo.setFocusable(false);
            etMerchantNo.setFocusableInTouchMode(false);
            etMerchantNo.setText("");
            etMerchantName.setCursorVisible(false);
            etMerchantName.setFocusable(false);
            etMerchantName.setFocusableInTouchMode(false);
            etMerchantName.setText("");
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.btn_search, R.id.tv_zhishu_shifou})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String str, String date) {
                        // A result of -1 is treated as the picked date lying after today. The
                        // toast then shows, and the label and actBeginDate keep their old values.
                        int compare = TimeUtil.compare_date(currentTime, date);
                        if (compare == -1) {
                            showToast("不可选择当日之后的日期", false);
                        } else {
                            tv_start_date.setText(date);
                            startDateStr_ = date;
                            actBeginDate = date;
                        }
                    }
                }, true);
                break;
            case R.id.rl_end_time:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String str, String date) {
                        // Same check as for the start date; an end date after today leaves
                        // actEndDate unchanged.
                        int compare = TimeUtil.compare_date(currentTime, date);
                        if (compare == -1) {
                            showToast("不可选择当日之后的日期", false);
                        } else {
                            tv_end_date.setText(date);
                            endDateStr_ = date;
                            actEndDate = date;
                        }
                    }
                }, true);
                break;
            case R.id.btn_search:
                // The agent inputs are trimmed. While the flag is "0" they are empty because the
                // fields were cleared.
                String merchantNo = etMerchantNo.getText().toString().trim();//代理商号
                String merchantName = etMerchantName.getText().toString().trim();//代理商名称
                // A missing date stops the search with a toast. A pair failing isDateOK also stops
                // it here, and isDateOK shows its own toast.
                if (!TextUtils.isEmpty(actBeginDate) && !TextUtils.isEmpty(actEndDate)) {
                    if (!isDateOK(actBeginDate, actEndDate)) {
                        return;
                    }
                } else {
                    showToast("激活日期为必选项", false);
                    return;
                }
                Bundle data = new Bundle();
                // Removing the dashes turns a yyyy-MM-dd value into eight digits, which the list
                // screen sends on unchanged.
                data.putString("actBeginDate", actBeginDate.replace("-", ""));
                // The keys match the extras ActivateTerminalTongjiList reads in onCreate;
                // actBeginDate is put twice with the same value.
                data.putString("agentAccount", merchantNo);
                data.putString("agentName", merchantName);
                data.putString("isUnder", zhishu);
                data.putString("actBeginDate", actBeginDate.replace("-", ""));
                data.putString("actEndDate", actEndDate.replace("-", ""));
                startActivity(ActivateTerminalTongjiList.class, data);
                break;
            case R.id.tv_zhishu_shifou:
                // Opens the 是/否 picker; the choice updates zhishu and locks or unlocks the agent
                // fields.
                showOptionsView1("是否直属", isNO);
                break;
        }
    }


    private String endDateStr_;
    private String startDateStr_;

    /**
     * Expects both strings in yyyy-MM-dd form, with characters 0–3 holding the year and 5–6 the
     * month, so the range must lie within one calendar month. For example, a start in month 03 and
     * an end in month 04 of the same year fail the month check. The same month in different years
     * fails the year check first.
     */
    private boolean isDateOK(String str_start_date, String str_end_date) {
        String mStart = str_start_date.substring(5, 7);
        String mEnd = str_end_date.substring(5, 7);
        String mStart_year = str_start_date.substring(0, 4);
        String mEnd_year = str_end_date.substring(0, 4);
        if (!mStart_year.equals(mEnd_year)) {
            showToast("不可跨年查询", false);
            return false;
        }
        if (!mStart.equals(mEnd)) {
            showToast("不可跨月查询", false);
            return false;
        }
        // With year and month equal, only a compare_date result of 1 rejects the pair, and it is
        // treated as the start falling after the end.
        int compare_date = TimeUtil.compare_date(str_start_date, str_end_date);
        if (compare_date == 1) {
            showToast("起始日期应早于结束日期", false);
            return false;
        }
        return true;
    }

    /**
     * msg is the picker title and etype the entries shown. The listener reads the label from isNO,
     * so etype must list its items in the same order.
     */
    private void showOptionsView1(String msg, List<String> etype) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvZhishuShifou.setText(isNO.get(options1));
                // Index 0 ("是") sets zhishu to "1" and unlocks both agent fields. Any other index
                // sets "0", locks them again and clears their text.
                if (options1 == 0) {
                    zhishu = "1";
                    etMerchantNo.setCursorVisible(true);
                    etMerchantNo.setFocusable(true);
                    etMerchantNo.setFocusableInTouchMode(true);
                    etMerchantName.setCursorVisible(true);
                    etMerchantName.setFocusable(true);
                    etMerchantName.setFocusableInTouchMode(true);
                } else {
                    zhishu = "0";
                    etMerchantNo.setCursorVisible(false);
                    etMerchantNo.setFocusable(false);
                    etMerchantNo.setFocusableInTouchMode(false);
                    etMerchantNo.setText("");
                    etMerchantName.setCursorVisible(false);
                    etMerchantName.setFocusable(false);
                    etMerchantName.setFocusableInTouchMode(false);
                    etMerchantName.setText("");
                }
            }
        })
                .setTitleText(msg)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(etype);
        hideInputMethod();
        pvOptions.show();
    }


}
