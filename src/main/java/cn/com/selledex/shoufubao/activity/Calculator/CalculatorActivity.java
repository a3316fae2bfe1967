/*
 * Shows one month of agent rows with their raised-price trade figures, loaded page by page from a
 * server handler, and lets the user estimate an amount for each row in a popup. onResume and the
 * month picker reset pageNum to 1 and call request, which posts agentId, month, pageNum and
 * pageSize under one tag. onSuccess parses the reply with Gson and drives the adapter's load-more
 * states from how many rows came back. Load-more raises pageNum before requesting, and failed
 * replies lower it again, so the picker, the load-more listener and the reply handler all share
 * pageNum, requestMonth and list. Each row's calculator button opens a popup that turns an entered
 * percentage into an amount written back into that row.
 */
package cn.com.selledex.shoufubao.activity.Calculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.calculatorBean;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.CustomKeyboardEditText;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculatorActivity extends AbstractBaseActivity {
    /**
     * Rows gathered across pages; cleared when a page-1 reply arrives and when a new month is
     * picked, where it is also handed to the adapter as its data.
     */
    List<calculatorBean.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();
    private RecyclerView rv;
    private CalculatorListAdapter adapter;
    /**
     * pageNum counts from 1. The page-full test in onSuccess uses the literal 10, so pageSize and
     * that test must change together.
     */
    private int pageNum = 1, pageSize = 10;
    private LinearLayout ll_parent;
    /**
     * Cached in onCreate for the popup; the popup width is derived from Screenheigth.
     */
    private int ScreenWidth, Screenheigth;
    /**
     * Holds six characters, year then month, as sent in the "month" parameter and shown on the
     * header's right text.
     */
    private String requestMonth;//请求的月份
    private TextView tvEmpty;
    private TextView tv_total;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryAgentRaisePriceInfoNewHandler".equals(tag)) {
            try {
                // The raw JSON code is checked first, and only a "0000" reply is parsed into the
                // bean.
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    calculatorBean bean = gson.fromJson(jsonData.toString(), calculatorBean.class);
                    String code = bean.getCode();
                    if (code.equals("0000")) {
                        calculatorBean.ResultBeanBean resultBean = bean.getResultBean();
                        if (resultBean != null) {
                            // Only the first entry of the reply's dataList is read, for both the
                            // rows and the total.
                            List<calculatorBean.ResultBeanBean.DataListBean.DataBean> dataList = resultBean.getDataList().get(0).getData();
                            // A page-1 reply replaces earlier rows instead of adding to them.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            String raisePriceTransCount = resultBean.getDataList().get(0).getRaisePriceTransCount();
                            // An empty total leaves the previous text in place, so a month with no
                            // total can still show the last month's figure.
                            if(!TextUtils.isEmpty(raisePriceTransCount)){
                                tv_total.setText("提价交易额汇总："+raisePriceTransCount+"元(含本级以及下级)");
                            }
                            // A null data list on page 1 shows the empty text; on a later page it
                            // keeps the rows shown and ends load-more.
                            if (dataList != null) {
                                list.addAll(dataList);
                            } else if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                            // Second pass sets visibility and the adapter's load-more state from
                            // the row count.
                            if (dataList != null) {
                                int size = dataList.size();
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
                                    // Fewer than 10 rows means this is the last page. For example,
                                    // 7 rows on page 1 go to setNewData and loadMoreEnd(true),
                                    // which hides the end footer; 7 rows on page 3 are appended
                                    // and loadMoreEnd(false) keeps the footer visible.
                                    if (size < 10) {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            adapter.loadMoreEnd(true);
                                        } else {
                                            adapter.addData(dataList);
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        // A full page of 10 leaves load-more open, so scrolling to
                                        // the end calls onLoadMoreRequested for the next page.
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
                            // Stepping pageNum back makes the next load-more ask for the same page
                            // again instead of skipping it.
                            if (pageNum > 1) {
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                            // With no result bean, the list stays visible alongside the empty
                            // text, so rows already loaded remain on screen.
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                        }
                    } else {
                        // The server's desc is shown in the empty-text view rather than as a
                        // toast.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(bean.getDesc());
                    }

                } else {
                    // A non-"0000" code on a later page rolls pageNum back and marks load-more
                    // failed, so BaseQuickAdapter offers a retry; on page 1 only the toast
                    // appears.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_calculator);
        // The header's right text view, tv_right, acts as the month selector.
        initCustomActionBar(R.layout.include_header_right_textview, "计算器");
        setLeftPreShow(true);
        setIvRightShow(false);
        setTvRightShow(true);
        // Initial label, replaced just below when the computed month is not empty.
        tv_right.setText("2019-10");
        initView();
        // Dashes are stripped and the first six characters kept, which gives year then month when
        // the helper returns a string starting yyyy-MM.
        requestMonth = TimeUtil.getMonthAgo(new Date(), -1).replace("-", "").substring(0, 6);
        if(!TextUtils.isEmpty(requestMonth)){
            tv_right.setText(requestMonth);
        }
        // Read after initView; only showPopupwindow uses these.
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);
    }

    private void initView() {
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        rv = (RecyclerView) findViewById(R.id.rv);
        // context is used here rather than this.
        rv.setLayoutManager(new LinearLayoutManager(context));
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new CalculatorListAdapter();
        // pageNum is raised before request so the new page number is sent; onSuccess lowers it
        // again on failure.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                request();
            }
        });
        // These ids must all exist inside activity_load_end1 for BaseQuickAdapter to switch
        // between loading, failed and end states.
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
        rv.setAdapter(adapter);
        tv_right.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The callback reads date1 at fixed positions as year (0–4) and month (5–7), and
                // takes the first six characters of date as the new month.
                showDatePickerBefore(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        // Today's date in the same dashed form, so year and month sit at the same
                        // offsets as in date1.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String current = simpleDateFormat.format(new Date());
                        String currentYear = current.substring(0, 4);
                        String selectYear = date1.substring(0, 4);
                        // A year later than the current one is rejected before months are
                        // compared.
                        if (Integer.parseInt(selectYear) > Integer.parseInt(currentYear)) {//在数字上可以进行大小比较
                            showToast("选择的日期大于当前日期", false);
                            return;
                        } else if (Integer.parseInt(selectYear) == Integer.parseInt(currentYear) || Integer.parseInt(selectYear) < Integer.parseInt(currentYear)) {
                            String currentMouth = current.substring(5, 7);
                            String selectMouth = date1.substring(5, 7);
                            // The current month cannot be queried; for example, picking month 05
                            // while the current date is in month 05 of the same year only shows a
                            // toast.
                            if (Integer.parseInt(selectYear) == Integer.parseInt(currentYear) && Integer.parseInt(currentMouth) == Integer.parseInt(selectMouth)) {
                                showToast("不能查询当前月的数据", false);
                                return;
                            } else {
                                // An empty date silently ignores the pick and changes nothing.
                                if (!TextUtils.isEmpty(date)) {
                                    // A result of 1 is treated as the selected date lying after
                                    // today.
                                    int result = TimeUtil.compare_date(date1, current);
                                    if (1 == result) {
                                        showToast("选择的日期大于当前日期", false);
                                        return;
                                    } else {
                                        // Page, month, label and rows are all reset before the
                                        // request so the reply for the new month is treated as
                                        // page 1.
                                        pageNum =1;
                                        requestMonth = date.substring(0, 6);
                                        tv_right.setText(requestMonth);
                                        list.clear();
                                        adapter.setNewData(list);
                                        adapter.notifyDataSetChanged();
                                        request();
                                    }
                                }
                            }
                        }
                    }
                }, false);
            }
        });
        tv_total = (TextView) findViewById(R.id.tv_total);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A request for the first page runs on every resume, using whatever requestMonth holds at
        // that moment.
        pageNum = 1;
        request();
    }

    private void request() {
        // Reads the id of the logged-in user from the application; mUser must be set before this
        // screen requests.
        addParams("agentId", SfbApplication.mUser.getId() + "");
        addParams("month", requestMonth);
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        // The tag string must match the one onSuccess checks, or the reply is ignored here.
        sendRequestForCallback("queryAgentRaisePriceInfoNewHandler", R.string.progress_dialog_text_loading);
    }

    class CalculatorListAdapter extends BaseQuickAdapter<calculatorBean.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {

        public CalculatorListAdapter() {
            // Starts with null data; rows arrive through setNewData and addData from onSuccess.
            super(R.layout.item_calculator_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // convert sets text only for non-empty fields and sets either a grey background or a
            // click listener, so a reused holder could keep another row's values; turning off
            // recycling avoids that.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final calculatorBean.ResultBeanBean.DataListBean.DataBean item) {
            final TextView tv_calculator_number = (TextView) helper.itemView.findViewById(R.id.tv_calculator_number);
            TextView tvCalculator = (TextView) helper.itemView.findViewById(R.id.tv_calculator);

            // Empty fields leave whatever text the item layout already holds.
            String realName = item.getRealName();//代理商名称
            if (!TextUtils.isEmpty(realName)) {
                helper.setText(R.id.tv_realName, realName);
            }
            final String accountNo = item.getAccountNo();//账户
            if (!TextUtils.isEmpty(accountNo)) {
                helper.setText(R.id.tv_accountNumber, accountNo);
            }
            final String raisePriceTrans = item.getRaisePriceTrans();//提价交易额
            if (!TextUtils.isEmpty(raisePriceTrans)) {
                helper.setText(R.id.tv_raisePriceTrans, raisePriceTrans + "元");
            }
            final String priceSharePercent = item.getPriceSharePercent();//百分比
            if (!TextUtils.isEmpty(priceSharePercent)) {
                helper.setText(R.id.tv_priceSharePercent, priceSharePercent + "%");
            }
            final String priceShareProfit = item.getPriceShareProfit();//百分比利润
            if (!TextUtils.isEmpty(priceShareProfit)) {
                helper.setText(R.id.tv_priceShareProfit, priceShareProfit + "元");
            }
            // A percent of exactly "0" greys the button and attaches no listener; any other value,
            // including an empty one, gets the popup.
            if ("0".equals(priceSharePercent)) {
                tvCalculator.setBackgroundColor(Color.parseColor("#999999"));
            } else {
                tvCalculator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The strings captured at bind time are parsed only when the button is
                        // tapped.
                        double Profit = Double.parseDouble(priceShareProfit);
                        double Percent = Double.parseDouble(priceSharePercent);
                        double Trans = Double.parseDouble(raisePriceTrans);
                        // The row's result view is passed along so the computed amount is written
                        // into this row.
                        showPopupwindow(Profit, Percent, Trans, tv_calculator_number);
                    }
                });
            }
        }
    }

    private void showPopupwindow(final double profit, final double percent, final double trans, final TextView tv_calculator_number) {
        //获取弹出框
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View contentView = layoutInflater.inflate(R.layout.popup_calculator, null);
        final PopupWindow popuWindow = new PopupWindow(contentView);
        popuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is 40% of the screen height; for example, a height of 1920 pixels gives 768.
        popuWindow.setWidth((int) (Screenheigth * 0.40));
        // A fully transparent background, paired with outside-touchable and focusable, lets a
        // touch outside close the popup.
        ColorDrawable cd = new ColorDrawable(0);
        popuWindow.setBackgroundDrawable(cd);
        // The dismiss listener below calls changeAlpha(1f), so the value is restored however the
        // popup closes.
        changeAlpha(0.5f);
        popuWindow.setOutsideTouchable(true); // 设置可允许在外点击消失
        popuWindow.setFocusable(true);
        // Centred over the parent of ll_parent, not over the tapped row.
        popuWindow.showAtLocation((View) ll_parent.getParent(), Gravity.CENTER, 0, 0);
        popuWindow.update();
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });
        final TextView tv_calculator;
        tv_calculator = (TextView) contentView.findViewById(R.id.tv_calculator_popup);
        final CustomKeyboardEditText et_pecent = (CustomKeyboardEditText) contentView.findViewById(R.id.et_pecent);
        tv_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_percent = et_pecent.getText().toString().trim();
                // Input must be a whole number from 1 to 50; each failing case shows its own toast
                // and leaves the popup open.
                if (TextUtils.isEmpty(str_percent)) {
                    showToast("请输入百分比", false);
                } else if (Integer.parseInt(str_percent) < 1) {
                    showToast("请输入大于0的数", false);
                } else if (Integer.parseInt(str_percent) > 50) {
                    showToast("请输入小于或等于50的数", false);
                } else {
                    // Always two decimals with at least one integer digit, so 15 prints as "15.00"
                    // and 0.5 as "0.50".
                    DecimalFormat df = new DecimalFormat("######0.00");
                    double er_percent = Double.parseDouble(str_percent);
                    // Reduces to profit × entered ÷ percent. For example, profit 30, percent 20
                    // and entered 10 give 30 × 10 / 100 × 100 / 20 = 15, shown as "15.00元".
                    double subsidy = profit * er_percent / 100 * 100 / percent;
                    tv_calculator_number.setText(df.format(subsidy) + "元");//提价百分比利润（补贴）
                    popuWindow.dismiss();
                }
            }
        });
    }
}
