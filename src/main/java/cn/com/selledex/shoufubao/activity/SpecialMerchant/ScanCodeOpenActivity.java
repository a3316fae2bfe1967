/*
 * Form screen that collects a contact phone, an ID card number, ID card validity dates, business
 * licence dates and a business category. Every date row and the category row are routed through
 * click. ID card dates use the inherited showDatePicker. Licence dates use a TimePickerView built
 * by selectionDate. Each picker callback stores the chosen value in a field and shows it in the
 * matching TextView. The category is chosen in Mcc1Activity, and its code and name come back
 * through the mcc_code and mcc_name events that onResume subscribes to on mRxManager.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ScanCodeOpenActivity extends AbstractBaseActivity {

    EditText              et_phone;
    EditText              et_idcard;
    LinearLayout          ll_idCardStartDate;
    TextView              tv_idCardStartDate;
    LinearLayout          ll_idCardEndDate;
    TextView              tv_idCardEndDate;
    TextView              tvYyzzStartTime;
    TextView              tvYyzzEndTime;
    TextView              tvJingyingLeimu;
    LinearLayout          llJingyingLeimu;
    Button                btn_commit;
    /**
     * Category code delivered by the mcc_code event; it starts empty until a category is picked.
     */
    private String        mcc            = "";
    /**
     * Accepted ID card dates, as returned by showDatePicker. Each one is checked against the other
     * before it is stored, so an empty value means that side has no bound yet.
     */
    private String        str_idCardStartDate = "";
    private String        str_idCardEndDate   = "";

    /**
     * Mirrors of startDate_yyzz and endDate_yyzz, set in the same picker callback.
     */
    private String               busiLiceEndDate      = "";
    private String               busiLiceStartDate    = "";
    /**
     * Licence dates kept in sdf's yyyy-MM-dd form. The end-date picker parses startDate_yyzz back
     * with sdf to set its lower bound.
     */
    private String               startDate_yyzz;
    private String               endDate_yyzz;
    private String               resultDetail;
    /**
     * Shared by selectionDate for formatting and by click for parsing, so the stored licence dates
     * and the parsed bound always use the same pattern.
     */
    SimpleDateFormat sdf       = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Handles only responses tagged operatorsEmailBind. A code of "0000" shows a success toast;
     * any other code shows the server's desc text. A missing key throws JSONException, which is
     * printed and produces no toast.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("operatorsEmailBind".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {

                    showToast("操作成功", true);

                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancode_open);
        // Must run after setContentView so the layout's views exist. It fills the view fields and
        // click handlers that btn_commit.setOnClickListener below depends on.
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "扫码开通");
        setLeftPreShow(true);
        setIvRightShow(false);
        btn_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                String phone = et_phone.getText().toString().trim();//联系电话
                // The field's own hint text serves as the error message, so the toast repeats the
                // prompt the user sees in the empty field.
                if (TextUtils.isEmpty(phone)) {
                    showToast(et_phone.getHint().toString(), false);
                    return;
                }
            }
        });
    }

    /**
     * Dispatches clicks from the four date views and the category row, all of which are wired to
     * this method by the view binding.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_idCardEndDate://身份证到期日期
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String reserveDate) {
                        // An end date is accepted only when a start date already exists and
                        // TimeUtil.compare_date(start, picked, "yyyyMMdd") is negative. Picking an
                        // end date first therefore always shows the ordering toast.
                        if (!TextUtils.isEmpty(str_idCardStartDate) && TimeUtil.compare_date(str_idCardStartDate, date, "yyyyMMdd") < 0) {
                            tv_idCardEndDate.setText(date);
                            str_idCardEndDate = date;
                        } else {
                            showToast("起始日期应早于结束日期", false);
                        }
                    }
                }, true);
                break;
            case R.id.ll_idCardStartDate: //身份证起始日期
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String reserveDate) {
                        // The mirror check: a start date is refused only when an end date exists
                        // and compare_date(end, picked) is zero or less. With no end date set, any
                        // start date is taken.
                        if (!TextUtils.isEmpty(str_idCardEndDate) && TimeUtil.compare_date(str_idCardEndDate, date, "yyyyMMdd") <= 0) {
                            showToast("起始日期应早于结束日期", false);
                        } else {
                            tv_idCardStartDate.setText(date);
                            str_idCardStartDate = date;
                        }
                    }
                }, true);
                break;
            case R.id.ll_jingying_leimu://选择经营品类
                // Tells Mcc1Activity which screen opened it. The chosen category returns through
                // the mcc_code and mcc_name events, not an activity result.
                Bundle mcc = new Bundle();
                mcc.putString("from","ScanCodeOpenActivity");
                startActivity(Mcc1Activity.class, mcc);
                break;
            case R.id.tv_yyzz_end_time://营业执照到期时间
                hideInputMethod();
                try {
                    Calendar start_yyzz = Calendar.getInstance();
                    Calendar maxCalendar_yyzz = Calendar.getInstance();
                    // With no licence start date chosen, the lower bound stays at today. Otherwise
                    // it starts at the chosen start day, so the end cannot precede it.
                    if(!TextUtils.isEmpty(startDate_yyzz)){
                        start_yyzz.setTime(sdf.parse(startDate_yyzz));
                    }
                    // Upper bound is 100 years from today, same month and day; for a current year
                    // Y, the last selectable day falls in year Y + 100.
                    maxCalendar_yyzz.set(maxCalendar_yyzz.get(Calendar.YEAR) + 100,maxCalendar_yyzz.get(Calendar.MONTH), maxCalendar_yyzz.get(Calendar.DATE));
                    selectionDate(start_yyzz, maxCalendar_yyzz, false,"1");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_yyzz_start_time://营业执照起始时间
                hideInputMethod();
                Calendar calendar_yyzz = Calendar.getInstance();
                // Start dates range from 100 years ago up to today, so a licence start cannot lie
                // in the future.
                calendar_yyzz.set(calendar_yyzz.get(Calendar.YEAR)-100, calendar_yyzz.get(Calendar.MONTH), calendar_yyzz.get(Calendar.DATE));
                selectionDate(calendar_yyzz, Calendar.getInstance(), true,"1");
                break;
        }
    }

    /**
     * Builds and shows a year-month-day picker limited to startdate through enddate. isStart
     * decides whether the selection fills the start or the end licence fields. The type argument
     * is not read here.
     */
    public void selectionDate(final Calendar startdate, Calendar enddate, final boolean isStart, final String type) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isStart) {
                    // The stored value keeps sdf's dashes for later parsing; the TextView shows
                    // the same date with the dashes removed, as yyyyMMdd digits.
                    startDate_yyzz = sdf.format(date);
                    busiLiceStartDate = startDate_yyzz;
                    tvYyzzStartTime.setText(startDate_yyzz.replace("-", ""));
                }else{
                    endDate_yyzz = sdf.format(date);
                    busiLiceEndDate = endDate_yyzz;
                    tvYyzzEndTime.setText(endDate_yyzz.replace("-", ""));
                }
            }

        })
                .setRangDate(startdate, enddate)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so while the launching intent carries resultDetail, its toast
        // reappears each time the screen comes back to the front.
        resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail, false);
        }
        // Receives the category code chosen in Mcc1Activity; only the field is updated, not the
        // display.
        mRxManager.on("mcc_code", new Action1<String>() {
            @Override
            public void call(String mcc_code) {
                mcc = mcc_code;
            }
        });
        // Receives the matching category name and shows it in the category row.
        mRxManager.on("mcc_name", new Action1<String>() {
            @Override
            public void call(String mcc_name) {
                tvJingyingLeimu.setText(mcc_name);
            }
        });
    }
}
