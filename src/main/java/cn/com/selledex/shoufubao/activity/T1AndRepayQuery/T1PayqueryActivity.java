/*
 * Lists T1 payout records page by page and opens a detail screen for any row. Filters are held in
 * fields: a date range, a success or failure tab, a terminal type and search text. Any change to
 * them resets pageNum to 1 and calls initData, which adds the request params and sends a request
 * tagged "querySettleItemHandler". The reply arrives in onSuccess. It parses the JSON with Gson,
 * replaces the rows for page 1 or appends them for later pages, and sets the adapter's load-more
 * state. A failed later page steps pageNum back, so the next load-more asks for the same page
 * again.
 */
package cn.com.selledex.shoufubao.activity.T1AndRepayQuery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.PopupListEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class T1PayqueryActivity extends AbstractBaseActivity {

    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.tv_pay_success)
    TextView tv_pay_success;
    @BindView(R.id.tv_pay_fail)
    TextView tv_pay_fail;
    @BindView(R.id.view_pay_success)
    View view_pay_success;
    @BindView(R.id.view_pay_fail)
    View view_pay_fail;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;//无数据时提示
    @BindView(R.id.tv_termType)
    TextView tv_termType;
    @BindView(R.id.ll_termType)
    LinearLayout ll_termType;
    @BindView(R.id.rl_date_start)//起始日期按钮
            RelativeLayout rl_date_start;
    @BindView(R.id.iv_arrow)//箭头
            ImageView iv_arrow;
    @BindView(R.id.et_search)
    EditText et_search;//搜索内容
    @BindView(R.id.rl_pay_success)//出款状态成功按钮
            RelativeLayout rl_pay_success;
    @BindView(R.id.rl_date_end)//结束日期按钮
            RelativeLayout rl_date_end;
    @BindView(R.id.rl_pay_fail)//出款失败按钮
            RelativeLayout rl_pay_fail;


    /**
     * Three terminal-type choices with codes "0", "1" and "2". The popup marks exactly one as
     * selected and edits the same objects in place.
     */
    private List<PopupListEntity> popupList = new ArrayList<>();
    /**
     * Kept in step with settleflag: true goes with "5" (success tab), false with "6" (failure
     * tab).
     */
    private boolean issuccess = true;//t1出款状态
    /**
     * Sent as the settleFlag param and also passed to the detail screen.
     */
    private String settleflag = "5";
    private String mchtCdOrAccount = "";//商户号或银行卡号
    /**
     * Compared against each reply's size: fewer rows than this means the last page was reached.
     */
    private int pageSize = 30;
    /**
     * One-based. Page 1 means a fresh query that replaces the list; higher pages append.
     */
    private int pageNum = 1;
    private T1PayQueryListAdapter adapter;
    /**
     * Collects rows across pages. It is separate from the adapter, which gets each page through
     * setNewData or addData.
     */
    private List<T1PayQueryBean.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Each date is kept in two forms. The dashed form (the *1 fields) is shown on screen and
     * compared, with the month at characters 5–6. The form with dashes removed is sent in the
     * request.
     */
    private String str_start_date;//开始时间
    private String str_start_date1;//开始时间(用于比较)
    private String str_end_date;//结束时间
    private String str_end_date1;//结束时间(用于比较)
    private String termType;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The base class delivers every reply here, so only this screen's query tag is handled.
        if (tag.equals("querySettleItemHandler")) {
            LogUtils.loge("代理商：T1出款查询：列表json=" + jsonData.toString());
            //出款记录列表
            Gson gson = new Gson();
            T1PayQueryBean bean = gson.fromJson(jsonData.toString(), T1PayQueryBean.class);
            // Only code "0000" counts as success; any other code shows the server's desc text.
            if (bean.getCode().equals("0000")) {
                T1PayQueryBean.ResultBeanBean resultBean = bean.getResultBean();
                if (resultBean != null) {
                    List<T1PayQueryBean.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // Page 1 is a refresh, so earlier rows are dropped before the new ones are
                    // added.
                    if (pageNum == 1) {//刷新
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    } else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                    // Worked example with pageSize 30. Page 1 returning 12 rows uses setNewData
                    // and loadMoreEnd(true), which hides the footer. Page 3 returning 12 rows uses
                    // addData and loadMoreEnd(false), which shows the end footer. A full 30 rows
                    // calls loadMoreComplete, so scrolling to the bottom requests the next page.
                    if (dataList != null) {
                        int size = dataList.size();
                        if (size == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);//加载到末尾
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            if (size < pageSize) {//返回的数据小于每页显示的
                                if (pageNum == 1) {//第一页
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);//禁止加载更多
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);//加载到末尾
                                }
                            } else {
                                if (pageNum == 1) {//第一页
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
                    // Rolling pageNum back keeps it pointing at the last page that did load. The
                    // empty message is shown whichever page failed.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }
            } else {
                // Same rollback as above for a non-success code.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(bean.getDesc());
            }
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t1payquery);
        // The layout supplies its own header with iv_finish as the back button.
        getSupportActionBar().hide();
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        // The first query runs at once, for today only, with all terminal types and the success
        // tab.
        initData(pageNum);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initView() {
        // Defaults to the first choice, which has code "0".
        popupList.add(new PopupListEntity("全部", "0", true));
        popupList.add(new PopupListEntity("POS终端", "1", false));
        popupList.add(new PopupListEntity("聚合码牌", "2", false));
        tv_termType.setText(popupList.get(0).getShowText());
        termType = popupList.get(0).getShowCode();

        // Both ends of the range start at today.
        String current_date = TimeUtil.getOldDate(0);
        tv_end_date.setText(current_date);
        tv_start_date.setText(current_date);
        str_start_date1 = current_date;
        str_end_date1 = current_date;
        str_start_date = current_date.replace("-", "");
        str_end_date = current_date.replace("-", "");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit in the search box, character by character, restarts the query at page
                // 1.
                mchtCdOrAccount = charSequence.toString();
                updatData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        adapter = new T1PayQueryListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request; onSuccess lowers it again if that
                // page fails.
                ++pageNum;
                initData(pageNum);
            }
        });

        // Custom footer layout. The three ids must exist in activity_load_end1 for the loading,
        // failed and ended states.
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
    }

    /**
     * The parameter shadows the pageNum field. The date checks run after the paging and account
     * params have been added; when either date is empty, the method shows a toast and sends
     * nothing. The end date is empty right after a new start date is picked.
     */
    private void initData(int pageNum) {
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());

        if (TextUtils.isEmpty(str_start_date)) {
            showToast("请选择起始日期", false);
            return;
        }
        addParams("settleStartDate", "" + str_start_date);// 开始日期

        if (TextUtils.isEmpty(str_end_date)) {
            showToast("请选择结束日期", false);
            return;
        }
        addParams("settleEndDate", "" + str_end_date);// 结束日期
        addParams("settleFlag", "" + settleflag);//成功为5，失败为6
        addParams("mchtCdOrAccount", "" + mchtCdOrAccount);//商户号或银行卡号
        // termType is the code of the chosen popup entry ("0", "1" or "2").
        addParams("termType", termType);//终端类型
        sendRequestForCallback("querySettleItemHandler", R.string.progress_dialog_text_loading);
    }

    @OnClick({
            R.id.iv_finish,
            R.id.ll_termType,
            R.id.rl_pay_success,
            R.id.rl_pay_fail,
            R.id.rl_date_start,
            R.id.rl_date_end,
    })
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_termType:
                showPopup(popupList, iv_arrow);
                break;
            case R.id.rl_date_start://日期选择器
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        // compare_date returning -1 for the picked date is treated as a day after
                        // today and rejected.
                        String currentTime = TimeUtil.getOldDate(0);
                        int i = TimeUtil.compare_date(currentTime, date1);
                        if (i == -1) {
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }
                        // A new start date clears the end date. That forces the user to pick an
                        // end date, which is the step that sends the query and so re-runs the
                        // month check.
                        str_start_date1 = date1;
                        str_start_date = date;
                        tv_start_date.setText(date1);
                        tv_end_date.setText("请选择结束日期");
                        str_end_date1 = "";
                        str_end_date = "";

                    }
                }, true);
                break;
            case R.id.rl_date_end:
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        String currentTime = TimeUtil.getOldDate(0);
                        int i = TimeUtil.compare_date(currentTime, date1);
                        if (i == -1) {
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }
                        // The end date must fall in the same year and month as the start date and
                        // must not be earlier than it.
                        boolean dateOK = isDateOK(str_start_date1, date1);
                        if (!dateOK) {
                            return;
                        }
                        str_end_date = date;
                        str_end_date1 = date1;
                        tv_end_date.setText(date1);
                        updatData();
                    }
                }, true);
                break;
            case R.id.rl_pay_success:
                // Tapping the tab that is already active does nothing; switching needs a complete
                // date range.
                if (!issuccess) {
                    if (TextUtils.isEmpty(str_end_date)) {
                        showToast("请选择结束日期", false);
                        return;
                    }
                    settleflag = "5";
                    issuccess = true;
                    tv_pay_success.setTextColor(Color.parseColor("#3096FF"));
                    view_pay_success.setBackgroundColor(Color.parseColor("#3096FF"));
                    view_pay_fail.setBackgroundColor(Color.parseColor("#ffb3b3b3"));
                    tv_pay_fail.setTextColor(Color.parseColor("#ffb3b3b3"));
                    updatData();
                }
                break;
            case R.id.rl_pay_fail:
                // Unlike the success tab, there is no already-selected guard here, so each tap
                // re-runs the query.
                if (TextUtils.isEmpty(str_end_date)) {
                    showToast("请选择结束日期", false);
                    return;
                }
                settleflag = "6";
                issuccess = false;
                tv_pay_fail.setTextColor(Color.parseColor("#3096FF"));
                view_pay_fail.setBackgroundColor(Color.parseColor("#3096FF"));
                view_pay_success.setBackgroundColor(Color.parseColor("#ffb3b3b3"));
                tv_pay_success.setTextColor(Color.parseColor("#ffb3b3b3"));
                updatData();
                break;
        }
    }


    /**
     * The popup lists the terminal types. While it is open, showView is marked selected so the
     * arrow can reflect that; dismissing it clears the mark.
     */
    private void showPopup(List<PopupListEntity> list, View showView) {
        View layout = getLayoutInflater().inflate(R.layout.show_sn_popuwindow, null);
        RecyclerView snList = (RecyclerView) layout.findViewById(R.id.rc_snlist);
        SNListAdapter adapter = new SNListAdapter();
        adapter.setNewData(list);
        snList.setLayoutManager(new LinearLayoutManager(this));
        snList.setAdapter(adapter);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped entry stays selected, so the checkboxes behave like a single
                // choice.
                for (int i = 0; i < popupList.size(); i++) {
                    popupList.get(i).setSelect(false);
                }
                popupList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                tv_termType.setText(popupList.get(position).getShowText());
                termType = popupList.get(position).getShowCode();
                // This restarts at page 1 without going through updatData; onSuccess clears the
                // old rows when page 1 arrives.
                pageNum = 1;
                initData(pageNum);
            }
        });
        int[] location = new int[2];
        iv_arrow.getLocationOnScreen(location);
        // The x offset is minus the arrow's screen x. In the only call the anchor is that same
        // arrow, so the popup's left edge lines up with the screen's left edge.
        popupWindow.showAsDropDown(showView, -location[0], 0);
    }

    /**
     * Clears the rows, resets paging and requests page 1 with the current filters.
     */
    private void updatData() {
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        initData(1);
    }


    /**
     * Draws one popup row; the text, selected state and checkbox all follow the entry's select
     * flag.
     */
    private static class SNListAdapter extends BaseQuickAdapter<PopupListEntity, BaseViewHolder> {
        public SNListAdapter() {
            super(R.layout.item_data_sn_list_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PopupListEntity item) {
            helper.setText(R.id.tv_snNo, item.getShowText());
            helper.getView(R.id.tv_snNo).setSelected(item.isSelect());
            helper.setChecked(R.id.cb_item, item.isSelect());
        }
    }

    class T1PayQueryListAdapter extends BaseQuickAdapter<T1PayQueryBean.ResultBeanBean.DataListBean, BaseViewHolder> {
        public T1PayQueryListAdapter() {
            super(R.layout.item_t1pay_query_list, null);
        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Each bound holder is marked not recyclable, so RecyclerView does not reuse it for
            // other rows.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, T1PayQueryBean.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_mchtName, item.getMchtName());
            helper.setText(R.id.tv_mchtCd, item.getMchtCd() + "");
            helper.setText(R.id.tv_settleDate, item.getSettleDate());//时间
            helper.setText(R.id.tv_transAmt, item.getTransAmt());//交易金额
            helper.setText(R.id.tv_unFreezeAmt, item.getUnFreezeAmt());//实际结算金额
            helper.setText(R.id.tv_mchtFee, item.getMchtFee());//商户费率

            // settleflag is read when the row is tapped, so the current tab's value goes to the
            // detail screen. flag "1" keeps the frozen-amount row visible there.
            helper.setOnClickListener(R.id.rl_more_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(T1PayqueryActivity.this, T1PayDetailActivity.class);
                    intent.putExtra("bean", item);
                    intent.putExtra("settleflag", settleflag);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 比较时间
     */

    private boolean isDateOK(String str_start_date, String str_end_date) {
        // Works on the dashed form. The first 4 characters are compared as the year and characters
        // 5–6 as the month. For example, start YYYY-03-05 and end YYYY-04-01 give "03" and "04",
        // so the range is refused as spanning two months.
        String mStartYear = str_start_date.substring(0, 4);
        String mStartEnd = str_end_date.substring(0, 4);
        if (!mStartYear.equals(mStartEnd)) {
            showToast("不可跨年查询", false);
            return false;
        }

        String mStart = str_start_date.substring(5, 7);
        String mEnd = str_end_date.substring(5, 7);
        if (!mStart.equals(mEnd)) {
            showToast("不可跨月查询", false);
            return false;
        }
        // Only a result of 1 (start later than end) is refused; any other result passes.
        int date = TimeUtil.compare_date(str_start_date, str_end_date);
        if (date == 1) {
            showToast("起始日期应早于结束日期", false);
            return false;
        }
        return true;
    }


}
