/*
 * Shows a paged list of account records for a date range and a record type, with summary totals
 * above the list. onResume and the four tab clicks reset paging and call initData, which sends the
 * query with the current filter and page. onSuccess parses the reply with Gson, fills the totals,
 * and feeds the rows both to the field list and to the adapter, which then sets its load-more
 * state. The fields pageNum, inOrOut, startDate and endDate are shared by all of these paths.
 * Tapping a row picks a detail screen from the record's inOrOut code and passes that record's
 * fields in a Bundle.
 */
package cn.com.selledex.shoufubao.activity.FenrunRijieDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.sy.FenRunDetailAc;
import cn.com.selledex.shoufubao.activity.sy.InOrOutDetailAc;
import cn.com.selledex.shoufubao.activity.sy.PolicyBuyOutDetailAc;
import cn.com.selledex.shoufubao.activity.sy.RewardDispatchDetailAc;
import cn.com.selledex.shoufubao.activity.tx.TxDetailAc;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.ExtraProfitDetailLayout;
import cn.com.selledex.shoufubao.views.ExtraProfitDetailTabLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

public class FenRunRijieDetailAc3 extends AbstractBaseActivity {

    /**
     * Holds the rows in the same order as the adapter, because item clicks read from it by adapter
     * position. It is cleared whenever page 1 loads and is appended to for later pages.
     */
    private List<FenRunRijieListEntity1.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();

    /**
     * One-based page counter. It is incremented before each load-more request, reset to 1 on
     * resume or tab change, and stepped back when a later page gets a non-"0000" reply.
     */
    int pageNum = 1;

    /**
     * Sent to the server as the page size and also used as the last-page test: any page shorter
     * than 15 rows ends load-more.
     */
    int pageSize = 15;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private ListAdapterItem adapter;
    /**
     * startDate and endDate hold the query form of the dates with dashes removed, so "yyyy-MM-dd"
     * becomes "yyyyMMdd". inOrOut is the record-type filter; its default "1" matches tab 0, which
     * initView selects.
     */
    private String startDate = "";
    private String endDate = "";
    private String inOrOut = "1";


