/*
 * Shows a paged list of repayment records for the logged-in user, filtered by a date range kept
 * inside one month, a success or fail type, a terminal type and a merchant or account search text.
 * Every filter change goes through updatData, which resets to page 1, and then initData, which
 * turns the filter fields into request parameters and sends the "queryNegotiationHandler" request.
 * The reply comes back through onSuccess, which fills the adapter and sets its load-more state.
 * Scrolling to the end raises pageNum and asks for the next page, and a failed page moves pageNum
 * back so a retry asks for the same page again.
 */
package cn.com.selledex.shoufubao.activity.T1AndRepayQuery;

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

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.PopupListEntity;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RepayQueryActivity extends AbstractBaseActivity {
    /**
     * Terminal-type options for the popup; the popup's click handler clears every flag and then
     * marks only the tapped entry, and entry 0 starts selected.
     */
    private List<PopupListEntity> popupList = new ArrayList<>();

    /**
     * True while the success tab is active; the success tab's click branch does nothing unless
     * this is false.
     */
    private boolean issuccess = true;
    private String type = "0";//0交易成功、1交易失败

    /**
     * Sent with each request and compared with each returned page's size: a page with fewer rows
     * than this ends load-more.
     */
    private int pageSize = 30;
    /**
     * One-based page index, raised by the load-more listener and lowered again when a later page
     * fails.
     */
    private int pageNum = 1;

    /**
     * Cleared on page 1 and extended with each page's rows; the adapter gets each page's list
     * directly through setNewData or addData, not this field.
     */
    private List<RepayBean.ResultBeanBean.DataListBean> list = new ArrayList<>();
    private RepayQueryListAdapter adapter;
    /**
     * Search text, replaced on every edit of et_search; an empty string is sent as is.
     */
    private String mchntNoOrAcctNo = "";
    /**
     * Start and end dates both begin as today's date; picking a new start date sets the end date
     * to "", so initData stops with a toast until an end date is chosen.
     */
    private String str_start_date1;
    private String str_end_date1;
    /**
     * Show code of the selected popup entry, "0" after initView.
     */
    private String termType;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryNegotiationHandler")) {
            Gson gson = new Gson();
            RepayBean repayBean = gson.fromJson(jsonData.toString(), RepayBean.class);
            if (repayBean.getCode().equals("0000")) {
                RepayBean.ResultBeanBean resultBean = repayBean.getResultBean();
                if (resultBean != null) {
                    List<RepayBean.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // Clearing only on page 1 lets later pages build on the rows already
                    // collected.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }else {
                        adapter.loadMoreEnd(false);
                    }
                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty but non-null list gets the same treatment as a null one.
                        if (size == 0) {//空数据
                            if (pageNum == 1) {//第一页没数据
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {//最后一页
                                adapter.loadMoreEnd(false);
                            }

                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    // Passing true to loadMoreEnd hides the end view when the
                                    // whole result fits in the first page.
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
                }else {
                    // No result body: a later page undoes the pageNum increment and marks
                    // load-more failed, so the next attempt asks for the same page.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }
            } else {
                // A code other than "0000" also undoes a later page's increment, and it shows the
                // reply's desc text in place of the list.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(repayBean.getDesc());
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView uses the bound view fields
        // and they are null until binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t1payquery);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts from page 1 each time the screen comes back to the foreground.
        updatData();
    }

    /**
     * View fields filled by RepayQueryActivity_ViewBinding; they stay null before binding and
     * again after unbind.
     */
    RelativeLayout rl_date_start;
    TextView tv_start_date;
    RelativeLayout rl_date_end;
    TextView tv_end_date;
    EditText et_search;
    RelativeLayout rl_pay_success;
    View view_pay_success;
    TextView tv_pay_success;
    RelativeLayout rl_pay_fail;
    View view_pay_fail;
    TextView tv_pay_fail;
    RecyclerView rv;
    ImageView iv_finish;

    LinearLayout ll_termType;
    TextView tv_termType;
    ImageView iv_arrow;
    TextView tvEmpty;

    /**
     * Sets the defaults before any request: the first popup entry as the terminal type and today's
     * date from TimeUtil.getOldDate(0) for both dates. It then wires the search box, the adapter
     * and its load-more view. The first query comes from onResume, not from here.
     */
    public void initView() {
        popupList.add(new PopupListEntity("全部", "0", true));
        popupList.add(new PopupListEntity("POS终端", "1", false));
        popupList.add(new PopupListEntity("聚合码牌", "2", false));

        tv_termType.setText(popupList.get(0).getShowText());
        termType = popupList.get(0).getShowCode();

        String current_date=TimeUtil.getOldDate(0);
        tv_end_date.setText(current_date);
        tv_start_date.setText(current_date);
        str_start_date1 = current_date;
        str_end_date1 = current_date;

        // Each text change, deletions included, restarts at page 1 with the new text, so every
        // keystroke sends a request.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                mchntNoOrAcctNo = charSequence.toString();
                updatData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter = new RepayQueryListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The increment happens before the request, and onSuccess undoes it when a later page
        // fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        // Supplies the layout and view ids that the adapter shows for the loading, failed and
        // ended load-more states.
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
     * The pageNum parameter shadows the field of the same name. If either date is empty it shows a
     * toast and returns before sendRequestForCallback, after some parameters have already been
     * added. Every value is sent as a string.
     */
    private void initData(int pageNum) {
        addParams("id", "" + SfbApplication.mUser.getId());

        if (TextUtils.isEmpty(str_start_date1)) {
            showToast("请选择起始日期", false);
            return;
        }

        addParams("minDate", "" + str_start_date1);

        if (TextUtils.isEmpty(str_end_date1)) {
            showToast("请选择结束日期", false);
            return;
        }
        addParams("maxDate", "" + str_end_date1);

        addParams("type", "" + type);
        addParams("roleType", "" + SfbApplication.mUser.getRoleType());
        addParams("mchntNoOrAcctNo", mchntNoOrAcctNo);
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("termType", termType);
        sendRequestForCallback("queryNegotiationHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Click target for the six views bound with a click listener in the binding class.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_termType:
                showPopup(popupList, iv_arrow);
                break;
            case R.id.rl_date_start:
                // A date after today is rejected when compare_date returns -1. Accepting a start
                // date also clears the end date, so no query runs until a valid end date is
                // picked.
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        String currentTime = TimeUtil.getOldDate(0);
                        if (TimeUtil.compare_date(currentTime, date1) == -1) {
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }
                        str_start_date1 = date1;
                        tv_start_date.setText(date1);
                        tv_end_date.setText("请选择结束日期");
                        str_end_date1 = "";
                    }
                }, true);
                break;
            case R.id.rl_date_end:
                // The end date is stored and the query runs only when isDateOK accepts it against
                // the current start date.
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {

                        String currentTime = TimeUtil.getOldDate(0);
                        if (TimeUtil.compare_date(currentTime, date1) == -1) {
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }
                        if(isDateOK(str_start_date1,date1)){
                            str_end_date1 = date1;
                            tv_end_date.setText(date1);
                            updatData();
                        }
                    }
                }, true);

                break;
            // Acts only when switching from the fail tab, and needs an end date first.
            case R.id.rl_pay_success:

                if (!issuccess) {
                    if (TextUtils.isEmpty(str_end_date1)) {
                        showToast("请选择结束日期", false);
                        return;
                    }
                    type = "0";
                    issuccess = true;
                    tv_pay_success.setTextColor(Color.parseColor("#3096FF"));
                    view_pay_success.setBackgroundColor(Color.parseColor("#3096FF"));
                    view_pay_fail.setBackgroundColor(Color.parseColor("#ffb3b3b3"));
                    tv_pay_fail.setTextColor(Color.parseColor("#ffb3b3b3"));
                    updatData();
                }
                break;
            case R.id.rl_pay_fail:

                // This branch has no tab guard, so tapping the fail tab while it is already active
                // sends the query again.
                if (TextUtils.isEmpty(str_end_date1)) {
                    showToast("请选择结束日期", false);
                    return;
                }
                type = "1";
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
     * Builds a drop-down list of the options below showView and keeps showView selected while the
     * popup is open. Choosing an entry sets termType and requests page 1 through initData without
     * clearing the current rows first; the page-1 reply replaces them.
     */
    private void showPopup(final List<PopupListEntity> list, final View showView) {
        View view = getLayoutInflater().inflate(R.layout.show_sn_popuwindow, null);
        RecyclerView snList = view.findViewById(R.id.rc_snlist);
        final SNListAdapter adapter = new SNListAdapter();
        adapter.setNewData(list);
        snList.setLayoutManager(new LinearLayoutManager(this));
        snList.setAdapter(adapter);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity's popupList is the same list that was passed in as list; the
                // callback's adapter parameter shadows the outer adapter variable.
                for (int i = 0; i < RepayQueryActivity.this.popupList.size(); i++) {
                    RepayQueryActivity.this.popupList.get(i).setSelect(false);
                }
                RepayQueryActivity.this.popupList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                tv_termType.setText(RepayQueryActivity.this.popupList.get(position).getShowText());
                termType = RepayQueryActivity.this.popupList.get(position).getShowCode();
                pageNum = 1;
                initData(pageNum);
            }
        });

        int[] location = new int[2];
        iv_arrow.getLocationOnScreen(location);
        // Shifts the popup left by iv_arrow's screen x, already in pixels.
        popupWindow.showAsDropDown(showView, -location[0], 0);
    }

    /**
     * Draws one option per row, with its selected flag on both the text view and the checkbox.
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

    /**
     * Shared entry point for onResume, the search box, the end date and the tabs: it empties the
     * collected rows, sets pageNum back to 1 and requests the first page.
     */
    private void updatData() {
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        initData(1);

    }

    /**
     * Dates must be laid out like yyyy-MM-dd, with characters 0 to 6 holding the year and month.
     * Only that year-month prefix is compared for the same-month rule. Equal start and end dates are accepted.
     */
    private boolean isDateOK(String str_start_date, String str_end_date) {
        // A date shorter than seven characters makes substring throw. A start date in one month
        // and an end date in the next give different prefixes and are rejected here.
        String mStart = str_start_date.substring(0, 7);
        String mEnd = str_end_date.substring(0, 7);
        if (!mStart.equals(mEnd)) {
            showToast("不可跨月查询", false);
            return false;
        } else {
            // A compare_date result of 1 is treated as a start date later than the end date; any
            // other result passes.
            if (TimeUtil.compare_date(str_start_date, str_end_date) == 1) {
                showToast("起始日期应早于结束日期", false);
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Inner class showing one repayment record per row, with a failure block for records whose
     * response code is not "00".
     */
    class RepayQueryListAdapter extends BaseQuickAdapter<RepayBean.ResultBeanBean.DataListBean, BaseViewHolder> {

        public RepayQueryListAdapter() {
            super(R.layout.item_repay_dlsquery_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder,position);
            // convert only ever makes rl_fail visible and never hides it, so a reused holder from
            // a failed row would show that block on a successful row; turning off recycling
            // prevents that.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, RepayBean.ResultBeanBean.DataListBean item) {
            String RespCd=item.getRespCd();
            // A null response code also counts as a failure, because "00".equals(null) is false.
            if(!"00".equals(RespCd)){//失败
                helper.setVisible(R.id.rl_fail,true);
                String RespMsg=item.getRespMsg();
                if(!TextUtils.isEmpty(RespMsg)){
                    helper.setText(R.id.tv_RespMsg,RespMsg);
                }else {
                    helper.setText(R.id.tv_RespMsg,"---");
                }
            }
            helper.setText(R.id. tv_MchntCd,item.getMchntCd());
            helper.setText(R.id. tv_MchntNm,item.getMchntNm());
            helper.setText(R.id. tv_TransDt,item.getTransDt());
            helper.setText(R.id. tv_TranSeq,item.getTranSeq());
            helper.setText(R.id. tv_TranAmt,item.getTranAmt());
            helper.setText(R.id. tv_PyeAcctNm,item.getPyeAcctNm());
            helper.setText(R.id. tv_PyeAcctNo,item.getPyeAcctNo());
            helper.setText(R.id. tv_trans_name,item.getTransName());
            // In this adapter, setGone with true makes the view visible, so the batch row is shown
            // only when a batch number is present.
            helper.setGone(R.id.rl_batch_no,!TextUtils.isEmpty(item.getBatchNo()));
            helper.setText(R.id. tv_batch_no,item.getBatchNo());
            helper.setText(R.id. tv_termName,item.getTermName());
        }
    }
}
