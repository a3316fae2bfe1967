/*
 * Shows a paged list of merchants for rate adjustment, filtered by a merchant-code search, a
 * status choice and an optional date range, and lets the user pick and submit a new rate for one
 * merchant at a time. Every filter change goes through updatData, which resets to page 1 and calls
 * initData; initData checks the dates and sends the "queryRaisePriceMchtListHandler" request.
 * onSuccess then uses the pageNum field to decide whether the returned rows replace the adapter
 * contents or are appended. Each row's rate text opens showSetAndModifyPopup to choose a value,
 * and the row's commit button sends "saveRaisePriceMchtHandler". The response for that request is
 * applied to the row remembered in clickitem.
 */
package cn.com.selledex.shoufubao.activity.Priceset;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.datepicker.CustomDatePicker;
import cn.com.selledex.shoufubao.views.datepicker.DateFormatUtils;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:商户提价
 */
public class PriceSetActivity extends AbstractBaseActivity {
    private EditText et_search;
    private LinearLayout ll_parent;
    private RelativeLayout rl_select, rl_date_start, rl_date_end;
    private RecyclerView rv;
    private TextView tvEmpty;
    private TextView tv_start, tv_end;
    /**
     * Screen size in pixels, read in onCreate and used only to size the rate popup to full width
     * and half height.
     */
    private int ScreenWidth, Screenheigth;

    /**
     * Merchant code sent as mchtCd; empty means no code filter.
     */
    private String searchKey = "";
    private int pageSize = 10;
    /**
     * Page currently requested; onSuccess reads this field, not the argument passed to initData,
     * to tell a first page from an appended one.
     */
    private int pageNum = 1;

    /**
     * Rows gathered by onSuccess; the adapter's visible rows are set separately through setNewData
     * and addData.
     */
    private List<PriceAddBean.ResultBeanBean.DataListBean> list = new ArrayList<>();
    private PriceAddListAdapter adapter;

