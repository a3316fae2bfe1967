/*
 * Shows a paged list of income, cashback and withdrawal records for the user's account over a
 * chosen date range, with summary totals above the list. Data comes from the
 * "queryAgentDailyRHandler" request built in initData, and the result arrives in onSuccess, which
 * fills the totals and feeds rows to the list adapter. Page state, the date range and the inOrOut
 * filter are fields shared by the tab clicks, the load-more listener and onResume. Each of these
 * resets or advances pageNum before calling initData. onCreate must bind views and build the
 * adapter in initView before onResume sends the first request.
 */
package cn.com.selledex.shoufubao.activity.FenrunRijieDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.sy.FenRunDetailAc;
import cn.com.selledex.shoufubao.activity.tx.TxDetailAc;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 收益明细
 */
public class FenRunRijieDetailAc3Ago extends AbstractBaseActivity {
    /**
     * Holds the same rows, in the same order, as the adapter, because the item click handler looks
     * rows up here by adapter position. It is cleared on page 1 and appended on later pages,
     * exactly as the adapter is.
     */
    List<FenRunRijieListEntity1.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();

    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    //可提余额
    @BindView(R.id.tv_keti_yue)
    TextView tvKetiYue;
    @BindView(R.id.rv)
    RecyclerView rv;
    //空布局
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_fxsum)
    TextView tv_fxsum;
    @BindView(R.id.tv_frSum)
    TextView tv_frSum;
    @BindView(R.id.tv_leiji)
    TextView tv_leiji;
    @BindView(R.id.tv_tx)

    TextView tv_tx;

    @BindView(R.id.fenrun_record)
    TextView fenrun_record;

    @BindView(R.id.fanxian_record)
    TextView fanxian_record;

    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    /**
     * 当前请求的页码
     */
    int pageNum = 1;
    /**
     * Sent as the request page size and also used in onSuccess as the threshold: a page shorter
     * than 15 rows ends paging.
     */
    int pageSize = 15;
    /**
     * The dash-free form of the dates goes into the request, while startDateStr and endDateStr
     * keep the dashed form for the calendar label.
     */
    private String startDate = "";
    private String endDate = "";
    String startDateStr, endDateStr;
    //交易类型
    private String inOrOut = "1";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Ignores every tag except the daily query; only a response code of "0000" is treated as
        // success, and any other code shows the server's desc text as a toast.
        super.onSuccess(jsonData, tag);
        LogUtils.loge("tag::" + tag + "返回的数据" + jsonData.toString());
        if ("queryAgentDailyRHandler".equals(tag)) {
            Gson gson = new Gson();
            FenRunRijieListEntity1 entity1 = gson.fromJson(jsonData.toString(), FenRunRijieListEntity1.class);
            if (entity1.getCode().equals("0000")) {
                FenRunRijieListEntity1.ResultBeanBean resultBean = entity1.getResultBean();
                // The four totals all come from the first element of dataList; the rows for the
                // list are that element's data.
                tv_frSum.setText(resultBean.getDataList().get(0).getFrSum());
                tv_fxsum.setText(resultBean.getDataList().get(0).getFxSum());
                tv_leiji.setText(Utils.dealMoney2dian(resultBean.getDataList().get(0).getIncomeSum()));
                tv_tx.setText(Utils.dealMoney2dian(resultBean.getDataList().get(0).getWithdrawSum()));


                //可体现余额
                tvKetiYue.setText(SfbApplication.mUser.getBalance());

                if (resultBean != null) {
                    //交易明细
                    List<FenRunRijieListEntity1.ResultBeanBean.DataListBean.DataBean> dataList = resultBean.getDataList().get(0).getData();
                    // On page 1 the old rows are dropped first, so a refresh or a tab switch
                    // replaces the list instead of appending to it.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }
                    if (dataList != null) {

                        // Paging outcome by size, with pageSize 15: page 1 with 15 rows sets the
                        // rows and leaves load-more open; page 2 with 7 rows appends them and ends
                        // loading with the end view shown; page 1 with 7 rows ends loading with
                        // the end view hidden; an empty page 1 shows the empty text instead of the
                        // list.
                        int size = dataList.size();
                        if (size == 0) {
                            if (pageNum == 1) {
                                //没有第一页数据的话，就显示空
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);

                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            if (size < pageSize) {
                                if (pageNum==1){
                                    adapter.setNewData(dataList);
                                    //第一页如果不够一页就不显示没有更多数据布局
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
                showToast(entity1.getDesc(),false);
            }

        }


    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers handlers for the "startDate" and "endDate" events that store both the
        // dash-free value used in requests and the dashed value used for display. The reload below
        // uses whatever the fields hold when it runs.
        mRxManager.on("startDate", new Action1<String>() {
            @Override
            public void call(String s) {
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


        // The calendar label is only replaced once a start date string has arrived; until then it
        // keeps the range set in initView.
        if (!TextUtils.isEmpty(startDateStr)) {
            tvCalendar.setText(startDateStr + " - " + endDateStr);
        }
        list.clear();
        //加载数据
        pageNum = 1;
        // The first request of the screen comes from here, since onResume follows onCreate, and
        // the request is repeated each time the screen comes back, for example after ChooseTimeAc
        // closes.
        initData(startDate, endDate, inOrOut, pageNum);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_fenrun_rijie_detail1_ago);
        // Binding has to happen before initView, which uses the bound views and builds the adapter
        // that the click handler and onSuccess rely on.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "收益明细");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView();

    }


    private void initView() {
        // The value from TimeUtil.getOldDate(0) is used for both bounds, dashes removed for the
        // request and kept for the label.
        String endDateToday = TimeUtil.getOldDate(0);
        startDate = endDateToday.replace("-", "");
        endDate = endDateToday.replace("-", "");
        tvCalendar.setText(endDateToday + " - " + endDateToday);
        adapter = new ListAdapterItem();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setFocusableInTouchMode(false);
        rv.requestFocus();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The local inOrOut here is the row's own type and hides the filter field of the
                // same name. Rows with type "12", or with status name "13", open nothing.
                FenRunRijieListEntity1.ResultBeanBean.DataListBean.DataBean dataBean = list.get(position);
                String nameFlag = dataBean.getStatusName();
                String inOrOut = dataBean.getInOrOut();
                if ("12".equals(inOrOut) || "13".equals(nameFlag)) {
                    return;
                }
                // Withdrawal rows of type "-1" or "-2" open TxDetailAc with bank and fee details.
                // ext6 and ext7 are added only when the status is "1" or "6".
                if ("-1".equals(inOrOut) || "-2".equals(inOrOut)) {//提现
                    String status = dataBean.getStatus();
                    String bankAcctNo = dataBean.getBankAcctNo();//银行账号
                    String fee = dataBean.getFee();//手续费
                    String amount = dataBean.getAmount();
                    String name = dataBean.getBankAcctName();//银行户名
                    String createTime = dataBean.getCreateTime();//交易时间
                    String bankName = dataBean.getBankName();//银行名称
                    Bundle bundle = new Bundle();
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
                    startActivity(TxDetailAc.class, bundle);
                } else if ("1".equals(inOrOut)) {
                    //分润收益
                    String amount = dataBean.getAmount();
                    String createTime = dataBean.getCreateTime();

                    String bankAcctNo = dataBean.getBankAcctNo();//收款账号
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
                    //返现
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

                } else if ("6".equals(inOrOut) || "-6".equals(inOrOut)) {
                    showToast("敬请期待", false);

                } else if ("7".equals(inOrOut)) {
                    //分润收益
                    String amount = dataBean.getAmount();
                    String createTime = dataBean.getCreateTime();

                    String bankAcctNo = dataBean.getBankAcctNo();//收款账号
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

                }
            }
        });
        // Replaces the adapter's default load-more footer; the three ids must exist inside
        // activity_load_end1 for the loading, failed and end states.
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
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it with the current range and filter.
                // onSuccess then appends to the list or ends paging depending on the page size
                // returned.
                pageNum++;
                LogUtils.loge("触发加载更多");
                initData(startDate, endDate, inOrOut, pageNum);


            }

        });
        rv.setAdapter(adapter);

    }


    /**
     * Created in initView; the tab clicks and onSuccess call it, so they depend on onCreate having
     * run initView.
     */
    private ListAdapterItem adapter;

    public class ListAdapterItem extends BaseQuickAdapter<FenRunRijieListEntity1.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {


        public ListAdapterItem() {
            // Starts with no data; rows only arrive through setNewData or addData in onSuccess.
            super(R.layout.item_fenrun_rijie_list1, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Called after the base binding, so each holder is marked as not reusable once its row
            // is bound.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, FenRunRijieListEntity1.ResultBeanBean.DataListBean.DataBean item) {
            TextView tv_mode = helper.getView(R.id.tv_fenrun_mode);//交易方式
            TextView tv_money_tv = helper.getView(R.id.tv_feneun_money_tv);//交易金额
            TextView tv_time_tv = helper.getView(R.id.tv_fenrun_time_tv);//交易时间
            TextView tv_total_tv = helper.getView(R.id.tv_fenrun_total_tv);//账户余额

            tv_time_tv.setText(item.getCreateTime());

            tv_total_tv.setText(Utils.dealMoney2dian(item.getBalance()));
            tv_mode.setText(item.getStatusName());
            //通过Double的parseDouble()方法将字符串转换为double类型的数值；负数不加“+”号
            double money_d = Double.parseDouble(item.getAmount());
            if (money_d < 0) {
                tv_money_tv.setText("" + Utils.dealMoney2dian(item.getAmount()));

            } else {
                tv_money_tv.setText("+" + Utils.dealMoney2dian(item.getAmount()));
            }


        }
    }

    private void initData(String startDate, String endDate, String inOrOut, int page) {
        LogUtils.loge("startDate=" + startDate + ",endDate=" + endDate + ",inOrOut=" + inOrOut + ",page=" + page);
        // The dash-free dates, the filter, the user's account number and the page go out as string
        // parameters, and the response returns to onSuccess under the same tag.
        addParams("minDate", "" + startDate);
        addParams("maxDate", "" + endDate);
        addParams("inOrOut", "" + inOrOut);
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("pageNum", "" + page);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryAgentDailyRHandler", R.string.progress_dialog_text_loading);


    }

    @OnClick({R.id.tv_calendar, R.id.fenrun_record, R.id.fanxian_record, R.id.tv_tixian})
    public void click(View v) {
        // Returns early when AntiShake.check reports a repeated click on the same view id.
        if (AntiShake.check(v.getId())) {//判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.tv_calendar:
                // Only opens the date chooser; the new range takes effect through the events
                // handled in onResume when this screen resumes.
                startActivity(ChooseTimeAc.class);
                break;
            case R.id.fanxian_record:
                // Each tab resets the list, the adapter, the filter and pageNum to 1, then
                // restyles the three tabs so the chosen one is white on the selected background
                // and the others are blue. The cashback tab filters with "2", the profit tab with
                // "1" and the withdrawal tab with "-1".
                list.clear();
                adapter.setNewData(null);
                inOrOut = "2";
                pageNum = 1;
                fenrun_record.setTextColor(Color.parseColor("#ff3096ff"));
                fenrun_record.setBackgroundResource(R.drawable.unselect_left);
                fanxian_record.setTextColor(Color.WHITE);
                fanxian_record.setBackgroundResource(R.drawable.select);
                tvTixian.setTextColor(Color.parseColor("#ff3096ff"));
                tvTixian.setBackgroundResource(R.drawable.unselect_right);
                initData(startDate, endDate, inOrOut, 1);

                break;

            case R.id.fenrun_record:
                list.clear();
                adapter.setNewData(null);
                inOrOut = "1";
                pageNum = 1;
                fenrun_record.setTextColor(getResources().getColor(R.color.white));
                fenrun_record.setBackgroundResource(R.drawable.select);
                fanxian_record.setTextColor(Color.parseColor("#ff3096ff"));
                fanxian_record.setBackgroundResource(R.drawable.unselect_meddle);
                tvTixian.setTextColor(Color.parseColor("#ff3096ff"));
                tvTixian.setBackgroundResource(R.drawable.unselect_right);
                initData(startDate, endDate, inOrOut, 1);

                break;
            case R.id.tv_tixian:
                list.clear();
                adapter.setNewData(null);
                inOrOut = "-1";
                pageNum = 1;
                fenrun_record.setTextColor(Color.parseColor("#ff3096ff"));
                fenrun_record.setBackgroundResource(R.drawable.unselect_left);
                fanxian_record.setTextColor(Color.parseColor("#ff3096ff"));
                fanxian_record.setBackgroundResource(R.drawable.unselect_meddle);
                tvTixian.setTextColor(Color.WHITE);
                tvTixian.setBackgroundResource(R.drawable.select);
                initData(startDate, endDate, inOrOut, 1);
                break;
        }
    }
}
