/*
 * Shows a paged list of per-account marketing subsidy rows for a date range and lets the user pick
 * rows with an unpaid amount to pay out. Every reload goes through initData, which queues
 * parameters and sends "queryMarketingProfitNewHandler"; onSuccess parses the reply into the
 * shared `list` and the adapter, with the `pageNum` field deciding whether rows replace or extend
 * what is shown. Tapping a row toggles it and keeps three parallel string lists in step. The
 * submit button sums the chosen amounts and sends "marketingProfitOperHandler", whose success
 * opens MarketGrantActivity with request code 10. A new end date, a search change, result code 11
 * and each onResume reload page 1.
 */
package cn.com.selledex.shoufubao.activity.marketSet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentMarkeSubsidytListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 营销发放
 */
public class MarketSubsidyActivity extends AbstractBaseActivity {
    private RecyclerView rv;
    private TextView tvEmpty;
    private MarketSubsidyListAdapter adapter;
    /**
     * Page last requested, starting at 1. onSuccess reads this field, not initData's parameter, to
     * choose replace or append, and steps it back after a failed later page so the next load-more
     * asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Rows per page; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 5;
    /**
     * Year followed by a two-digit month, built by the month picker in initTitleAndRightTv and
     * sent as-is in each query.
     */
    private String marketingMonth;
    private String outType = "0";
    /**
     * Rows loaded so far; item clicks index into it by adapter position, so it must hold the same
     * rows in the same order as the adapter.
     */
    private List<AgentMarkeSubsidytListEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Sum of the selected unpaid amounts, computed on submit and later passed to
     * MarketGrantActivity as "selectmoney".
     */
    private BigDecimal bigDecimal;
    private int selectNum = 0;
    /**
     * select_money holds each picked row's diffAmount, select_user holds "accountNo,name,¥amount"
     * and select_id holds "agentId-amount_"; entries are removed by equal string, so add and
     * remove must build identical text.
     */
    private ArrayList<String> select_money = new ArrayList<>();
    private ArrayList<String> select_user = new ArrayList<>();
    private ArrayList<String> select_id = new ArrayList<>();
    private Button btn_commit;
    private EditText et_search;
    private String nameOrNo;
    /**
     * Range sent as startDate and endDate; getDate fills these with '-' removed, the pickers with
     * the picker's display string.
     */
    private String str_start;
    private String str_end;
    private RelativeLayout rl_date_start;
    private RelativeLayout rl_date_end;
    private TextView tv_start;
    private TextView tv_end;
    /**
     * Yesterday, from TimeUtil.getOldDate(-1); both date pickers use it as the latest selectable
     * day.
     */
    private String beforeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_subsidy);
        initCustomActionBar(R.layout.include_header, "营销活动发放");
        setIvRightShow(false);
        initview();
        setLeftPreShow(true);
        // Runs after initview because it writes into tv_start and tv_end, which initview looks up.
        getDate();
        //前一天时间
        beforeTime = TimeUtil.getOldDate(-1);
        // These listeners are attached after initview so the date layouts have already been found.
        rl_date_start.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                showDatePickerAndDate(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String dateTime) {
                        // A compare_date result of -1 is treated as the picked day lying after
                        // yesterday, and the pick is rejected without changing anything.
                        int result = TimeUtil.compare_date(beforeTime, dateTime);
                        if (-1 == result) {
                            showToast("日期超出范围", false);
                            return;
                        }
                        // Picking a start only stores it and resets the end label; the list is not
                        // reloaded until an end date is chosen.
                        startDateStr_ = dateTime;
                        tv_start.setText(date);
                        str_start = date;
                        tv_end.setText("请选择结束日期");
                    }
                }, true, beforeTime);
            }
        });
        rl_date_end.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                showDatePickerAndDate(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String dateTime) {
                        int result = TimeUtil.compare_date(beforeTime, dateTime);
                        if (-1 == result) {
                            showToast("日期超出范围", false);
                            return;
                        }

                        // Rejects an end before the stored start; startDateStr_ is null until the
                        // start picker has succeeded once.
                        int compare_date = TimeUtil.compare_date(dateTime, startDateStr_);
                        if (-1 == compare_date) {
                            showToast("结束日期必须大于等于起始日期", false);
                            return;
                        }
                        tv_end.setText(date);
                        str_end = date;
                        // A valid end empties the rows, goes back to page 1 and requests with the
                        // new range.
                        list.clear();
                        pageNum = 1;
                        adapter.notifyDataSetChanged();
                        initData(pageNum);
                    }
                }, true, beforeTime);
            }
        });
    }

    /**
     * The start picker's second callback value, kept only for the end picker's ordering check; it
     * is in the picker's dateTime form, not the display form stored in str_start.
     */
    private String startDateStr_;

    /**
     * Sets the default range from today's day of month, read from character 8 onward of
     * TimeUtil.getMonthAgo(new Date(), 0). On the 1st the range is all of the previous month; on
     * the 2nd it is only the first of this month; on any later day it runs from the first of this
     * month to yesterday, so on the 15th start is the 1st and end the 14th.
     */
    private void getDate() {
        String currentdate = TimeUtil.getMonthAgo(new Date(), 0);
        // If TimeUtil returns an empty string, the fields stay null and the labels keep their
        // layout text.
        if (!TextUtils.isEmpty(currentdate)) {
            String day = currentdate.substring(8, currentdate.length());
            if ("01".equals(day)) {
                String beforeMonthFirstDay = TimeUtil.getBeforeMonthFirstDay();
                String beforeMonthLastDay = TimeUtil.getBeforeMonthLastDay();
                // Dashes are stripped so these dates go out as digits only.
                str_start = beforeMonthFirstDay.replace("-", "");
                str_end = beforeMonthLastDay.replace("-", "");
            } else if ("02".equals(day)) {
                String currentMonthFirstDay = TimeUtil.getCurrentMonthFirstDay();
                str_start = currentMonthFirstDay.replace("-", "");
                str_end = str_start;
            } else {
                String currentMonthFirstDay = TimeUtil.getCurrentMonthFirstDay();
                str_start = currentMonthFirstDay.replace("-", "");
                String beforday = TimeUtil.getOldDate(-1);
                str_end = beforday.replace("-", "");
            }
            tv_start.setText(str_start);
            tv_end.setText(str_end);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面不可见时清空数据；
        cleanData();
    }

    /**
     * Unchecks every loaded row and empties the three selection lists, so a return to the screen
     * starts with nothing picked.
     */
    private void cleanData() {
        for (int i = 0; i < list.size(); i++) {
            AgentMarkeSubsidytListEntity.ResultBeanBean.DataListBean bean = list.get(i);
            bean.setIscheck(false);
        }
        adapter.notifyDataSetChanged();
        select_user.clear();
        select_id.clear();
        select_money.clear();
    }

    /**
     * Finds views, builds the adapter and wires its load-more, item-click and footer handlers,
     * plus the submit button and the search box.
     */
    private void initview() {
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new MarketSubsidyListAdapter();
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more advances the page first; onSuccess undoes the step if that page fails.
                pageNum++;
                initData(pageNum);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AgentMarkeSubsidytListEntity.ResultBeanBean.DataListBean bean = list.get(position);
                // Only the exact text "0.00" counts as nothing left to pay; the check compares
                // strings, not numbers.
                if ("0.00".equals(bean.getDiffAmount())) {
                    showToast("请选择未发放金额大于0的账户", false);
                    return;
                } else {
                    String name = bean.getRealName();
                    if (!TextUtils.isEmpty(name)) {
                        // Names over ten characters become their first ten plus "......", the same
                        // cut the adapter shows, and this same text is built on both add and
                        // remove so select_user finds the entry.
                        if (name.length() > 10) {
                            name = name.substring(0, 10) + "......";
                        }
                    }
                    if (bean.Ischeck()) {
                        // ArrayList.remove(Object) drops the first equal string, so if two picked
                        // rows both hold "2.00", unpicking one still leaves one "2.00" for the
                        // other.
                        select_money.remove(bean.getDiffAmount());
                        select_user.remove(bean.getAccountNo() + "," + name + ",¥" + bean.getDiffAmount());
                        selectNum--;
                        bean.setIscheck(false);
                        select_id.remove(bean.getAgentId() + "-" + bean.getDiffAmount() + "_");
                    } else {
                        select_money.add(bean.getDiffAmount());
                        select_user.add(bean.getAccountNo() + "," + name + ",¥" + bean.getDiffAmount());
                        selectNum++;
                        bean.setIscheck(true);
                        select_id.add(bean.getAgentId() + "-" + bean.getDiffAmount() + "_");
                    }
                    // Redraws the rows so the check icon follows the flag just changed.
                    adapter.notifyDataSetChanged();
                }

            }
        });
        rv.setAdapter(adapter);
        // Custom load-more footer; the three ids must exist in activity_load_end1 for the loading,
        // failed and ended states.
        LoadMoreView loadMoreView = new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.activity_load_end1;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view1;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view1;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.ll_load_end1;
            }
        };
        adapter.setLoadMoreView(loadMoreView);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // At least one picked row is required before anything is sent.
                if (select_id.size() < 1) {
                    showToast("请选择发放的账户", false);
                    return;
                }
                // The total is rebuilt from zero with BigDecimal so decimal amounts add exactly,
                // e.g. "1.20" and "3.50" give 4.70; an entry that is not a valid decimal makes the
                // BigDecimal constructor throw NumberFormatException.
                bigDecimal = new BigDecimal("0");
                for (int i = 0; i < select_money.size(); i++) {
                    BigDecimal b1 = new BigDecimal(select_money.get(i));
                    bigDecimal = bigDecimal.add(b1);
                }
                // Only the user id and the total go in this request; the picked ids are passed on
                // to MarketGrantActivity after success.
                addParams("id", SfbApplication.mUser.getId() + "");
                addParams("sumAmount", String.valueOf(bigDecimal) + "");
                sendRequestForCallback("marketingProfitOperHandler", R.string.progress_dialog_text_loading);
            }
        });
        et_search = (EditText) findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Every text change, including each typed character, discards the rows and
                // requests page 1 filtered by the new text.
                nameOrNo = charSequence.toString();
                list.clear();
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
                pageNum = 1;
                initData(pageNum);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // These lookups must stay in initview because getDate and the listeners in onCreate use
        // them right after it returns.
        rl_date_start = (RelativeLayout) findViewById(R.id.rl_date_start);
        rl_date_end = (RelativeLayout) findViewById(R.id.rl_date_end);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
    }

    /**
     * 初始化title和右边月份选择
     */
    private void initTitleAndRightTv() {
        // The same arrow drawable is bounded and placed on both the title and the month label.
        Drawable drawable = getResources().getDrawable(R.drawable.white_down_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(null, null, drawable, null);
        tv_title.setCompoundDrawablePadding(10);
        tv_title.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                final String[] mString = {"未发放", "已发放"};
                final NormalListDialog dialog = new NormalListDialog(context, mString);
                dialog.titleBgColor(Color.parseColor("#3096FF"));
                dialog.title("请选择")
                        .show();

                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // "未发放" shows the submit button with outType "0", "已发放" hides it with
                        // outType "1"; the list is emptied and the page reset, but no request is
                        // sent here.
                        if (position == 0) {
                            selectNum = 0;
                            outType = "0";
                            btn_commit.setVisibility(View.VISIBLE);
                        } else if (position == 1) {
                            outType = "1";
                            btn_commit.setVisibility(View.GONE);
                        }
                        tv_title.setText(mString[position]);
                        dialog.dismiss();
                        list.clear();
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                        pageNum = 1;
                    }
                });
            }
        });
        // Takes the date one month before today; characters 0–4 are read as the year and 5–7 as
        // the month, so marketingMonth becomes six digits, year then month.
        String beforeYearDay = TimeUtil.getMonthAgo(new Date(), -1);

        if (!TextUtils.isEmpty(beforeYearDay)) {
            String beforeMonth = beforeYearDay.substring(5, 7);
            tv_right.setText(beforeYearDay.substring(0, 4) + "年" + beforeMonth + "月");
            marketingMonth = beforeYearDay.substring(0, 4) + beforeMonth;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv_right.setCompoundDrawables(null, null, drawable, null);
        tv_right.setCompoundDrawablePadding(10);
        tv_right.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String date, String datetime) {
                        // The pattern ends in a space, so this local beforeTime is today's date
                        // plus a space, and it hides the yesterday field inside this callback.
                        SimpleDateFormat formatter = new SimpleDateFormat(
                                "yyyy-MM-dd ");
                        String beforeTime = formatter.format(new Date());
                        if (!TextUtils.isEmpty(date)) {
                            // Results of 1 and 0 are treated as a month later than or equal to the
                            // current one and rejected; anything else clears the selection and
                            // stores the picked month.
                            int result = TimeUtil.compare_date(datetime, beforeTime);
                            if (1 == result) {
                                showToast("选择的日期大于当前日期", false);
                                return;
                            } else if (result == 0) {
                                showToast("不能查询当前月的数据", false);
                                return;
                            } else {
                                selectNum = 0;
                                select_id.clear();
                                // The picker's date is read as year at 0–4 and month at 4–6, with
                                // no separator between them.
                                String date2 = date.substring(0, 4) + "年" + date.substring(4, 6) + "月";
                                list.clear();
                                adapter.setNewData(list);
                                adapter.notifyDataSetChanged();
                                tv_right.setText(date2);
                                pageNum = 1;
                                marketingMonth = date.substring(0, 4) + date.substring(4, 6);
                            }
                        }
                    }
                }, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, including after MarketGrantActivity closes.
        // It reloads from page 1, which replaces the list instead of appending to it.
        pageNum = 1;
        initData(pageNum);
    }

    /**
     * The parameter hides the pageNum field; only the request uses it, while onSuccess reads the
     * field, so each caller sets the field to the same value first.
     */
    private void initData(int pageNum) {
        addParams("id", SfbApplication.mUser.getId() + "");
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("marketingMonth", marketingMonth);
        addParams("outType", "");
        addParams("nameOrNo", nameOrNo);
        addParams("startDate", str_start);
        addParams("endDate", str_end);
        // The reply arrives in onSuccess under this same tag.
        sendRequestForCallback("queryMarketingProfitNewHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Code "0000" with a resultBean is success; anything else rolls back a later page or shows
        // the empty view on page 1.
        if (tag.equals("queryMarketingProfitNewHandler")) {
            Gson gson = new Gson();
            AgentMarkeSubsidytListEntity agentMarkeSubsidytListEntity = gson.fromJson(jsonData.toString(), AgentMarkeSubsidytListEntity.class);
            //返回结果
            String code = agentMarkeSubsidytListEntity.getCode();
            if (code.equals("0000")) {
                AgentMarkeSubsidytListEntity.ResultBeanBean resultBean = agentMarkeSubsidytListEntity.getResultBean();
                if (resultBean != null) {
                    List<AgentMarkeSubsidytListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // Page 1 replaces whatever `list` already held.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    // A null dataList is handled like an empty one: the empty view on page 1, end
                    // of loading on later pages.
                    if (dataList != null) {
                        list.addAll(dataList);
                    } else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE); //提示空的控件
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                    if (dataList != null) {
                        int size = dataList.size();
                        if (size == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE); //提示空的控件
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // Fewer rows than pageSize marks the last page: page 1 calls
                            // loadMoreEnd(true), which hides the end footer, while later pages
                            // call loadMoreEnd(false), which shows it. With pageSize 5, three rows
                            // on page 2 end loading; five rows mean more may follow.
                            if (size < pageSize) {
                                //第一页如果不够一页就不显示没有更多数据布局
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreComplete();
                                }
                            }

                        }
                    }

                } else {
                    // A failed later page steps pageNum back so the next load-more retries it, and
                    // shows the failed footer.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    } else {
                        rv.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                    }
                }
            } else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                } else {
                    rv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    // On a first-page error the server's desc text replaces "暂无数据".
                    tvEmpty.setText(agentMarkeSubsidytListEntity.getDesc());
                }
            }

        } else if ("marketingProfitOperHandler".equals(tag)) {
            try {
                // On "0000" the ids, each already ending in "_", are joined with no separator, so
                // "12-3.50_" and "15-1.20_" give "12-3.50_15-1.20_".
                if ("0000".equals(jsonData.getString("code"))) {
                    StringBuffer sb_id = new StringBuffer();
                    for (int i = 0; i < select_id.size(); i++) {
                        sb_id.append(select_id.get(i));
                    }
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    Intent intent = new Intent();
                    // Missing keys become empty strings instead of throwing.
                    intent.putExtra("withdrawBalance", resultBean.has("withdrawBalance") ? resultBean.getString("withdrawBalance") : "");
                    intent.putExtra("realPhoneNo", resultBean.has("realPhoneNo") ? resultBean.getString("realPhoneNo") : "");
                    intent.putExtra("selectmoney", bigDecimal + "");
                    intent.putExtra("select_id", sb_id.toString());
                    intent.putExtra("startDate", str_start);
                    intent.putExtra("endDate", str_end);
                    intent.putStringArrayListExtra("select_user", select_user);
                    intent.setClass(MarketSubsidyActivity.this, MarketGrantActivity.class);
                    // Request code 10 is matched in onActivityResult.
                    startActivityForResult(intent, 10);

                } else {
                    // Any other code unchecks all rows, empties the selections and shows the
                    // server's desc.
                    for (int i = 0; i < list.size(); i++) {
                        AgentMarkeSubsidytListEntity.ResultBeanBean.DataListBean bean = list.get(i);
                        bean.setIscheck(false);
                    }
                    adapter.notifyDataSetChanged();
                    select_id.clear();
                    select_user.clear();
                    select_money.clear();
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                // A missing code, desc or resultBean ends in a logged JSONException with no change
                // on screen.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 from MarketGrantActivity empties the rows and requests page 1 again.
        if (requestCode == 10) {
            if (resultCode == 11) {
                list.clear();
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
                pageNum = 1;
                initData(1);
            }
        }
    }

    /**
     * Binds one row layout per entry; it starts with no data and is filled by setNewData and
     * addData in onSuccess.
     */
    class MarketSubsidyListAdapter extends BaseQuickAdapter<AgentMarkeSubsidytListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public MarketSubsidyListAdapter() {
            super(R.layout.item_maeket_subsidy_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // After the base binding, view reuse is turned off for each bound row, so each row
            // keeps its own holder.
            super.onBindViewHolder(holder, position);
            //位置固定
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentMarkeSubsidytListEntity.ResultBeanBean.DataListBean item) {
            // Fills each text field straight from the entry's strings and picks the selected or
            // unselected icon from the entry's check flag, which the item click and cleanData
            // change.
            String acountNo = item.getAccountNo();
            String name = item.getRealName();
            helper.setText(R.id.tv_account, acountNo);
            // Same ten-character cut as the item click, so the label matches the text kept in
            // select_user.
            if (name.length() > 10) {
                helper.setText(R.id.tv_name, name.substring(0, 10) + "......");
            } else {
                helper.setText(R.id.tv_name, name);
            }
            helper.setText(R.id.tv_deal_money, item.getTransAmt());
            helper.setText(R.id.tv_dealnum, item.getTransCnt());
            helper.setText(R.id.tv_original_profit, item.getAgentProfit());
            helper.setText(R.id.tv_market_profit, item.getUpProfit());
            helper.setText(R.id.tv_subsidy_money, item.getMarketingAmount());
            helper.setText(R.id.tv_subsidyed_money, item.getDealAmount());
            helper.setText(R.id.tv_nosubsidy_money, item.getDiffAmount());
            helper.setVisible(R.id.iv_select, true);

            if (item.Ischeck()) {
                helper.setImageResource(R.id.iv_select, R.drawable.market_subsidy_select);
            } else {
                helper.setImageResource(R.id.iv_select, R.drawable.market_subsidy_noselect);
            }
        }
    }
}