    /**
     * Rate last chosen in the popup, without the "%" sign; reset to empty each time the popup
     * opens.
     */
    private String selectRate = "";
    /**
     * Overwritten with each row's raisePrice while binding, then set again from the tapped row's
     * text just before a save. onSuccess writes it back into clickitem.
     */
    private String selectRaise;
    /**
     * Status filter sent as raiseFlag; empty asks for all merchants.
     */
    private String raiseFlag = "";
    /**
     * Each date is kept twice: the plain field holds the picker text with its dashes removed and
     * is what the request sends. The underscore field keeps the dashed form for comparison, range
     * checks and display.
     */
    private String startDate = "";
    private String startDate_ = "";
    private String endDate = "";
    private String endDate_ = "";
    /**
     * True once a start or end date has been picked; the date picker then labels its left button
     * "重置" instead of "取消".
     */
    private boolean isstart = false, isend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_priceset);
        initCustomActionBar(R.layout.include_header, "费率调整");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Row whose commit button was tapped last, so the save response can update that row's flag and
     * price.
     */
    private PriceAddBean.ResultBeanBean.DataListBean clickitem;

    private void initView() {
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        et_search = (EditText) findViewById(R.id.et_search);
        rv = (RecyclerView) findViewById(R.id.iv_load_more);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // The search reloads only when the text is exactly 15 characters or empty. For example,
        // typing a 14-character code sends nothing, the 15th character triggers a page-1 query,
        // and clearing the box lists all merchants again.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKey = s.toString();
                if (searchKey.length() == 15 || searchKey.length() == 0) {
                    updatData();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter = new PriceAddListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request so that onSuccess sees a value
                // above 1 and appends.
                pageNum++;
                initData(pageNum);
                // initData sends nothing while only one date is set, so the page is handed back.
                if (TextUtils.isEmpty(startDate) != TextUtils.isEmpty(endDate)) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
        // Custom footer layout for the adapter's loading, failed and no-more-data states.
        adapter.setLoadMoreView(new LoadMoreView() {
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
        });
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        rl_select.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Menu positions do not follow flag order: 0 gives "", 1 gives "1", 2 gives "3", 3
                // gives "2" and 4 gives "0". Reordering the labels therefore needs the if-chain
                // below changed with them.
                final String[] mStringItems = {"全部商户", "正常提价商户", "部分提价商户", "预设提价商户", "未调价商户"};
                final NormalListDialog dialog = new NormalListDialog(context, mStringItems);
                dialog.titleBgColor(Color.parseColor("#3096FF"));
                dialog.title("请选择").show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            raiseFlag = "";
                        } else if (position == 1) {
                            raiseFlag = "1";
                        } else if (position == 2) {
                            raiseFlag = "3";
                        } else if (position == 3) {
                            raiseFlag = "2";
                        } else if (position == 4) {
                            raiseFlag = "0";
                        }
                        dialog.dismiss();
                        // Any filter choice, including choosing the same one again, reloads from
                        // page 1.
                        updatData();
                    }
                });
            }
        });
        rl_date_start = (RelativeLayout) findViewById(R.id.rl_date_start);
        rl_date_end = (RelativeLayout) findViewById(R.id.rl_date_end);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        rl_date_start.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                showDatePickerAndCancle(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date_) {
                        // When an end date exists, a compare_date result of 1 is treated as the
                        // new start falling after the end. The pick is dropped with a toast and
                        // the previous start stays in place.
                        if (!TextUtils.isEmpty(endDate_)) {
                            int jugeDate = TimeUtil.compare_date(date_, endDate_);
                            if (jugeDate == 1) {
                                showToast("起始日期应早于结束日期", false);
                                return;
                            }
                        }
                        startDate = date;
                        startDate_ = date_;
                        tv_start.setText(date_);
                        isstart = true;
                        // A start date alone does not reload, since initData would only complain
                        // that the end date is missing.
                        if (!TextUtils.isEmpty(endDate)) {
                            updatData();
                        }
                    }
                }, true);
            }
        });
        rl_date_end.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                showDatePickerAndCancle(2, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date_) {
                        // Same ordering check as for the start date, with the existing start first
                        // and the new end second.
                        if (!TextUtils.isEmpty(startDate_)) {
                            int jugeDate = TimeUtil.compare_date(startDate_, date_);
                            if (jugeDate == 1) {
                                showToast("起始日期应早于结束日期", false);
                                return;
                            }
                        }
                        isend = true;
                        endDate = date;
                        endDate_ = date_;
                        tv_end.setText(date_);
                        // Unlike the start picker, picking an end date always reloads; without a
                        // start date initData shows "请选择开始日期" and sends nothing.
                        updatData();
                    }
                }, true);
            }
        });
    }

    /**
     * Entry point for every filter change and for onResume. It empties the gathered rows, sets
     * pageNum back to 1 and requests the first page.
     */
    private void updatData() {
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        initData(1);
    }

    /**
     * Adds the paging and filter parameters, then checks the dates before sending. Both dates must
     * be set or both left empty, and dashed dates more than 365 days apart, as reported by
     * TimeUtil.dateDiff, are rejected with a toast. Only when every check passes are the compact
     * dates added and the request sent; its result arrives in onSuccess under the same tag.
     */
    private void initData(int pageNum) {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("mchtCd", "" + searchKey);
        addParams("raiseFlag", "" + raiseFlag);
        if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            showToast("请选择结束日期", false);
            return;
        }
        if (!TextUtils.isEmpty(endDate) && TextUtils.isEmpty(startDate)) {
            showToast("请选择开始日期", false);
            return;
        }
        if ((!TextUtils.isEmpty(startDate_)) && (!TextUtils.isEmpty(endDate_))) {
            if (TimeUtil.dateDiff(startDate_, endDate_, "yyyy-MM-dd") > 365) {
                showToast("请选择1年之内的日期", false);
                return;
            }
        }
        // With no range chosen both values are empty strings and are still sent.
        addParams("startDate", "" + startDate);
        addParams("endDate", "" + endDate);
        sendRequestForCallback("queryRaisePriceMchtListHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first page load happens here. Later
        // resumes reload from the first page.
        updatData();
    }

    class PriceAddListAdapter extends BaseQuickAdapter<PriceAddBean.ResultBeanBean.DataListBean, BaseViewHolder> {

        public PriceAddListAdapter() {
            super(R.layout.item_priceadd_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Because holders are not recycled, each bound row keeps its own views and the
            // listeners set in convert.
            holder.setIsRecyclable(false);// 禁止adapter自动回收,可能会引起复用View时显示的数据为原始的数据
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PriceAddBean.ResultBeanBean.DataListBean item) {
            String name = item.getMchtName();
            final TextView tv_mchtName = (TextView) helper.getConvertView().findViewById(R.id.tv_mchtName);
            final TextView tv_raisePrice_commit = (TextView) helper.getConvertView().findViewById(R.id.tv_raisePrice_commit);
            // Names longer than 15 characters are cut to their first 15 followed by "......", and
            // shown at text size 12 so they fit.
            if (name.length() > 15) {
                name = name.substring(0, 15) + "......";
                tv_mchtName.setTextSize(12);
            }
            tv_mchtName.setText(name);
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());
            helper.setText(R.id.tv_mchtFee, item.getMchtFee() + "%");
            final TextView tv_raisePrice = (TextView) helper.getConvertView().findViewById(R.id.tv_raisePrice);
            tv_raisePrice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tv_raisePrice.getPaint().setAntiAlias(true);//抗锯齿
            // An empty raisePrice shows "请选择"; the commit handler later relies on that exact text
            // to detect that no rate was chosen.
            selectRaise = item.getRaisePrice();
            if (TextUtils.isEmpty(selectRaise)) {
                tv_raisePrice.setText("请选择");
            } else {
                tv_raisePrice.setText(selectRaise + "%");
            }
            final String RaiseFlag = item.getRaiseFlag();
            // Only flag "1" shows the rate in green; every other flag shows it in red.
            if ("1".equals(RaiseFlag)) {// 正常提价商户,提价商户显示提价百分比为绿色
                tv_raisePrice.setTextColor(Color.parseColor("#009520"));
            } else {// 其他状态显示为红色
                tv_raisePrice.setTextColor(Color.parseColor("#ff0000"));
            }
            final String raiseRangeMax = item.getRaiseRangeMax();
            if ("2".equals(RaiseFlag) || "3".equals(RaiseFlag)) {
                tv_raisePrice_commit.setBackgroundResource(R.drawable.priceadd_item_noselect);
            } else {
                tv_raisePrice_commit.setBackgroundResource(R.drawable.priceadd_item_select);
                tv_raisePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A maximum of exactly "0.01" opens no popup; the tap instead greys out
                        // the commit button and makes it unclickable.
                        if (!"0.01".equals(raiseRangeMax)) {
                            showSetAndModifyPopup(raiseRangeMax, RaiseFlag, item.getRaiseRange(), helper);
                        } else {
                            tv_raisePrice_commit.setBackgroundResource(R.drawable.priceadd_item_noselect);
                            tv_raisePrice_commit.setClickable(false);
                        }
                    }
                });
                tv_raisePrice_commit.setOnClickListener(new BaseOnClickListener(PriceSetActivity.this) {
                    @Override
                    public void OnAnimClick(View v) {
                        // Remembered before sending so that onSuccess knows which row to update.
                        clickitem = item;
                        // The rate is read back from the row's text, so "0.03%" becomes "0.03".
                        // The popup's choice reaches the request only through the label it wrote.
                        selectRaise = tv_raisePrice.getText().toString().trim().replace("%", "");
                        if ("请选择".equals(selectRaise)) {
                            showToast("请选择对应的费率", false);
                        } else {
                            addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                            addParams("mchtCd", "" + item.getMchtCd());
                            addParams("raisePrice", "" + selectRaise);
                            sendRequestForCallback("saveRaisePriceMchtHandler", R.string.progress_dialog_text_loading);
                        }
                    }
                });
            }
            // The date view is only set when a raise date exists; otherwise the layout's own text
            // stays.
            String raiseDate = item.getRaiseDate();
            if (!TextUtils.isEmpty(raiseDate)) {
                helper.setText(R.id.tv_raiseDate, raiseDate);
            }

        }

    }

    /**
     * Descending order matters: the raise list in showSetAndModifyPopup walks it from the top and
     * stops at the merchant's raiseRange.
     */
    private String[] rate = new String[]{"0.05", "0.04", "0.03", "0.02", "0.01",};

    /**
     * Opens a bottom popup listing allowed rates for one row and writes the chosen rate into that
     * row's label through helper. Nothing is sent to the server here; the row's commit button does
     * that. The screen is dimmed while the popup is open, and the dismiss listener restores it.
     */
    private void showSetAndModifyPopup(String raiseRangeMax, String RaiseFlag, String raiseRange, BaseViewHolder helper) {
        selectRate = "";
        final ArrayList<String> list_rate = new ArrayList<>();
        final ArrayList<RateBean> bean_list = new ArrayList<>();
        LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView1 = inflater1.inflate(R.layout.popuwindow_rate_modify, null);
        TextView tv_rateset_title = (TextView) contentView1.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView1.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView1.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView1.findViewById(R.id.btn_ok);
        btn_ok.setVisibility(View.GONE);
        Button back = (Button) contentView1.findViewById(R.id.back);
        // Full screen width and half the screen height, for example 960 pixels tall on a
        // 1920-pixel screen.
        final PopupWindow popuWindow1 = new PopupWindow(contentView1, ScreenWidth, (int) (Screenheigth * 0.5));
        ColorDrawable cd = new ColorDrawable(0x000000);
        popuWindow1.setBackgroundDrawable(cd);
        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        // Anchored at the bottom of the parent of ll_parent.
        popuWindow1.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);
        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popuWindow1.dismiss();
            }
        });
        final RateSetAdapter adapter = new RateSetAdapter(PriceSetActivity.this, false);
        // For flag "1" the list runs upward from 0.01 to raiseRangeMax, capped at 0.05. For
        // example, "0.03" gives 0.01, 0.02 and 0.03, while "0.08" parses above 0.05 and gives all
        // five. Apart from that cap the match is on the exact string, so a value such as "0.030"
        // matches no branch and leaves the list empty.
        if ("1".equals(RaiseFlag)) {
            tv_rateset_title.setText("下调");
            Double d_raiseRangeMax = Double.parseDouble(raiseRangeMax);
            if (d_raiseRangeMax > 0.05 || "0.05".equals(raiseRangeMax)) {
                list_rate.add("0.01");
                list_rate.add("0.02");
                list_rate.add("0.03");
                list_rate.add("0.04");
                list_rate.add("0.05");
            } else if ("0.04".equals(raiseRangeMax)) {
                list_rate.add("0.01");
                list_rate.add("0.02");
                list_rate.add("0.03");
                list_rate.add("0.04");
            } else if ("0.03".equals(raiseRangeMax)) {
                list_rate.add("0.01");
                list_rate.add("0.02");
                list_rate.add("0.03");
            } else if ("0.02".equals(raiseRangeMax)) {
                list_rate.add("0.01");
                list_rate.add("0.02");
            } else if ("0.01".equals(raiseRangeMax)) {
                list_rate.add("0.01");
            }
        } else {
            // For other flags the list copies rate from 0.05 downward and stops after the entry
            // equal to raiseRange. For example, "0.03" gives 0.05, 0.04 and 0.03; a raiseRange not
            // found in rate gives all five.
            tv_rateset_title.setText("上升");
            for (int i = 0; i < rate.length; i++) {
                list_rate.add(rate[i]);
                if (raiseRange.equals(rate[i])) {
                    break;
                }
            }
        }
        for (int i = 0; i < list_rate.size(); i++) {
            String fr = list_rate.get(i);
            RateBean bean = new RateBean(fr, false);
            bean_list.add(bean);
        }
        adapter.setList(bean_list);
        lv_rate.setAdapter(adapter);
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: every entry is closed before the tapped one is opened.
                for (RateBean bean : bean_list) {
                    bean.setOpen(false);
                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();
                selectRate = bean_list.get(position).getRate();
                // The label is written with a "%" suffix, which the commit handler strips again.
                helper.setText(R.id.tv_raisePrice, selectRate + "%");
                popuWindow1.dismiss();
            }
        });
        popuWindow1.update();
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes the 0.4 dimming applied when the popup opened, whichever button or
                // outside touch closed it.
                changeAlpha(1.0f);
                list_rate.clear();
            }
        });
        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popuWindow1.dismiss();
            }
        });
        back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popuWindow1.dismiss();
            }
        });
    }

    //选取日期的Dialog
    public void showDatePickerAndCancle(final int flag, final getDateLisener lisener, boolean isDay) {
        // Limits the picker to the span between these two dates.
        long beginTimestamp = DateFormatUtils.str2Long("1970-01-02", false);//设置起始时间
        long endTimestamp = DateFormatUtils.str2Long("2099-12-31", false);//设置结束时间
        CustomDatePicker mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Gives the listener two forms of the same day: first with dashes removed for the
                // request, then the dashed text for comparisons and display.
                String date = DateFormatUtils.long2Str(timestamp, false).replace("-", "");
                lisener.getDate(date, DateFormatUtils.long2Str(timestamp, false));
            }

            @Override
            public void onTimeCancle() {
                if (1 == flag) {
                    tv_start.setText("请选择开始日期");
                    startDate = "";
                    startDate_ = "";
                    isstart = false;
                } else {
                    tv_end.setText("请选择结束日期");
                    endDate = "";
                    endDate_ = "";
                    isend = false;
                }
            }
        }, beginTimestamp, endTimestamp, isDay);//传入起始时间和结束时间
        mDatePicker.setCancelable(false);//不允许点击屏幕或物理返回键关闭
        mDatePicker.setCanShowPreciseTime(false);//不显示时和分
        mDatePicker.setScrollLoop(false);//不允许循环滚动
        mDatePicker.setCanShowAnim(false);//不允许滚动动画
        // Flag 1 is the start picker and flag 2 the end picker; the left button reads "重置" when
        // that date is already set.
        if (1 == flag) {
            if (isstart) {
                mDatePicker.setLeftText("重置");
            } else {
                mDatePicker.setLeftText("取消");
            }
        }
        if (2 == flag) {
            if (isend) {
                mDatePicker.setLeftText("重置");
            } else {
                mDatePicker.setLeftText("取消");
            }
        }
        // Opens on today's date.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd ");
        String currentDate = df.format(new Date());
        mDatePicker.show(currentDate);//初始化的时间
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("saveRaisePriceMchtHandler".equals(tag)) {
            try {
                // On code "0000" the row becomes flag "2" and is redrawn. Through convert's "2"
                // branch, it then shows the unselected commit background and gets no new
                // listeners.
                if ("0000".equals(jsonData.getString("code"))) {
                    clickitem.setRaiseFlag("2");
                    clickitem.setRaisePrice(selectRaise);
                    adapter.notifyDataSetChanged();
                    showToast("设置成功", false);
                } else {
                    // Any other code shows the server's desc text.
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (tag.equals("queryRaisePriceMchtListHandler")) {
            Gson gson = new Gson();
            // The whole response is parsed into PriceAddBean with Gson; a code other than "0000"
            // shows its desc in the empty view.
            PriceAddBean priceAddBean = gson.fromJson(jsonData.toString(), PriceAddBean.class);
            String code = priceAddBean.getCode();
            if (code.equals("0000")) {
                PriceAddBean.ResultBeanBean resultBean = priceAddBean.getResultBean();
                if (resultBean != null) {
                    List<PriceAddBean.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // A first page replaces earlier rows; later pages only add to them.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }
                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty first page shows the empty view, while an empty later page
                        // marks loading as ended.
                        if (size == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // A page shorter than pageSize is the last one. With pageSize 10, a
                            // first page of 7 rows replaces the data and hides the end footer
                            // through loadMoreEnd(true). A later page of 7 is appended and shows
                            // the end footer.
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(dataList);//追加数据
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                // A full page of 10 rows calls loadMoreComplete, so scrolling to
                                // the bottom asks for the next page.
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.addData(dataList);//追加数据
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    }
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }
            } else {
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(priceAddBean.getDesc());
            }
        }

    }
}
