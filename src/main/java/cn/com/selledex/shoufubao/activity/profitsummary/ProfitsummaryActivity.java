/*
 * Shows an agent's profit totals for one month and links each total to a daily breakdown. initview
 * sets the month to the current one as "yyyy-MM" for display and "yyyyMM" for dateStr, and it adds
 * a month picker that changes dateStr and reloads. Each onResume calls getData, which posts
 * agentNo and dateStr under "queryAgentMonthProfitHandler"; onSuccess writes the six totals from
 * the reply. A tap on a row opens ProfitSummaryDetailActivity with that same dateStr and a status
 * from "1" to "6".
 */
package cn.com.selledex.shoufubao.activity.profitsummary;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import java.util.Date;

import org.json.JSONObject;

public class ProfitsummaryActivity extends AbstractBaseActivity {


    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_fenrun)
    TextView tv_fenrun;
    @BindView(R.id.tv_jihuo)
    TextView tv_jihuo;
    @BindView(R.id.tv_dabiao)
    TextView tv_dabiao;
    @BindView(R.id.tv_tijia)
    TextView tv_tijia;
    @BindView(R.id.tv_zdbcsy)
    TextView tv_zdbcsy;
    @BindView(R.id.rl_totalfenrun_derail)
    RelativeLayout rl_totalfenrun_derail;
    @BindView(R.id.rl_fenrun_derail)
    RelativeLayout rl_fenrun_derail;
    @BindView(R.id.rl_jihuo_derail)
    RelativeLayout rl_jihuo_derail;
    @BindView(R.id.rl_dabiao_derail)
    RelativeLayout rl_dabiao_derail;
    @BindView(R.id.rl_tijia_detail)
    RelativeLayout rl_tijia_detail;
    @BindView(R.id.rl_zdbcsy_detail)
    RelativeLayout rl_zdbcsy_detail;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rl_tijia)
    RelativeLayout rl_tijia;
    /**
     * Month in "yyyyMM" form. It is shared by getData and by the Intent that onClick builds, so
     * the detail screen queries the month that was picked.
     */
    private String dateStr;

    /**
     * Only runs when isok accepts the reply. Each total falls back to "-" when its key is missing,
     * and if "resultBean" is missing the exception is caught and the totals keep their earlier
     * text.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryAgentMonthProfitHandler".equals(tag)) {
            if (isok(jsonData)) {
                try {
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    tv_total.setText(resultBean.has("monthProfit") ? resultBean.getString("monthProfit") : "-");
                    tv_fenrun.setText(resultBean.has("monthFrProfit") ? resultBean.getString("monthFrProfit") : "-");
                    tv_jihuo.setText(resultBean.has("monthJhProfit") ? resultBean.getString("monthJhProfit") : "-");
                    tv_dabiao.setText(resultBean.has("monthDbProfit") ? resultBean.getString("monthDbProfit") : "-");
                    tv_tijia.setText(resultBean.has("monthTjProfit") ? resultBean.getString("monthTjProfit") : "-");
                    tv_zdbcsy.setText(resultBean.has("monthBCProfit") ? resultBean.getString("monthBCProfit") : "-");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_profitsummary);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "收益汇总");
        setLeftPreShow(true);
        setIvRightShow(false);
        initview();
        // Agents whose activity type is "0" do not see the markup-share row at all.
        if("0".equals(SfbApplication.mUser.getActivityType())){
            rl_tijia.setVisibility(View.GONE);
        }
    }

    private void initview() {
        // The code reads characters 0–3 as the year and 5–6 as the month. It therefore needs a
        // string shaped "yyyy-MM…", which becomes "yyyy-MM" on screen and "yyyyMM" in dateStr. If
        // the string is empty, dateStr stays null.
        String currentdate = TimeUtil.getMonthAgo(new Date(),0);
        if(!TextUtils.isEmpty(currentdate)){
            String month = currentdate.substring(5,7);
            String year = currentdate.substring(0,4);
            tv_date.setText(year+"-"+month);
            dateStr = year+month;
        }

        Drawable drawable1 = getResources().getDrawable(R.drawable.white_down_arrow);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its natural size first.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_date.setCompoundDrawables(null, null, drawable1, null);
        tv_date.setCompoundDrawablePadding(10);
        tv_date.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The picker hands back dateStr2 starting with "yyyyMM". Its first six characters
                // become the new month, and they are split at 4 to give the "yyyy-MM" label.
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String dateStr2, String dateStr) {
                        ProfitsummaryActivity.this.dateStr = dateStr2.substring(0,6);
                        tv_date.setText(dateStr2.substring(0,4)+"-"+dateStr2.substring(4,6));
                        if(!TextUtils.isEmpty(ProfitsummaryActivity.this.dateStr)){
                            getData();
                        }
                    }
                },false);
            }
        });


    }

    /**
     * Reloads the totals each time the screen comes back to the front, for example after returning
     * from the detail screen. It also attaches the row click listeners again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
        setOnclick();
    }

    private void setOnclick() {
        rl_totalfenrun_derail.setOnClickListener(this);
        rl_fenrun_derail.setOnClickListener(this);
        rl_jihuo_derail.setOnClickListener(this);
        rl_dabiao_derail.setOnClickListener(this);
        rl_tijia_detail.setOnClickListener(this);
        rl_zdbcsy_detail.setOnClickListener(this);
    }

    /**
     * All six rows share this handler. The status values "1" to "6" must match the order
     * ProfitSummaryDetailActivity uses to map them to profitType "01" to "06" and to titles. A
     * view not in the list opens the detail screen with no status.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        intent.setClass(this, ProfitSummaryDetailActivity.class);
        intent.putExtra("dateStr",dateStr);
        if (v.getId() == R.id.rl_totalfenrun_derail) {
            intent.putExtra("status","1");

        }else if (v.getId() == R.id.rl_fenrun_derail) {
            intent.putExtra("status","2");

        }else if (v.getId() == R.id.rl_jihuo_derail) {
            intent.putExtra("status","3");

        }else if (v.getId() == R.id.rl_dabiao_derail) {
            intent.putExtra("status","4");

        }else if (v.getId() == R.id.rl_tijia_detail) {
            intent.putExtra("status","5");

        }else if (v.getId() == R.id.rl_zdbcsy_detail) {
            intent.putExtra("status","6");

        }


        startActivity(intent);
    }


    /**
     * Sends the month held in dateStr; the reply comes back through onSuccess with the same tag.
     */
    private void getData() {
        addParams("agentNo", SfbApplication.mUser.getAccountNo());
        addParams("dateStr", dateStr);
        sendRequestForCallback("queryAgentMonthProfitHandler", R.string.progress_dialog_text_loading);

    }
}
