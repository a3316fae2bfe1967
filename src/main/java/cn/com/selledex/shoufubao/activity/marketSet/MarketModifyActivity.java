/*
 * Lets the user edit one marketing setting that arrives through Intent extras, and submits the
 * change to the server. getData copies the extras into fields. initView then fills the views,
 * derives minRate from upLevel, and wires the tier picker, end-date picker, price-raise toggle and
 * submit button. onResume asks the server for the selectable tier names, which onSuccess stores in
 * listName for the tier dialog. On a "0000" reply to the submit request the activity finishes with
 * result code 11; upLevel, upRule and minRate are shared by every handler, so the last tier picked
 * decides what is shown and sent.
 */
package cn.com.selledex.shoufubao.activity.marketSet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketModifyActivity extends AbstractBaseActivity {
    private TextView tv_endDate, tv_beginDate, tv_commit, tv_original_policy, tv_market_policy, tv_rateadd_statu;
    private LinearLayout ll_start_time;
    private LinearLayout ll_end_time, ll_tijia;
    private String select_start_date;
    private String select_end_date;
    private String select_rate, id;
    private String rate, strRemark;
    private TextView tv_name, tv_account;
    /**
     * Raw Intent extras. A single space is this screen's "no value" marker, so most checks compare
     * against " " rather than testing for empty.
     */
    private String account, name, agentPercent, upPercent, beginDate, endDate, originalLevel, upLevel, minRate, upRule, dlsaFlag,dlsRaisePriceMarkFlag;
    /**
     * Set once a tier is picked from the dialog; the rate field's click handler checks it to show
     * a hint while no tier is chosen.
     */
    private boolean isSelectLevel = false;
    private EditText et_maeket_rate, et_market_Settlement, et_remark;
    private View view_tijia;
    /**
     * Filled by the tier query in onSuccess and read each time the tier dialog opens. It stays
     * empty until the first reply arrives.
     */
    private ArrayList listName = new ArrayList();//获取可选档位名称
    private String marketLevel, originalpolicy;
    private View line_1, line_2;
    private String market_rate, raisePriceMarkFlag = "0";//是否提价
    /**
     * Becomes true after a successful submit, so that onBackPressed also returns result 11 with
     * the new dates and rate.
     */
    private boolean isSetOK;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Runs the base handling first; the tag then picks which request this reply belongs to.
        super.onSuccess(jsonData, tag);

        if ("agentMarketingSetRHandler".equals(tag)) {
            try {
                String code = jsonData.getString("code");
                // Only code "0000" counts as success. Any other code shows the server's desc text,
                // and JSON errors are only printed.
                if ("0000".equals(code)) {
                    isSetOK = true;
                    // The result Intent is built when the user taps the success dialog, not when
                    // the reply arrives, so it carries the values as they stand at that moment.
                    setDialogCallback(new BaseActivity.DialogCallback() {

                        @Override
                        public void onDialogClick() {
                            Intent i = new Intent();
                            i.putExtra("select_start_date", select_start_date);
                            i.putExtra("select_end_date", select_end_date);
                            i.putExtra("rate", rate);
                            i.putExtra("upLevel", upLevel);
                            i.putExtra("raisePriceMarkFlag", raisePriceMarkFlag);//提价
                            // The settlement is read again from the field here, instead of using
                            // upRule, so the caller gets exactly what was shown.
                            i.putExtra("upRule", et_market_Settlement.getText().toString().trim());//结算比例
                            // An empty remark is sent back as a single space, which matches the
                            // space marker used for incoming extras.
                            if(TextUtils.isEmpty(strRemark)){
                                i.putExtra("remark"," ");
                            }else{
                                i.putExtra("remark", strRemark);//修改的备注
                            }

                            // Result code 11 is also used by onBackPressed after a successful
                            // submit, so the caller can treat both paths the same way.
                            setResult(11, i);
                            finish();
                        }
                    });
                    showDialogStrMsgAndReQuest("修改成功");
                } else {
                    showToast(jsonData.getString("desc"), false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("queryOptionalMarketingLevelHandler".equals(tag)) {
            try {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    JSONObject jsonObject = jsonData.getJSONObject("resultBean");
                    // Each element's "name" becomes one entry of the tier dialog, in server order.
                    JSONArray dataList = jsonObject.getJSONArray("dataList");
                    if (dataList != null) {
                        // Cleared before refilling because onResume repeats this query on every
                        // resume; without this the names would pile up as duplicates.
                        listName.clear();
                        for (int i = 0; i < dataList.length(); i++) {
                            JSONObject jsonObject1 = dataList.getJSONObject(i);
                            String name = jsonObject1.getString("name");
                            listName.add(name);

                        }
                    }
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onBackPressed() {
        // After a successful submit, leaving with Back still reports the dates and rate with code
        // 11, but without the tier, flag, settlement or remark the dialog path adds.
        if (isSetOK) {
            Intent i = new Intent();
            i.putExtra("select_start_date", select_start_date);
            i.putExtra("select_end_date", select_end_date);
            i.putExtra("rate", rate);
            setResult(11, i);
            this.finish();
        } else {
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_mofify);
        initCustomActionBar(R.layout.include_header, "修改");
        // Must run before initView, because initView reads every field that getData sets.
        getData();//输入框内需要显示参数
        initView();
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    private void getData() {

        dlsRaisePriceMarkFlag = getIntent().getStringExtra("dlsRaisePriceMarkFlag");
        raisePriceMarkFlag = getIntent().getStringExtra("raisePriceMarkFlag");
        // A space-only flag is stored as "0", so the toggle label shows "关闭" for it.
        if (" ".equals(raisePriceMarkFlag)) {
            raisePriceMarkFlag = "0";//空值按关闭处理
        }
        account = getIntent().getStringExtra("account");
        name = getIntent().getStringExtra("name");
        agentPercent = getIntent().getStringExtra("agentPercent");
        // minRate starts as agentPercent; initView overrides it when upLevel names tier 2 to 5.
        minRate = agentPercent;
        upPercent = getIntent().getStringExtra("upPercent");
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        id = getIntent().getStringExtra("id");
        originalLevel = getIntent().getStringExtra("originalLevel");
        upLevel = getIntent().getStringExtra("upLevel");
        upRule = getIntent().getStringExtra("upRule");
        marketLevel = getIntent().getStringExtra("marketLevel");
        originalpolicy = getIntent().getStringExtra("originalpolicy");
        dlsaFlag = getIntent().getStringExtra("dlsaFlag");
        strRemark = getIntent().getStringExtra("strRemark");

    }

    private void initView() {
        line_1 = findViewById(R.id.line_1);
        line_2 = findViewById(R.id.line_2);
        tv_account = (TextView) findViewById(R.id.tv_account);
        // Space-marker values leave the layout's own text in place.
        if (!account.equals(" "))
            tv_account.setText(account);
        tv_name = (TextView) findViewById(R.id.tv_name);
        if (!name.equals(" "))
            tv_name.setText(name);
        tv_original_policy = (TextView) findViewById(R.id.tv_original_policy);
        if (!" ".equals(originalLevel))
            tv_original_policy.setText(getAgentLevel(originalLevel));
        else {
            // An absent original level is shown as a dash.
            tv_original_policy.setText("—");
        }
        tv_rateadd_statu = (TextView) findViewById(R.id.tv_rateadd_statu);//是否提价

        // Any flag other than "0" or "1" leaves the label at its layout default.
        if ("0".equals(raisePriceMarkFlag)) {
            tv_rateadd_statu.setText("关闭");
        } else if ("1".equals(raisePriceMarkFlag)) {
            tv_rateadd_statu.setText("开启");
        }
        tv_market_policy = (TextView) findViewById(R.id.tv_market_policy);
        // Maps the current tier to the minimum rate used later to prefill the rate field. For
        // example, upLevel "3" gives minRate "0.90".
        if (!" ".equals(upLevel)) {
            tv_market_policy.setText(getAgentLevel(upLevel));
            if ("1".equals(upLevel)) {//A档
                minRate = agentPercent;
            } else if ("2".equals(upLevel)) {//B档
                minRate = "0.85";
            } else if ("3".equals(upLevel)) {//C档
                minRate = "0.90";
            } else if ("4".equals(upLevel)) {//D档
                minRate = "0.95";
            } else if ("5".equals(upLevel)) {//E档
                minRate = "1.00";
            }
        }
        // The listener refers to et_maeket_rate and et_market_Settlement, which are assigned
        // further down. This works because it only runs on a click after initView has finished.
        tv_market_policy.setOnClickListener(new BaseOnClickListener(MarketModifyActivity.this) {
            @Override
            public void OnAnimClick(View view) {
                // Copies listName at click time, so the dialog lists whatever the most recent tier
                // query returned.
                final String[] mString = new String[listName.size()];
                for (int i = 0; i < listName.size(); i++) {
                    mString[i] = (String) listName.get(i);
                }


                final NormalListDialog dialog = new NormalListDialog(MarketModifyActivity.this.context, mString);
                dialog.titleBgColor(Color.parseColor("#3096FF"));
                dialog.title("请选择档位").show();

                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                        LogUtils.loge("====选择mString[position]" + mString[position]);
                        // Sets minRate, upLevel and upRule for the picked name. A name not listed
                        // here leaves all three unchanged, but the label and fields below are
                        // still updated.
                        switch (mString[position]) {
                            case "A档":
                                minRate = agentPercent;
                                upLevel = "1";
                                upRule = "0.51";

                                break;
                            case "B档":
                                minRate = "0.85";
                                upLevel = "2";
                                upRule = "0.505";

                                break;
                            case "C档":
                                minRate = "0.90";
                                upLevel = "3";

                                upRule = "0.505";
                                break;
                            case "D档":
                                minRate = "0.95";
                                upLevel = "4";

                                upRule = "0.505";
                                break;
                            case "E档":
                                upRule = "0.505";
                                minRate = "1.00";
                                upLevel = "5";
                                // Tier E makes the rate field read-only. The notcustom call below
                                // also makes the settlement field read-only.
                                et_maeket_rate.setFocusable(false);
                                et_maeket_rate.setFocusableInTouchMode(false);

                                break;

                        }
                        tv_market_policy.setText(mString[position]);
                        // Shows the tier's default settlement, for example "0.505" for tiers B to
                        // E.
                        et_market_Settlement.setText(upRule);
                        dialog.dismiss();
                        isSelectLevel = true;

                        // Tier A becomes custom (both fields editable and cleared) only when
                        // originalLevel is "1" and either originalpolicy is "机构" or marketLevel is
                        // "E档" or "D档". Otherwise it is treated as a fixed tier with minRate 0.85.
                        if (mString[position].equals("A档")) {
                            if (originalpolicy.equals("机构") && originalLevel.equals("1") || marketLevel.equals("E档") && originalLevel.equals("1") || marketLevel.equals("D档") && originalLevel.equals("1")) {
                                custom(true);
                                et_market_Settlement.setText("");
                                et_maeket_rate.setText("");

                            } else {
                                notcustom();
                                minRate = "0.85";
                                // The rate field shows a whole percentage: "0.85" becomes 85 after
                                // truncation to int.
                                et_maeket_rate.setText("" + (int) (Double.parseDouble(minRate) * 100));
                            }
                        } else {//不可自定义
                            notcustom();
                            // For example, tier C gives minRate "0.90", and the field shows "90".
                            et_maeket_rate.setText("" + (int) (Double.parseDouble(minRate) * 100));
                        }
                    }
                });
            }
        });

        et_maeket_rate = (EditText) findViewById(R.id.et_maeket_rate);
        // While no tier label is shown, the rate field cannot be focused, and tapping it only
        // prompts the user to pick a tier.
        if (TextUtils.isEmpty(tv_market_policy.getText())) {
            et_maeket_rate.setFocusable(false);
            et_maeket_rate.setFocusableInTouchMode(false);
            et_maeket_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelectLevel) {
                        showToast("请选择营销政策的档位", false);

                    }
                }
            });
        } else if ("5".equals(upLevel)) {
            et_maeket_rate.setFocusable(false);
            et_maeket_rate.setFocusableInTouchMode(false);
        }

        // The incoming percentage is formatted by doubleChange, and any "%" is removed so that
        // only the number stays in the field.
        if (!" ".equals(upPercent))
            et_maeket_rate.setText(doubleChange(upPercent).replace("%", ""));

        ll_start_time = (LinearLayout) findViewById(R.id.ll_start_time);
        // The start date cannot be changed here; it only seeds select_start_date for the end-date
        // check and the request.
        ll_start_time.setEnabled(false);
        tv_beginDate = (TextView) findViewById(R.id.begindate);
        if (!beginDate.equals(" ")) {
            tv_beginDate.setText(beginDate);
            select_start_date = beginDate;
        }
        ll_end_time = (LinearLayout) findViewById(R.id.ll_end_time);
        //备注
        et_remark = (EditText) findViewById(R.id.et_remark);
        et_remark.setText(strRemark);
        // Disabling the end row does not stop its click listener from being registered below;
        // which wins depends on how BaseOnClickListener handles disabled views.
        ll_end_time.setEnabled(false);
        tv_endDate = (TextView) findViewById(R.id.enddate);
        if (!endDate.equals(" ")) {
            tv_endDate.setText(endDate);
            select_end_date = endDate;
        }

        ll_end_time.setOnClickListener(new BaseOnClickListener(MarketModifyActivity.this) {
            @Override
            public void OnAnimClick(View view) {
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String str, String day) {

                        // Today's date string is built with a trailing space in its pattern before
                        // it is passed to TimeUtil.compare_date.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ");
                        String currentTime = dateFormat.format(new Date());
                        int result = TimeUtil.compare_date(day, currentTime);
                        // A result of -1 means the picked day is before today; the choice is
                        // rejected and select_end_date is cleared, so submit will ask for an end
                        // date.
                        if (-1 == result) {
                            showToast("结束日期应大于当前的日期", false);
                            tv_endDate.setText("");
                            select_end_date = "";
                            return;
                        }
                        // The picked day is also compared with select_start_date, which only has a
                        // value if a start date came in with the extras.
                        int result1 = TimeUtil.compare_date(day, select_start_date);
                        if (-1 == result1) {
                            showToast("结束日期应大于起始日期", false);
                            tv_endDate.setText("");
                            select_end_date = "";
                            return;
                        }
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date myDate = dateFormat1.parse(day);
                            boolean lastDayOfMonth = TimeUtil.isLastDayOfMonth(myDate);
                            if (lastDayOfMonth) {
                                // The picker's first value is kept for the request, while its
                                // second value (the day) is what the label shows.
                                select_end_date = str;
                                tv_endDate.setText(day);
                            } else {
                                // A day that is not the last day of its month is rejected and
                                // clears the selection. For example, a 30th passes only in a
                                // 30-day month.
                                showToast("结束日期必须为月末", false);
                                tv_endDate.setText("");
                                select_end_date = "";
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    }

                }, true);

            }
        });

        tv_rateadd_statu.setOnClickListener(new BaseOnClickListener(MarketModifyActivity.this) {
            @Override
            public void OnAnimClick(View view) {
                // The dialog's entries map directly to flag values: "开启" gives "1" and "关闭" gives
                // "0".
                final String[] mString = {"开启", "关闭"};

                final NormalListDialog dialog = new NormalListDialog(MarketModifyActivity.this.context, mString);
                dialog.titleBgColor(Color.parseColor("#3096FF"));
                dialog.title("请选择营销政策提价").show();

                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_rateadd_statu.setText(mString[position]);
                        switch (mString[position]) {
                            case "开启"://开启
                                raisePriceMarkFlag = "1";
                                break;
                            case "关闭"://关闭
                                raisePriceMarkFlag = "0";
                                break;
                        }
                        dialog.dismiss();
                    }
                });
            }
        });


        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new BaseOnClickListener(MarketModifyActivity.this) {
            @Override
            public void OnAnimClick(View view) {
                // Both fields are read fresh at submit time, so manual edits win over any values a
                // tier set earlier.
                select_rate = et_maeket_rate.getText().toString().trim();
                market_rate = et_market_Settlement.getText().toString().trim();

                // The settlement check runs first and returns early. The checks after it show only
                // one message and skip the request.
                if (TextUtils.isEmpty(market_rate)) {
                    showToast("请输入营销结算", false);
                    return;
                }

                if (TextUtils.isEmpty(select_rate)) {
                    showToast("请输入营销比例", false);
                } else if ("".equals(tv_market_policy.getText().toString())) {
                    showToast("请选择营销档数", false);

                    return;
                } else if (!"0".equals(select_rate) && !isMatches(select_rate)) {
                    showToast("请输入正整数的分润比例", false);
                } else if (TextUtils.isEmpty(select_end_date)) {
                    showToast("请选择结束时间", false);
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    // Converts the percentage to a two-decimal fraction: "85" becomes 85/100 =
                    // 0.85, which is formatted as "0.85".
                    int i = Integer.parseInt(select_rate);
                    float v = i / 100.0F;//营销比例
                    rate = df.format(v);

                    // addParams collects the request parameters, and sendRequestForCallback sends
                    // them under the tag that onSuccess matches.
                    addParams("superId", "" + SfbApplication.mUser.getId());
                    addParams("id", id);
                    addParams("upPercent", rate);//营销比例
                    addParams("type", "U");
                    addParams("beginDate", select_start_date);
                    addParams("endDate", select_end_date);
                    addParams("agentLevel", originalLevel);//当前档位
                    addParams("upLevel", upLevel);//要修改的档位
                    // upRule is sent only when dlsaFlag is "1", or when originalLevel is "1"
                    // together with the same policy or level condition used for custom tier A. In
                    // every other case the settlement is not included.
                    if ("1".equals(dlsaFlag) || originalpolicy.equals("机构") && originalLevel.equals("1") || marketLevel.equals("E档") && originalLevel.equals("1") || marketLevel.equals("D档") && originalLevel.equals("1")) {
                        upRule = et_market_Settlement.getText().toString().trim();
                        if (TextUtils.isEmpty(upRule)) {
                            showToast("缺少营销结算比例", false);
                            return;
                        }
                        addParams("upRule", upRule);//营销结算比例
                    }
                    strRemark = et_remark.getText().toString().trim();
                    // When the price-raise row is hidden (dlsRaisePriceMarkFlag "0"), an empty
                    // flag is sent instead of the toggle value.
                    if (dlsRaisePriceMarkFlag.equals("0"))
                        addParams("raisePriceMarkFlag", "");
                    else
                        addParams("raisePriceMarkFlag", raisePriceMarkFlag);//1是开启
                    addParams("remarks", strRemark);
                    addParams("version", Contants.APP_VERSION);
                    //请求网络
                    sendRequestForCallback("agentMarketingSetRHandler", R.string.progress_dialog_text_loading);
                }


            }
        });
        //营销结算比例
        et_market_Settlement = (EditText) findViewById(R.id.et_market_Settlement);
        // Shows the incoming settlement unless it is the space marker. A later tier choice
        // overwrites it.
        if (!upRule.equals(" ")) {
            et_market_Settlement.setText(upRule);
        }

        //判断是否为A档
        if (dlsaFlag.equals("1") && originalLevel.equals("1")) {
            custom(false);

        }

        // An existing A tier on an original level of "1" is also locked: the label can't be
        // clicked and its drawables are removed.
        if ("A档".equals(marketLevel) && originalLevel.equals("1")) {
            tv_market_policy.setText("A档");
            tv_market_policy.setClickable(false);
            tv_market_policy.setCompoundDrawables(null, null, null, null);
        }
        // An incoming tier 1 under the custom-A condition opens both fields for editing but keeps
        // the tier picker clickable.
        if ("1".equals(upLevel)&&(originalpolicy.equals("机构") && originalLevel.equals("1") || marketLevel.equals("E档") && originalLevel.equals("1") || marketLevel.equals("D档") && originalLevel.equals("1"))) {
            custom(true);
        }
        ll_tijia = (LinearLayout) findViewById(R.id.ll_tijia);//是否提价  根据参数
        view_tijia = findViewById(R.id.view_tijia);//提价分割线
        // The price-raise row and its divider are shown only when dlsRaisePriceMarkFlag is "1",
        // and hidden when it is "0".
        if ("0".equals(dlsRaisePriceMarkFlag)) {
            ll_tijia.setVisibility(View.GONE);
            view_tijia.setVisibility(View.GONE);
        } else if ("1".equals(dlsRaisePriceMarkFlag)) {
            ll_tijia.setVisibility(View.VISIBLE);
            view_tijia.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Locks both number fields, so their values come only from the chosen tier.
     */
    private void notcustom() {//不可自定义

        et_maeket_rate.setFocusableInTouchMode(false);
        et_maeket_rate.setFocusable(false);
        et_market_Settlement.setFocusableInTouchMode(false);
        et_market_Settlement.setFocusable(false);
    }

    /**
     * Always sets upLevel to "1". With false it also fixes the label to A档 and disables the
     * picker, and in both cases it shows the two divider lines and makes both fields editable.
     */
    private void custom(boolean isselect) {//自定义
        upLevel = "1";
        if (!isselect) {//什么都不选的时候自动选A档并不可点击
            tv_market_policy.setText("A档");
            tv_market_policy.setCompoundDrawables(null, null, null, null);
            tv_market_policy.setClickable(false);
        }
        line_1.setVisibility(View.VISIBLE);
        line_2.setVisibility(View.VISIBLE);
        et_maeket_rate.setFocusableInTouchMode(true);
        et_maeket_rate.setFocusable(true);
        et_market_Settlement.setFocusableInTouchMode(true);
        et_market_Settlement.setFocusable(true);
    }

    @Override
    protected void onResume() {
        // Asking again on each resume keeps listName current; onSuccess clears the old names
        // before adding the new ones.
        super.onResume();
        //调用查询方法  可修改档位
        getCanSelectLevel();

    }

    private void getCanSelectLevel() {
        addParams("superId", "" + SfbApplication.mUser.getId());
        // The tier query is scoped to this record's id and the logged-in user's id.
        addParams("id", id);//营销id

        sendRequestForCallback("queryOptionalMarketingLevelHandler", R.string.progress_dialog_text_loading);
    }
}
