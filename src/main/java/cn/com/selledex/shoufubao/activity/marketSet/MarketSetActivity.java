/*
 * Lets the user set up marketing for one agent: a market level, an integer percentage, a
 * settlement ratio, an optional price-raise switch, a remark and a start/end date range. The
 * screen submits these and hands them back to the screen that opened it. onCreate first copies
 * every Intent extra into fields, where a single space stands for "no value", and then wires the
 * views. onResume asks the server for the levels this agent may pick, and onSuccess stores their
 * names for the level picker. The level picker, custom() and notcustom() together decide which
 * text fields are editable and what default rate and settlement they hold. Date pickers check each
 * date against today, an optional window, a one-year span and a month-end rule, and a successful
 * submit finishes the screen with result code 10.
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
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketSetActivity extends AbstractBaseActivity {
    private String account;
    private String name;
    /**
     * Rate passed in by the caller; it is the starting minRate and stays the minimum for level 1.
     */
    private String agentPercent;
    private String upPercent;
    private String rate;
    /**
     * Raw text of the percentage field at commit time, an integer string such as "85".
     */
    private String select_rate;
    /**
     * Request values come from the picker's first value, while the TextViews show the second; both
     * stay empty or null until a date passes validation.
     */
    private String select_start_date;
    private String select_end_date;
    private String beginDate;
    private String endDate;
    private String id;
    /**
     * Level numbers "1" to "5" match the picker labels A档 to E档, as the level picker's switch
     * assigns them.
     */
    private String originalLevel;
    private String upLevel;
    /**
     * Settlement ratio, mirrored in et_market_Settlement; the level picker resets it to "0.51" for
     * A档 and "0.505" for the other levels.
     */
    private String upRule;
    /**
     * Level label such as "A档"; together with originalLevel and originalpolicy it decides whether
     * the rate and settlement fields unlock.
     */
    private String marketLevel;
    private String originalpolicy;
    /**
     * A value of "1" makes commit always send upRule, and together with originalLevel "1" it
     * unlocks the fields at start.
     */
    private String dlsaFlag;
    /**
     * Inclusive date window in yyyy-MM-dd; when either end is empty, both date pickers skip the
     * window check.
     */
    private String dlsDeginDate;
    private String dlsEndDate;
    /**
     * Caller's switch for the price-raise row: "0" hides the row and makes commit send an empty
     * flag.
     */
    private String dlsRaisePriceMarkFlag;
    /**
     * "0" means off and "1" on; getData replaces this initial value.
     */
    private String raisePriceMarkFlag = "0";
    private TextView tv_account;
    private TextView tv_name;
    private TextView tv_original_policy;
    private TextView tv_market_policy;
    private EditText et_maeket_rate;
    private TextView tv_beginDate;
    private TextView tv_endDate;
    private TextView tv_commit;
    private LinearLayout ll_start_time;
    private LinearLayout ll_end_time;
    private EditText et_market_Settlement;
    private EditText et_remark;
    private LinearLayout ll_tijia;
    private View view_tijia;
    /**
     * Set only after a successful submit; onBackPressed then passes the chosen dates and rate back
     * instead of simply finishing.
     */
    private boolean isSetOK = false;
    private boolean isSelectLevel = false;
    /**
     * Level names from the last queryOptionalMarketingLevelHandler reply; the level picker lists
     * exactly these.
     */
    private ArrayList listName = new ArrayList<String>();
    private View line_1;
    private View line_2;
    private boolean  isAA = false;
    /**
     * Lowest percentage for the chosen level, as a decimal string; the picker shows it times 100
     * as the default rate.
     */
    private String minRate;
    private String market_rate;
    private TextView tv_rateadd_statu;
    private String strRemark;//营销备注

    @Override
    public void onBackPressed() {
        // Both branches finish, but the caller receives result code 10 with dates and rate only
        // after a successful submit.
        if (isSetOK) {
            Intent intent = new Intent();
            intent.putExtra("select_start_date",select_start_date);
            intent.putExtra("select_end_date",select_end_date);
            intent.putExtra("rate",rate);
            setResult(10,intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Replies are told apart by the tag passed to sendRequestForCallback.
        if ("agentMarketingSetRHandler".equals(tag)) {
            try {
                // A code of "0000" counts as success; any other code shows the server's desc text.
                if ("0000".equals(jsonData.getString("code"))) {
                    isSetOK = true;
                    // The callback is registered before the success dialog is shown, so confirming
                    // the dialog returns the full selection: level, rate, dates, flag, settlement
                    // text and remark.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Intent intent = new Intent();
                            intent.putExtra("upLevel",upLevel);
                            intent.putExtra("rate",rate);
                            intent.putExtra("select_start_date",select_start_date);
                            intent.putExtra("select_end_date",select_end_date);
                            intent.putExtra("raisePriceMarkFlag",raisePriceMarkFlag);
                            intent.putExtra("upRule",et_market_Settlement.getText().toString().trim());

                            // An empty remark is returned as a single space, the same "no value"
                            // marker this screen reads from its own Intent.
                            if(TextUtils.isEmpty(strRemark)){
                                intent.putExtra("remark"," ");
                            }else{
                                intent.putExtra("remark",strRemark);
                            }
                            setResult(10,intent);
                            finish();
                        }
                    });
                    showDialogStrMsgAndReQuest("营销设置成功");
                } else {
                    showToast(jsonData.getString("desc"),false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if("queryOptionalMarketingLevelHandler".equals(tag)) {  // 可选择的营销档数
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    JSONArray dataList = resultBean.getJSONArray("dataList");
                    // Cleared first because onResume repeats this query every time the screen
                    // returns; without the clear the names would pile up as duplicates.
                    listName.clear();
                    if(dataList != null){
                        for (int i = 0; i <dataList.length() ; i++) {
                            String name = dataList.getJSONObject(i).getString("name");
                            listName.add(name);
                        }
                    }
                }else {
                    showToast(jsonData.getString("desc"),false);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_set);
        initCustomActionBar(R.layout.include_header, "设置");
        setLeftPreShow(true);
        setIvRightShow(false);

        // getData must run before initView, because initView reads the fields it fills and calls
        // equals on several of them.
        getData();
        initView();


    }

    private void getData() {
         dlsRaisePriceMarkFlag = getIntent().getStringExtra("dlsRaisePriceMarkFlag");
         raisePriceMarkFlag = getIntent().getStringExtra("raisePriceMarkFlag");
         // A single space means no value; it becomes "0", so the switch starts as off.
         if(" ".equals(raisePriceMarkFlag)){
             raisePriceMarkFlag = "0";
         }
         account = getIntent().getStringExtra("account");
         name = getIntent().getStringExtra("name");
         agentPercent = getIntent().getStringExtra("agentPercent");
         // minRate starts at agentPercent and is replaced in initView when upLevel names levels 2
         // to 5.
         minRate = agentPercent;
         upPercent = getIntent().getStringExtra("upPercent");
         beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        id = getIntent().getStringExtra("id");
        originalLevel = getIntent().getStringExtra("originalLevel");
        upLevel = getIntent().getStringExtra("upLevel");
         upRule =  getIntent().getStringExtra("upRule");
         marketLevel = getIntent().getStringExtra("marketLevel");
        originalpolicy = getIntent().getStringExtra("originalpolicy");
        dlsaFlag = getIntent().getStringExtra("dlsaFlag");
        String dlsdeginDate = getIntent().getStringExtra("dlsDeginDate");
        String dlsendDate = getIntent().getStringExtra("dlsEndDate");
        // yyyyMMdd -> yyyy-MM-dd
        if(!TextUtils.isEmpty(dlsdeginDate)) {
            // A non-empty value needs at least eight characters or substring throws; the dashed
            // result is the form later passed to TimeUtil.compare_date next to picker dates.
            dlsDeginDate = dlsdeginDate.substring(0, 4) + "-" + dlsdeginDate.substring(4,6)+"-"+dlsdeginDate.substring(6,8);
        }
        if(!TextUtils.isEmpty(dlsendDate)){
             dlsEndDate = dlsendDate.substring(0,4)+"-"+dlsendDate.substring(4,6)+"-"+dlsendDate.substring(6,8);
        }

    }
    /**
     * Looks up each view, shows the Intent values and attaches the click handlers. Handlers only
     * run after this method returns, so they can use et_maeket_rate and et_market_Settlement even
     * though those are looked up further down.
     */
    private void initView(){
        line_1 = findViewById(R.id.line_1);
        line_2 = findViewById(R.id.line_2);
        // 账号
        tv_account = (TextView) findViewById(R.id.tv_account);
        // A single space from the caller leaves the TextView showing its layout text.
        if(!account.equals(" ")){
            tv_account.setText(account);
        }
        // 昵称
        tv_name = (TextView) findViewById(R.id.tv_name);
        if(!name.equals(" ")){
            tv_name.setText(name);
        }
        // 原档位
        tv_original_policy = (TextView) findViewById(R.id.tv_original_policy);
        // A blank original level shows a dash instead of a level label.
        if(!" ".equals(originalLevel)){
            tv_original_policy.setText(getAgentLevel(originalLevel));
        }else{
            tv_original_policy.setText("—");
        }
        //营销政策提价状态

        tv_rateadd_statu = (TextView) findViewById(R.id.tv_rateadd_statu);
        // Any other value leaves the layout's default text.
        if("0".equals(raisePriceMarkFlag)){
            tv_rateadd_statu.setText("关闭");
        }else if("1".equals(raisePriceMarkFlag)){
            tv_rateadd_statu.setText("开启");
        }
        tv_rateadd_statu.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The chosen label is shown and mapped back to "1" for 开启 or "0" for 关闭.
                final String[] mString = new String[]{"开启","关闭"};
                    final NormalListDialog dialog = new NormalListDialog(MarketSetActivity.this.context, mString);
                    dialog.titleBgColor(Color.parseColor("#3096FF"));
                    dialog.title("请选择营销政策提价").show();
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            LogUtils.loge("====选择mString[position]" + mString[position] );
                            tv_rateadd_statu.setText(mString[position]);
                            switch (mString[position]) {
                                case "开启":
                                    raisePriceMarkFlag = "1";
                                    break;
                                case "关闭":
                                    raisePriceMarkFlag = "0";
                                    break;
                            }
                            dialog.dismiss();
                        }
                    });
            }
        });

        //市场档位
        tv_market_policy = (TextView) findViewById(R.id.tv_market_policy);
        // Level 1 keeps agentPercent as the minimum, levels 2 to 5 use fixed minimums from 0.85 up
        // to 1.00, and any other value keeps agentPercent.
        if (!" ".equals(upLevel)) {
            tv_market_policy.setText(getAgentLevel(upLevel));
            if("1".equals(upLevel)){
                minRate = agentPercent;
            }else if("2".equals(upLevel)){
                minRate = "0.85";
            }else if("3".equals(upLevel)){
                minRate = "0.90";
            }else if("4".equals(upLevel)){
                minRate = "0.95";
            }else if("5".equals(upLevel)){
                minRate = "1.00";
            }
        }


        tv_market_policy.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                    // Opening the picker hides the two lines that custom() shows; the choice made
                    // below decides whether they come back.
                    if(line_1.getVisibility() == View.VISIBLE){
                        line_1.setVisibility(View.GONE);
                    }
                    if(line_2.getVisibility() == View.VISIBLE){
                        line_2.setVisibility(View.GONE);
                    }

                    // Copies the fetched names into an array for the dialog; if the query has not
                    // answered yet, the list is empty and the dialog shows no items.
                    final String[] mString = new String[listName.size()];
                    for (int i = 0; i < listName.size(); i++) {
                        mString[i] = (String) listName.get(i);
                    }
                    final NormalListDialog dialog = new NormalListDialog(MarketSetActivity.this.context, mString);
                    dialog.titleBgColor(Color.parseColor("#3096FF"));
                    dialog.title("请选择档位").show();
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Each label sets the level number and default settlement, and B to E
                            // also set the minimum rate. A档 leaves minRate unchanged until the
                            // branch below replaces it or clears the fields. A name outside these
                            // five changes only the displayed label.
                            switch (mString[position]) {
                                case "A档":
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
                                    // E档 locks the rate field at once; for the other levels the
                                    // branch below locks or unlocks it.
                                    et_maeket_rate.setFocusable(false);
                                    et_maeket_rate.setFocusableInTouchMode(false);
                                    break;
                            }
                            tv_market_policy.setText(mString[position]);// 档进行联动
                            et_market_Settlement.setText(upRule);// 营销结算
                            dialog.dismiss();
                            isSelectLevel = true;
                            if(mString[position].equals("A档")){// 选择了A档并且原档位为A档时，默认为自定义状态，营销比例可以输入

                                // Unlocks when the original level is 1 and either the policy is 机构
                                // or the market level is E档 or D档; both fields are then cleared
                                // for manual entry. The same test gates upRule at commit and
                                // custom(true) at start.
                                if(originalpolicy.equals("机构") && originalLevel.equals("1") ||
                                   (marketLevel.equals("E档") && originalLevel.equals("1")) || (marketLevel.equals("D档") && originalLevel.equals("1"))) {
                                    custom(true);
                                    et_market_Settlement.setText("");
                                    et_maeket_rate.setText("");
                                }else {
                                    // Otherwise A档 is locked at 85 percent, since (int)(0.85 *
                                    // 100) gives 85.
                                    notcustom();
                                    minRate = "0.85";
                                    et_maeket_rate.setText("" + (int) (Double.parseDouble(minRate) * 100));
                                }

                            }else {
                                notcustom();
                                // Shows the level's minimum as an integer percent; for example C档
                                // sets minRate to "0.90" and the field shows 90.
                                et_maeket_rate.setText("" + (int)(Double.parseDouble(minRate) * 100));
                            }

                        }
                    });
            }
        });
        et_maeket_rate = (EditText) findViewById(R.id.et_maeket_rate);
        // While no level is shown, the rate field cannot be typed in.
        if(TextUtils.isEmpty(tv_market_policy.getText())){
            et_maeket_rate.setFocusable(false);
            et_maeket_rate.setFocusableInTouchMode(false);
        }

        if(!" ".equals(upPercent)){
            // Any percent sign in doubleChange's result is stripped so the field holds a bare
            // number.
            et_maeket_rate.setText(doubleChange(upPercent).replace("%",""));
        }



        // 时间选择
         ll_start_time = (LinearLayout) findViewById(R.id.ll_start_time);
        tv_beginDate = (TextView) findViewById(R.id.begindate);
        // Prefilled dates count as already selected, so commit can succeed without reopening the
        // pickers.
        if(!beginDate.equals(" ")){
            tv_beginDate.setText(beginDate);
            select_start_date = beginDate;
        }

        ll_end_time = (LinearLayout) findViewById(R.id.ll_end_time);
        et_remark = (EditText) findViewById(R.id.et_remark);
        tv_endDate = (TextView) findViewById(R.id.enddate);
        if(!endDate.equals(" ")){
            tv_endDate.setText(endDate);
            select_end_date = endDate;
        }


        ll_start_time.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                        String str = format.format(new Date());
                        // Compares the picked date with today's formatted date; a result of -1 is
                        // taken as a day before today and clears the start selection.
                        int com = TimeUtil.compare_date(date1,str); // 今天的日期
                        if(-1 == com){
                            showToast("选择的日期应该大于当前日期",false);
                            tv_beginDate.setText("");
                            select_start_date = "";
                            return;
                        }


                        // With a full window, the start date must fall inside it, both ends
                        // included; a date outside it is refused and the previous selection stays.
                        if(TextUtils.isEmpty(dlsDeginDate) || TextUtils.isEmpty(dlsEndDate)) {

                        }else{
                            int dlsComStart = TimeUtil.compare_date(date1,dlsDeginDate);// 断联开始时间
                            int dlsComEnd = TimeUtil.compare_date(date1,dlsEndDate);// 断联结束时间
                            if((dlsComStart == 1 ||dlsComStart == 0) &&(dlsComEnd == -1 || dlsComEnd == 0) ){//正常则 接下进行
                            }else{

                                MarketSetActivity.this.showToast("选择的日期要在"+dlsDeginDate+"到"+dlsEndDate,false);
                                return;
                            }
                        }

                        // The first picker value is stored for the request and the second is
                        // displayed.
                        select_start_date = date;
                        tv_beginDate.setText(date1);
                    }
                }, true);
            }
        });

        ll_end_time.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        // With no window, only the span from start to end is limited to one year.
                        // If the start field is empty, parsing fails and c1 keeps the current
                        // time, so the check runs against today.
                        if(TextUtils.isEmpty(dlsDeginDate) || TextUtils.isEmpty(dlsEndDate)) {
                            Calendar c1 = null;
                            Calendar c2 = null;
                            // 截取出开始时间进行时间进行比较
                            try {
                                //起始时间
                                c1 = Calendar.getInstance();

                                //结束时间
                                c2 = Calendar.getInstance();
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                                Date date3 =  sdf2.parse(date1);
                                c2.setTime(date3);

                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String s = tv_beginDate.getText().toString().trim();
                                Date date2 =  sdf.parse(s);
                                c1.setTime(date2);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            int y1 = c1.get(Calendar.YEAR);
                            int m1 = c1.get(Calendar.MONTH);
                            int d1 = c1.get(Calendar.DAY_OF_MONTH);

                            int y2 = c2.get(Calendar.YEAR);
                            int m2 = c2.get(Calendar.MONTH);
                            int d2 = c2.get(Calendar.DAY_OF_MONTH);

                            // The end date may lie at most one year after the start date.
                            Calendar limit = (Calendar) c1.clone();
                            limit.add(Calendar.YEAR, 1);
                            // For example, a start on the 15th of a month allows an end up to the
                            // 15th of the same month a year later; one day more is refused.
                            if(c2.after(limit)){
                                showToast("选择的日期要在1年之内",false);
                                return;
                            }
                        }else {
                            // When a window exists, the end date must lie inside it, ends
                            // included, and this check replaces the one-year limit.
                            int dlsComStart = TimeUtil.compare_date(date1, dlsDeginDate);// 断联开始时间
                            int dlsComEnd = TimeUtil.compare_date(date1, dlsEndDate);// 断联结束时间
                            if ((dlsComEnd == -1 || dlsComEnd == 0) && (dlsComStart == 1 || dlsComStart == 0)) {//正常则 接下进行


                            } else {
                                MarketSetActivity.this.showToast("选择的日期要在" + dlsDeginDate + "到" + dlsEndDate, false);
                                return;
                            }
                        }
                            // After either branch the end date is compared with select_start_date,
                            // and an end before the start clears the end selection.
                            int com = TimeUtil.compare_date(date1,select_start_date);
                            if(-1 == com){
                                showToast("结束日期应大于起始日期",false);
                                tv_endDate.setText("");
                                select_end_date = "";
                            }else{
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                                Date myDate = null;
                                try {
                                    myDate = format.parse(date1);
                                    // Only the last day of a month is accepted, for example the
                                    // 30th of a 30-day month but not the 29th.
                                    boolean result =  TimeUtil.isLastDayOfMonth(myDate);
                                    if(result){
                                        select_end_date = date;
                                        tv_endDate.setText(date1);
                                    }else{
                                        showToast("结束日期必须为月末",false);
                                        tv_endDate.setText("");
                                        select_end_date = "";
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                    }
                }, true);

            }
        });
        tv_commit  = (TextView) findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The checks run in order and the first failure shows its message and stops:
                // settlement, rate, level, rate format, start date, then end date.
                select_rate = et_maeket_rate.getText().toString().trim();
                market_rate = et_market_Settlement.getText().toString().trim();
                if(TextUtils.isEmpty(market_rate)){
                    showToast("请输入营销结算",false);
                }else if(TextUtils.isEmpty(select_rate)){
                    showToast("请输入营销比例",false);
                } else if("".equals(tv_market_policy.getText().toString())){
                    showToast("请选择营销档数",false);
                }else if(!"0".equals(select_rate) && !isMatches(select_rate)){
                    showToast("请输入正整数的分润比例",false);
                } else if(TextUtils.isEmpty(select_start_date)){
                    showToast("请选择起始时间",false);
                }else if(TextUtils.isEmpty(select_end_date)){
                    showToast("请选择结束时间",false);
                }else{
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Turns the integer percent into a two-decimal ratio: "85" gives 85/100f,
                    // which is formatted as "0.85".
                    rate = df.format(Integer.parseInt(select_rate)/100f);



                    addParams("superId",""+ SfbApplication.mUser.getId());
                    addParams("id",id);
                    addParams("type","O");
                    addParams("beginDate",select_start_date);
                    addParams("endDate",select_end_date);
                    addParams("agentLevel",originalLevel); // 必传 原档位
                    addParams("upLevel",upLevel);
                    addParams("upPercent",rate);
                    if("1".equals(upLevel) && "1.00".equals(rate)){
                        isAA = true;
                    }
                    // upRule is sent when dlsaFlag is "1" or the level picker's unlock test holds;
                    // in that case an empty settlement field stops the submit.
                    if("1".equals(dlsaFlag)||originalpolicy.equals("机构") && originalLevel.equals("1") ||
                       (marketLevel.equals("E档") && originalLevel.equals("1")) || (marketLevel.equals("D档") && originalLevel.equals("1"))){// A档 必须传
                        upRule = et_market_Settlement.getText().toString().trim();
                        if(TextUtils.isEmpty(upRule)){
                            MarketSetActivity.this.showToast("缺少营销结算比例",false);
                            return;
                        }
                        addParams("upRule",upRule);
                    }
                    addParams("version", Contants.APP_VERSION);

                    if(dlsRaisePriceMarkFlag.equals("0")){//等于0 时传空
                        addParams("raisePriceMarkFlag","");
                    }else{
                        addParams("raisePriceMarkFlag",raisePriceMarkFlag);
                    }

                    // Kept in strRemark so the success callback can return the remark to the
                    // caller.
                    strRemark = et_remark.getText().toString().trim();
                    addParams("remarks",strRemark);

                    // The reply arrives in onSuccess under this same tag.
                    sendRequestForCallback("agentMarketingSetRHandler",R.string.progress_dialog_text_loading);
                }

            }
        });
        et_market_Settlement = (EditText) findViewById(R.id.et_market_Settlement);
        // A single space from the caller leaves the settlement field showing its layout text.
        if(!upRule.equals(" ")){
            et_market_Settlement.setText(upRule);
        }

        // An A档 market level over original level 1 is fixed at level 1, settlement 0.51 and rate
        // 85, and the picker's arrow is removed.
        if("A档".equals(marketLevel) && originalLevel.equals("1")){
            upLevel = "1";
            et_market_Settlement.setText("0.51");
            tv_market_policy.setText("A档");
            et_maeket_rate.setText("85");
            //如果是A档，不能在进行修改
            tv_market_policy.setClickable(false);
            tv_market_policy.setCompoundDrawables(null, null, null, null);


        }

        if(dlsaFlag.equals("1") && originalLevel.equals("1")) {//断联 且为A档 则营销结算要为编辑状态
            // custom(false) also fixes the label at A档 and disables the picker while unlocking
            // both fields.
            custom(false);
        }

        // This runs after the presets above, so it only makes the fields editable; the texts
        // already set stay in place.
        if("1".equals(upLevel) && (originalpolicy.equals("机构") && originalLevel.equals("1") ||
                (marketLevel.equals("E档") && originalLevel.equals("1")) || (marketLevel.equals("D档") && originalLevel.equals("1")))) {
            custom(true);
        }
        ll_tijia = (LinearLayout) findViewById(R.id.ll_tijia);// 是否提价
        view_tijia = findViewById(R.id.view_tijia);
        // Any value other than "0" or "1" leaves the layout's default visibility.
        if("0".equals(dlsRaisePriceMarkFlag)){// 等于0 则隐藏该布局
            ll_tijia.setVisibility(View.GONE);
            view_tijia.setVisibility(View.GONE);
        }else if("1".equals(dlsRaisePriceMarkFlag)){
            ll_tijia.setVisibility(View.VISIBLE);// 是否提价
            view_tijia.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Locks the rate and settlement fields against typing; used whenever a picked level fixes
     * their values.
     */
    private void notcustom() {// 锁定
        et_maeket_rate.setFocusableInTouchMode(false);
        et_maeket_rate.setFocusable(false);
        et_market_Settlement.setFocusableInTouchMode(false);
        et_market_Settlement.setFocusable(false);
    }

    /**
     * Unlocks both fields, shows the two lines and always forces upLevel to "1"; with false it
     * also fixes the label at A档 and removes the picker's drawables and click.
     */
    private void custom(boolean isselect) {// 解锁 true 为正常解锁  false 为断联单独解锁

        upLevel = "1" ;// 默认选中A档
        if(!isselect) {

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
        super.onResume();
        // Repeating the query on every resume keeps listName current after returning from other
        // screens.
        getCanSelectLevel();
    }
    /**
     * The reply is handled by the queryOptionalMarketingLevelHandler branch of onSuccess.
     */
    private void getCanSelectLevel(){
        addParams("superId", ""+SfbApplication.mUser.getId());
        addParams("id", id);
        sendRequestForCallback("queryOptionalMarketingLevelHandler",R.string.progress_dialog_text_loading);

    }
}