    /**
     * Acts only on replies tagged "queryAgentDailyRHandler", the tag initData sends. The summary
     * totals and the page of rows both come from the first element of the reply's dataList.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("tag::" + tag + "返回的数据" + jsonData.toString());
        if ("queryAgentDailyRHandler".equals(tag)) {
            Gson gson = new Gson();
            FenRunRijieListEntity1 entity1 = gson.fromJson(jsonData.toString(), FenRunRijieListEntity1.class);
            // "0000" is the success code. Any other code shows the reply's desc as a toast and
            // goes to the error branch below.
            if (entity1.getCode().equals("0000")) {
                FenRunRijieListEntity1.ResultBeanBean resultBean = entity1.getResultBean();
                el_frSum.setTopText(resultBean.getDataList().get(0).getFrSum());
                el_bcSum.setTopText(resultBean.getDataList().get(0).getBxSum());
                el_fxsum.setTopText(resultBean.getDataList().get(0).getFxSum());
                // Money values go through Utils.dealMoney2dian before display. The available
                // balance comes from the cached SfbApplication.mUser, not from this reply.
                tv_leiji.setText(Utils.dealMoney2dian(resultBean.getDataList().get(0).getIncomeSum()));
                el_tx.setTopText(Utils.dealMoney2dian(resultBean.getDataList().get(0).getWithdrawSum()));
                tvKetiYue.setText(SfbApplication.mUser.getBalance());
                if (resultBean != null) {
                    List<FenRunRijieListEntity1.ResultBeanBean.DataListBean.DataBean> dataList = resultBean.getDataList().get(0).getData();
                    // Page 1 replaces the contents of list, and later pages append to it. This
                    // keeps list aligned with the adapter, which gets setNewData on page 1 and
                    // addData afterwards.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }
                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty page has two meanings. On page 1 it shows the empty-state text
                        // and hides the RecyclerView. On a later page it only tells the adapter
                        // that no more pages exist.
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
                            //分页不满一屏（最后一页），结束刷新
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    // The library's gone flag is true here, so a short first page
                                    // hides the end footer rather than showing it under a short
                                    // list.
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
                }
            } else {
                showToast(entity1.getDesc(), false);
                // Only later pages roll back the increment, so the footer's retry asks for the
                // same page again. A failed page 1 only shows the toast.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }


        }
    }

    /**
     * Does nothing for this callback; query results are handled in onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Registers the date-event handlers on each resume, then reloads page 1 with the current
     * filter. The handlers only set fields, so a new range is used by whichever request next reads
     * startDate and endDate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mRxManager.on("startDate", new Action1<String>() {
            @Override
            public void call(String s) {
                // Two forms of each date are kept: the dashed form for the calendar label and the
                // dashless form for the query.
                startDate = s.replace("-", "");
                startDateStr = s;
            }
        });
        mRxManager.on("endDate", new Action1<String>() {
            @Override
            public void call(String s) {
                endDate = s.replace("-", "");
                endDateStr = s;
            }
        });

        // The label changes only after a start-date event has arrived. Until then the
        // today-to-today label set in initView stays.
        if (!TextUtils.isEmpty(startDateStr)) {
            tvCalendar.setText(startDateStr + " - " + endDateStr);
        }
        list.clear();
        pageNum = 1;
        initData(startDate, endDate, inOrOut, 1);
    }

    /**
     * ButterKnife.bind must run after setContentView and before initView, because initView uses
     * the bound rv.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_fenrun_rijie_detail1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "收益明细");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    ExtraProfitDetailTabLayout etl_fenrun_record, etl_fanxian_record, etl_bucha_record, etl_tx_record;
    ExtraProfitDetailLayout el_frSum, el_bcSum, el_fxsum, el_tx;
    TextView tvCalendar;

    String startDateStr, endDateStr;
    TextView tv_leiji;
    TextView tvKetiYue;//可提金额


    /**
     * Sets the default filter (tab 0, range from today to today) and wires the adapter. onResume's
     * first request then uses these defaults.
     */
    private void initView() {
        changeSelectTab(0);

        String endDateToday = TimeUtil.getOldDate(0); //获取当前时间
        // Removes the dashes from today's date so the query gets the same format the date events
        // produce.
        startDate = endDateToday.replace("-", "");
        endDate = endDateToday.replace("-", "");

        tvCalendar.setText(endDateToday + " - " + endDateToday);

        adapter = new ListAdapterItem();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setFocusableInTouchMode(false);
        rv.requestFocus();

        // Finds the tapped record in list by position and chooses a detail screen from its inOrOut
        // code. A code that matches no branch does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list == null || list.size() == 0) return;
                FenRunRijieListEntity1.ResultBeanBean.DataListBean.DataBean dataBean = list.get(position);
                String nameFlag = dataBean.getStatusName();
                String inOrOut = dataBean.getInOrOut();
                // Records with inOrOut "12", or with statusName "13", open no detail screen.
                if ("12".equals(inOrOut) || "13".equals(nameFlag)) {
                    return;
                } else if ("-1".equals(inOrOut) || "-2".equals(inOrOut)) {
                    //提现或提现退款
                    String status = dataBean.getStatus();
                    String bankAcctNo = dataBean.getBankAcctNo();;
                    String fee = dataBean.getFee();
                    String amount = dataBean.getAmount();;
                    String name = dataBean.getBankAcctName();
                    String createTime = dataBean.getCreateTime();
                    String bankName = dataBean.getBankName();
                    String sendersAmoun = dataBean.getSendersAmount();;
                    String outAmount = dataBean.getOutAmount();;
                    String receivedMoney = dataBean.getReceivedMoney();;//实得金额
                    String taxMoney = dataBean.getTaxMoney();;//营业税金
                    String vatMoney = dataBean.getVatMoney();//增值税
                    String vatAddMoney = dataBean.getVatAddMoney();;//增值附加税费

                    Bundle bundle = new Bundle();
                    // The "ex6" and "ex7" keys are added only when status is "1" or "6". For any
                    // other status the detail screen gets no such keys.
                    if ("1".equals(status) || "6".equals(status)) {
                        bundle.putString("ex6", dataBean.getExt6());
                        bundle.putString("ex7", dataBean.getExt7());
                    }
                    bundle.putString("status", status);
                    bundle.putString("inOrOut", inOrOut);
                    bundle.putString("bankAcctNo", bankAcctNo);
                    bundle.putString("fee", fee);
                    bundle.putString("bankName", bankName);
                    bundle.putString("amount", amount);
                    bundle.putString("name", name);
                    bundle.putString("createTime", createTime);
                    bundle.putString("sendersAmoun", sendersAmoun);
                    bundle.putString("outAmount", outAmount);
                    bundle.putString("receivedMoney", receivedMoney);
                    bundle.putString("taxMoney", taxMoney);
                    bundle.putString("vatMoney", vatMoney);
                    bundle.putString("vatAddMoney", vatAddMoney);

                    startActivity(TxDetailAc.class, bundle);
                } else if ("1".equals(inOrOut)) {
                    String amount = dataBean.getAmount();
                    String createTime = dataBean.getCreateTime();
                    String bankAcctNo = dataBean.getBankAcctNo();
                    String ext5 = dataBean.getExt5();
                    String transDt = dataBean.getTransDt();
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", amount);
                    bundle.putString("inOrOut", inOrOut);
                    bundle.putString("createTime", createTime);
                    bundle.putString("MchtCd", dataBean.getMchtCd());
                    bundle.putString("bankName", dataBean.getBankName());
                    bundle.putString("trantsAmt", dataBean.getTrantsAmt());
                    bundle.putString("trantsFee", dataBean.getTrantsFee());
                    bundle.putString("keyRsp", dataBean.getKeyRsp());
                    bundle.putString("transDt", dataBean.getTransDt());
                    bundle.putString("bankAcctNo", bankAcctNo);
                    bundle.putString("transDt", transDt);
                    bundle.putString("ext5", ext5);
                    startActivity(FenRunDetailAc.class, bundle);
                } else if ("2".equals(inOrOut) || "3".equals(inOrOut)) {
                    String amount = dataBean.getAmount();
                    String createTime = dataBean.getCreateTime();
                    String SN = dataBean.getSerialNum();
                    String MchtCd = dataBean.getMchtCd();
                    Bundle bundle = new Bundle();
                    bundle.putString("inOrOut", inOrOut);
                    bundle.putString("amount", amount);
                    bundle.putString("createTime", createTime);
                    bundle.putString("SN", SN);
                    bundle.putString("MchtCd", MchtCd);
                    startActivity(FenRunDetailAc.class, bundle);
                } else if ("7".equals(inOrOut)) {
                    String amount = dataBean.getAmount();
                    String createTime = dataBean.getCreateTime();
                    String bankAcctNo = dataBean.getBankAcctNo();
                    String ext5 = dataBean.getExt5();
                    String transDt = dataBean.getTransDt();
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", amount);
                    bundle.putString("inOrOut", inOrOut);
                    bundle.putString("createTime", createTime);
                    bundle.putString("MchtCd", dataBean.getMchtCd());
                    bundle.putString("bankName", dataBean.getBankName());
                    bundle.putString("trantsAmt", dataBean.getTrantsAmt());
                    bundle.putString("trantsFee", dataBean.getTrantsFee());
                    bundle.putString("keyRsp", dataBean.getKeyRsp());
                    bundle.putString("transDt", dataBean.getTransDt());
                    bundle.putString("bankAcctNo", bankAcctNo);
                    bundle.putString("transDt", transDt);
                    bundle.putString("ext5", ext5);
                    startActivity(FenRunDetailAc.class, bundle);
                } else if ("10".equals(inOrOut) || "11".equals(inOrOut) || "-10".equals(inOrOut) || "-11".equals(inOrOut) || "-18".equals(inOrOut) || "-19".equals(inOrOut) || "19".equals(inOrOut)) {
                    Bundle bundle = new Bundle();

                    bundle.putString("createTime", dataBean.getCreateTime());
                    bundle.putString("sendersAgentId", dataBean.getSendersAgentId());
                    bundle.putString("amount", dataBean.getAmount());
                    bundle.putString("inOrOut", inOrOut);
                    bundle.putString("serialNum", dataBean.getSerialNum());
                    bundle.putString("statusName", dataBean.getStatusName());
                    startActivity(InOrOutDetailAc.class, bundle);
                } else if ("6".equals(inOrOut) || "-6".equals(inOrOut)) {
                    // Codes "6" and "-6" open no screen; they only show a placeholder toast.
                    showToast("敬请期待", false);
                } else if ("20".equals(inOrOut) || "-20".equals(inOrOut)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("createTime", dataBean.getCreateTime());
                    bundle.putString("sendersAgentId", dataBean.getSendersAgentId());
                    bundle.putString("amount", dataBean.getAmount());
                    bundle.putString("inOrOut", inOrOut);
                    bundle.putString("statusName", dataBean.getStatusName());
                    startActivity(RewardDispatchDetailAc.class, bundle);
                } else if ("-22".equals(inOrOut)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("serialNum", dataBean.getSerialNum());
                    bundle.putString("policyName", dataBean.getPolicyName());
                    startActivity(PolicyBuyOutDetailAc.class, bundle);
                }
            }
        });

        // Uses a custom load-more footer. The loading, fail and end view ids must exist in
        // activity_load_end1, because the adapter shows one of them for each load-more state.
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
        // Increments pageNum before requesting, so the request asks for the next page with the
        // current filter fields. onSuccess then either completes or ends loading, or undoes the
        // increment on failure.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                LogUtils.loge("触发加载更多");
                // 回调方法，可以在这里请求网络，也可以延迟的方式刷新数据
                initData(startDate, endDate, inOrOut, pageNum);
            }
        });

        rv.setAdapter(adapter);
    }

    /**
     * Builds the request parameters one by one and then sends them under the tag that onSuccess
     * checks. Dates go as minDate/maxDate in dashless form, with the account number taken from the
     * cached user.
     */
    private void initData(String startDate, String endDate, String inOrOut, int page) {
        LogUtils.loge("startDate=" + startDate + ",endDate=" + endDate + ",inOrOut=" + inOrOut + ",page=" + page);
        addParams("minDate", startDate + "");
        addParams("maxDate", endDate + "");
        addParams("inOrOut", inOrOut + "");
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("pageNum", page + "");
        addParams("pageSize", pageSize + "");
        sendRequestForCallback("queryAgentDailyRHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Starts with no data. Rows arrive only through setNewData or addData in onSuccess.
     */
    public class ListAdapterItem extends BaseQuickAdapter<FenRunRijieListEntity1.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {

        public ListAdapterItem() {
            super(R.layout.item_fenrun_rijie_list1, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marks every bound holder as not recyclable, so rows are not reused while they are
            // off screen. This costs extra view creation on long lists.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, FenRunRijieListEntity1.ResultBeanBean.DataListBean.DataBean item) {
            TextView tv_mode = helper.getView(R.id.tv_fenrun_mode);
            TextView tv_money_tv = helper.getView(R.id.tv_feneun_money_tv);
            TextView tv_time_tv = helper.getView(R.id.tv_fenrun_time_tv);
            TextView tv_total_tv = helper.getView(R.id.tv_fenrun_total_tv);

            tv_time_tv.setText(item.getCreateTime());
            tv_total_tv.setText(Utils.dealMoney2dian(item.getBalance()));

            tv_mode.setText(item.getStatusName());

            // The sign shown depends on both the record code and the amount. Codes "-1", "-2",
            // "-6", "-22" and "-23" get "-" and all others get "+". A negative amount is shown
            // without a prefix, since it already carries its sign. For example, code "-1" with
            // amount "100" shows "-" plus the formatted value, and amount "-5" shows as formatted.
            // A non-numeric amount makes Double.parseDouble throw NumberFormatException.
            String prefix = "+";
            switch (item.getInOrOut()) {
                case "-1"://提现
                case "-2"://提现退款
                case "-6":

                case "-22":
                case "-23":
                    prefix = "-";
                    break;
                default:
                    break;
            }


            tv_money_tv.setText(Double.parseDouble(item.getAmount()) < 0 ? Utils.dealMoney2dian(item.getAmount()) : prefix + Utils.dealMoney2dian(item.getAmount()));
        }
    }

    /**
     * AntiShake.check drops quick repeat clicks on the same view id. Each tab case clears the
     * rows, sets its inOrOut code, resets pageNum to 1, highlights its tab, and requests page 1
     * for the current date range.
     */
    public void click(View v) {
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.etl_fenrun_record:
                list.clear();
                adapter.notifyDataSetChanged();
                inOrOut = "1";
                pageNum = 1;
                changeSelectTab(0);
                initData(startDate, endDate, inOrOut, 1);
                break;
            case R.id.etl_fanxian_record:
                list.clear();
                adapter.notifyDataSetChanged();
                inOrOut = "2";
                pageNum = 1;
                changeSelectTab(1);
                initData(startDate, endDate, inOrOut, 1);
                break;
            case R.id.etl_bucha_record:
                list.clear();
                adapter.notifyDataSetChanged();
                inOrOut = "3";
                pageNum = 1;
                changeSelectTab(2);
                initData(startDate, endDate, inOrOut, 1);
                break;
            case R.id.etl_tx_record:
                list.clear();
                adapter.notifyDataSetChanged();
                inOrOut = "-1";
                pageNum = 1;
                changeSelectTab(3);
                initData(startDate, endDate, inOrOut, 1);
                break;
            // Opens ChooseTimeAc with a topLimitDay of 15. When this screen resumes, onResume
            // reloads page 1 with whatever dates the startDate and endDate events have set.
            case R.id.tv_calendar://时间选择控件
                Intent in = new Intent(this, ChooseTimeAc.class);
                in.putExtra("topLimitDay", 15);
                startActivity(in);
                break;
        }
    }

    /**
     * Selects the one tab whose index matches, for indexes 0 to 3. Any other index leaves all four
     * tabs unselected.
     */
    private void changeSelectTab(int selectPos) {
        etl_fenrun_record.setSelect(selectPos == 0);
        etl_fanxian_record.setSelect(selectPos == 1);
        etl_bucha_record.setSelect(selectPos == 2);
        etl_tx_record.setSelect(selectPos == 3);

    }


}
