/*
 * Lets the user page through a server-side list of transaction records filtered by a date range
 * within one month, a success or failure status and a terminal type. Every filter change and every
 * return to the foreground resets pageNum to 1 and sends the request through initData; scrolling
 * to the end of the list raises pageNum and fetches the next page. Responses come back to
 * onSuccess under the queryNegotiationHandler tag, which fills RepayQueryListAdapter, switches
 * between the list and the empty-text view, and tells the adapter whether more pages remain. The
 * filter fields str_start_date1, str_end_date1, type and termType are shared state read by every
 * request, so they must be set before initData runs.
 */
package cn.com.selledex.shoufubao.activity.T1AndRepayQuery;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VipRepayQueryActivity extends AbstractBaseActivity {

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.ll_termType)
    LinearLayout ll_termType;
    @BindView(R.id.rl_date_end)
    RelativeLayout rl_date_end;
    @BindView(R.id.rl_date_start)
    RelativeLayout rl_date_start;
    @BindView(R.id.rl_pay_fail)
    RelativeLayout rl_pay_fail;
    @BindView(R.id.rl_pay_success)
    RelativeLayout rl_pay_success;
    @BindView(R.id.rv_load_more)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_end)
    TextView tv_end_date;
    @BindView(R.id.tv_pay_fail)
    TextView tv_pay_fail;
    @BindView(R.id.tv_pay_success)
    TextView tv_pay_success;
    @BindView(R.id.tv_start)
    TextView tv_start_date;
    @BindView(R.id.tv_termType)
    TextView tv_termType;
    @BindView(R.id.view_pay_fail)
    View view_pay_fail;
    @BindView(R.id.view_pay_success)
    View view_pay_success;


    /**
     * Selected range as strings from TimeUtil and the date picker; an empty end date means the
     * user still has to pick one, and initData will not send while either date is empty.
     */
    private String str_start_date1;
    private String str_end_date1;
    private RepayQueryListAdapter adapter;
    /**
     * Terminal type choices shown in the popup; the click handler leaves exactly one entry
     * selected, and its code is copied into termType.
     */
    private List<PopupListEntity> popupList = new ArrayList<>();
    private String termType;
    /**
     * issuccess records which status tab is active, and type is the value sent to the server: "0"
     * for success, "1" for failure.
     */
    private boolean issuccess = true;
    private String type = "0";

    /**
     * Sent with each request and also used to detect the last page: a page with fewer rows than
     * this ends load-more.
     */
    private int pageSize = 30;
    private int pageNum = 1;
    /**
     * Accumulates the rows of all loaded pages, and page 1 clears it first; the adapter is given
     * each page's list directly, not this one.
     */
    private List<RepayBean.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Sent unchanged with every request; nothing in this class sets it to anything other than
     * empty.
     */
    private String mchntNoOrAcctNo = "";

    /**
     * Handles only the queryNegotiationHandler response. Code 0000 with a result body loads the
     * page. Code 0000 with no body, or any other code, shows the empty view, and on a load-more
     * page also steps pageNum back.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryNegotiationHandler")){
            Gson gson = new Gson();
            RepayBean bean = gson.fromJson(jsonData.toString(), RepayBean.class);
            if (bean.getCode().equals("0000")){
                RepayBean.ResultBeanBean resultBean = bean.getResultBean();
                if (resultBean != null){
                    List<RepayBean.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
//                    页数为1 则清空之前数据
                    if (pageNum == 1){
                        list.clear();
                    }
                    if (dataList != null){
                        //                只要不为null则0条也添加
                        list.addAll(dataList);
                    }else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }else {
                        adapter.loadMoreEnd(false);
                    }

                    // A second pass over the same page decides what the screen shows. With
                    // pageSize 30, a first page of 12 rows replaces the data and ends load-more. A
                    // second page of 30 rows is appended and leaves load-more open for page 3. A
                    // second page of 0 rows only ends load-more and keeps the rows already shown.
                    if (dataList != null){
                        int size = dataList.size();
                        if (0 == size) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            //数据不为0 则原空页面的提示消失，显示数据列表
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    // loadMoreEnd(true) hides the end footer, so a single short
                                    // first page shows no end marker; the false used for later
                                    // pages leaves the marker visible.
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
                    // Stepping pageNum back makes the next load-more ask for the same page again;
                    // page 1 has nothing to roll back. For example, a failed page 3 sets pageNum
                    // to 2, and the next scroll raises it to 3 and retries.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }
            }else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                // The server's own description becomes the empty-view text.
                tvEmpty.setText(bean.getDesc());
            }
            
        }
        
    }

    /**
     * Left empty; this screen handles its results in onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_repayquery);
        initCustomActionBar(R.layout.include_header_right_textview, "实时到账查询");
        setLeftPreShow(true);
        // Binding must come before initView, which reads tv_termType, the date labels and rv.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts from page 1 each time the screen comes back to the foreground.
        updatData();
    }

    //初始化视图
    public void initView() {
        // The codes "0", "1" and "2" are what gets sent as termType; the first entry starts
        // selected, so the first query covers every terminal type.
        popupList.add(new PopupListEntity("全部", "0", true));
        popupList.add(new PopupListEntity("POS终端", "1", false));
        popupList.add(new PopupListEntity("聚合码牌", "2", false));
        tv_termType.setText(popupList.get(0).getShowText());
        termType = popupList.get(0).getShowCode();


        // Both ends of the range start at the value of getOldDate(0), so the first query covers a
        // single day.
        String current_date = TimeUtil.getOldDate(0);
        tv_end_date.setText(current_date);
        tv_start_date.setText(current_date);
        str_start_date1 = current_date;
        str_end_date1 = current_date;


        adapter = new RepayQueryListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The adapter fires this when the list reaches its end while load-more is still open. It
        // advances the page before requesting it, and onSuccess rolls the page back if the request
        // fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });

        // Custom footer; the three ids must exist in activity_load_end1 for the loading, failed
        // and ended states.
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
     * Builds the request parameters and sends them, and the response returns to onSuccess under
     * the same tag. If either date is empty, it shows a toast and returns without sending, leaving
     * pageNum as the caller set it.
     */
    private void initData(int pageNum) {
        // SfbApplication.mUser must already be set before this screen queries.
        addParams("id", "" + SfbApplication.mUser.getId()); //当前用户ID
        if (TextUtils.isEmpty(str_start_date1)) {
            showToast("请选择起始日期", false);
            return;
        }
        addParams("minDate", str_start_date1 + ""); // 起始日期
        if (TextUtils.isEmpty(str_end_date1)) {
            showToast("请选择结束日期", false);
            return;
        }
        addParams("maxDate", str_end_date1 + ""); // 结束日期
        addParams("type", type + ""); // 0:成功 1:失败
        addParams("roleType", SfbApplication.mUser.getRoleType() + ""); // 角色类型
        addParams("mchntNoOrAcctNo", mchntNoOrAcctNo); // 商户编号或卡号
        addParams("pageNum", pageNum + ""); // 页数
        addParams("pageSize", pageSize + ""); // 每页记录数
        addParams("termType", termType); // 0:全部 1：POS  2: 聚合码牌

        sendRequestForCallback("queryNegotiationHandler",  R.string.progress_dialog_text_loading);
    }


    /**
     * One handler serves all six tappable views, which it tells apart by id.
     */
    @OnClick({R.id.iv_finish, R.id.ll_termType, R.id.rl_date_start, R.id.rl_date_end, R.id.rl_pay_success, R.id.rl_pay_fail})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_termType:
                showPopup(popupList, iv_arrow);
                break;
            case R.id.rl_date_start://选择起始时间
                // A picked date later than today is rejected. Otherwise the start is stored and
                // the end date is cleared, so no query is sent until a matching end date is
                // picked.
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        String currentTime = TimeUtil.getOldDate(0);
                        if (TimeUtil.compare_date(currentTime, date1) == -1) {//大于当前时间
                            showToast("不可选择当日之后的日期", false);
                        } else {
                            str_start_date1 = date1;
                            tv_start_date.setText(date1);
                            tv_end_date.setText("请选择结束日期");
                            str_end_date1 = "";
                        }
                    }
                }, true);
                break;
            case R.id.rl_date_end://选择结束时间
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        String currentTime = TimeUtil.getOldDate(0);
                        if (TimeUtil.compare_date(currentTime, date1) == -1) {//大于当前时间
                            showToast("不可选择当日之后的日期", false);
                        } else {
                            // Only an end date in the same month as the start, and not before it,
                            // triggers a fresh page-1 query.
                            if (isDateOK(str_start_date1, date1)) {//判断是否跨月或年
                                str_end_date1 = date1;
                                tv_end_date.setText(date1);
                                updatData();
                            }
                        }
                    }
                }, true);
                break;
            case R.id.rl_pay_success://交易成功
                // Acts only when the failure tab is showing; tapping the success tab while it is
                // active does nothing.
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
            case R.id.rl_pay_fail://交易失败
                // Unlike the success tab, there is no check for an already-active state here, so
                // tapping this tab again re-queries page 1.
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
     * Opens a dropdown listing the given entries under showView. Picking an entry marks only that
     * one selected, updates the label and termType, and reloads from page 1. showView stays
     * selected while the popup is open, and the dismiss listener clears that.
     */
    private void showPopup(List<PopupListEntity> list, View showView) {
        View view = getLayoutInflater().inflate(R.layout.show_sn_popuwindow, null);
        RecyclerView snList = (RecyclerView) view.findViewById(R.id.rc_snlist);
        SNListAdapter adapter = new SNListAdapter();
        adapter.setNewData(list);
        snList.setLayoutManager(new LinearLayoutManager(this));
        snList.setAdapter(adapter);
        // -2 is WRAP_CONTENT for both width and height; being focusable and outside-touchable lets
        // a tap outside the popup or the back key dismiss it.
        PopupWindow popupWindow = new PopupWindow(view, -2, -2);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //        设置pop消失的监听
        popupWindow.setOnDismissListener(() -> {
            showView.setSelected(false);

        });
        showView.setSelected(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared first so that only the tapped entry ends up selected, and
                // notifyDataSetChanged then redraws the checks.
                for (int i = 0; i < popupList.size(); i++) {
                    popupList.get(i).setSelect(false);
                }
                popupList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                tv_termType.setText(popupList.get(position).getShowText());
                termType = popupList.get(position).getShowCode();

                // Reloads page 1 without clearing list here; onSuccess clears it because pageNum
                // is 1.
                pageNum = 1;
                initData(pageNum);
            }
        });

        // Shifts the dropdown left by iv_arrow's on-screen x, so it starts at the screen's left
        // edge: with the arrow at x = 600, the offset is -600.
        int[] location = new int[2];
        iv_arrow.getLocationOnScreen(location);
        popupWindow.showAsDropDown(showView, -location[0], 0);
    }

    class RepayQueryListAdapter extends BaseQuickAdapter<RepayBean.ResultBeanBean.DataListBean, BaseViewHolder>{

        public RepayQueryListAdapter() {
            super(R.layout.item_repay_vipquery_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            //                设置不复用
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, RepayBean.ResultBeanBean.DataListBean item) {
            String RespCd = item.getRespCd();
            // Any response code other than "00", including null, shows the failure block with its
            // message, or "---" when the message is empty; nothing in this method hides the block
            // again.
            if (!"00".equals(RespCd)){
                helper.setVisible(R.id.rl_fail,true);
                String fail = item.getRespMsg();
                if (TextUtils.isEmpty(fail)){
                    helper.setText(R.id.tv_RespMsg,"---");
                }else {
                    helper.setText(R.id.tv_RespMsg,fail);
                }
            }
            helper.setText(R.id.tv_mchCd, item.getMchntCd());//商户号
            helper.setText(R.id.tv_TransDt, item.getTransDt());//日期
            helper.setText(R.id.tv_TranSeq, item.getTranSeq());//订单号
            helper.setText(R.id.tv_TranAmt, item.getTranAmt());//交易金额
            helper.setText(R.id.tv_trans_name, item.getTransName());//交易名称

            // In this adapter, setGone with true means visible, so the batch row shows only when a
            // batch number exists.
            helper.setGone(R.id.rl_batch_no,!TextUtils.isEmpty(item.getBatchNo()));//批次号
            helper.setText(R.id.tv_batch_no, item.getBatchNo());//批次号
            helper.setText(R.id.tv_termName, item.getTermName());//终端名称

        }
    }

    //清空列表并重新查询第一页
    private void updatData() {
        list.clear();
        //刷新
        adapter.notifyDataSetChanged();
        // Called from onResume, from the status tabs and after a valid end date is picked.
        pageNum = 1;
        initData(1);
    }



    //判断日期选择是否合理
    private boolean isDateOK(String str_start_date, String str_end_date) {
        String mStartYear = str_start_date.substring(0, 4);
        String mStartEnd = str_end_date.substring(0, 4);
        if (!mStartYear.equals(mStartEnd)) {
            showToast("不可跨年查询", false);
            return false;
        } else {
            String mStart = str_start_date.substring(5, 7);
            String mEnd = str_end_date.substring(5, 7);
            if (!mStart.equals(mEnd)) {
                showToast("不可跨月查询", false);
                return false;
            } else {
                if (TimeUtil.compare_date(str_start_date, str_end_date) == 1) {
                    showToast("起始日期应早于结束日期", false);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Row adapter for the terminal type popup; both the text view and the checkbox follow the
     * entry's select flag.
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


}
