/*
 * Shows a paged order list that can be filtered by merchant name and by an order status chosen
 * from a dialog. The debounced name field, the load-more listener and the status dialog all call
 * initData with the shared pageNum, searchMerName and mchtStatus. initData sends a
 * "queryOrderList" request, and its response in onSuccess merges pages into the list. Status
 * labels are fetched only on the first tap of the status selector, through a "queryOrderLabelList"
 * request. Its response fills the parallel statusList and nameList and then opens the dialog, and
 * later taps reuse the cached labels.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerBankBrandModelEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerOrderEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

/**
 * 订单查询
 */
public class PowerBankOrderQueryActivity extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_type_merchant)
    TextView tvTypeMerchant;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    private PowerBankMerchQueryAdapter adapter;
    /**
     * Current 1-based page. Load-more raises it, a new search or status choice resets it to 1, and
     * a failed later page lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Status code sent as the "status" filter. It stays empty until a status is chosen, and the
     * prepended "全部" entry also sets it to empty.
     */
    private String mchtStatus = "";
    private String searchMerName = "";
    private List<PowerOrderEntity.ResultBean.ListBean> list = new ArrayList<>();
    /**
     * Display names kept in the same order as statusList, so a dialog position indexes both lists.
     */
    private List<String> nameList = new ArrayList<>();
    private List<PowerBankBrandModelEntity.ResultBean.ListBean> statusList = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The handler serves two request tags, the paged order list and the status labels.
        if (TextUtils.equals("queryOrderList", tag)) {

            Gson gson = new Gson();
            PowerOrderEntity entity = gson.fromJson(jsonData.toString(), PowerOrderEntity.class);
            String code = entity.getCode();
            if (code.equals("0000")) {
                PowerOrderEntity.ResultBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotalNum();
                    // -1 marks a total that is blank or fails to parse, and is then handled like
                    // zero results.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (totalNum == -1 || totalNum == 0) {
                        showEmpty(true);
                    } else {
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<PowerOrderEntity.ResultBean.ListBean> dataList = resultBean.getList();
                        // Page 1 starts a new search or filter, so it replaces the accumulated
                        // rows instead of appending.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        LogUtils.loge("size=" + list.size());
                        if (list.size() == 0) {//搜索不到全部的数据
                            showEmpty(true);
                        } else if ((list.size() == totalNum) || (list.size() > totalNum)) {//查完所有的数据
                            adapter.setNewData(list);
                            if (pageNum == 1) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {//还有数据
                            adapter.setNewData(list);
                            adapter.loadMoreComplete();
                        }
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToast(entity.getDesc(), true);
            }
        } else if (TextUtils.equals("queryOrderLabelList", tag)) {
            PowerBankBrandModelEntity entity = new Gson().fromJson(jsonData.toString(), PowerBankBrandModelEntity.class);
            if ("0000".equals(entity.getCode())) {
                // An entry with empty code and the label "全部" is always put first, so position 0
                // clears the status filter.
                statusList.add(new PowerBankBrandModelEntity.ResultBean.ListBean("", "全部"));
                if (entity.getResultBean() != null) {
                    statusList.addAll(entity.getResultBean().getList());
                }

                // nameList is built from statusList in the same order, keeping dialog positions
                // aligned with the codes.
                for (int i = 0; i < statusList.size(); i++) {
                    nameList.add(statusList.get(i).getName());
                }
                // The dialog opens as soon as the labels arrive, which completes the tap that
                // triggered the request.
                dealShowDialog();
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        }
    }

    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * mchtStatus goes out as "status", and its empty value is sent when no status has been chosen.
     */
    private void initData(int pageNum, String searchMerName, String mchtStatus) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("merchantName", searchMerName + "");
        addParams("status", mchtStatus + "");
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("queryOrderList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_powerbank_orderquery);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "订单查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Stops the debounced search stream so that a late text event cannot send a request after
        // the activity is gone.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initView() {
        adapter = new PowerBankMerchQueryAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request and rolled back in onSuccess if that page fails.
                pageNum += 1;
                initData(pageNum, searchMerName, mchtStatus);
            }
        });
        rv.setAdapter(adapter);

        // Searches after 300 ms without typing. onCreate issues no request, so the first list load
        // comes from this stream.
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//设置观察者在Ui主线程
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        // A new search keeps the current status filter and restarts paging at page
                        // 1.
                        pageNum = 1;
                        initData(pageNum, searchMerName, mchtStatus);
                    }

                });
    }

    /**
     * Fetches the status labels, whose response is handled under "queryOrderLabelList" in
     * onSuccess.
     */
    private void initStatusData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryOrderLabelList", R.string.text_loading_more);
    }

    /**
     * Handles a tap on the status selector. It returns early when AntiShake.check reports true for
     * this view id, and otherwise loads the labels first if none are cached.
     */
    public void click(View v) {
        if (AntiShake.check(v.getId())) {
            return;
        }
        if (statusList == null || statusList.size() == 0) {
            initStatusData();
        } else {
            dealShowDialog();
        }
    }

    private void dealShowDialog() {
        // The dialog rows come from nameList, so its positions match indexes into statusList.
        final NormalListDialog dialog = new NormalListDialog(this, nameList.toArray(new String[nameList.size()]));
        dialog.title("请选择").titleBgColor(getResources().getColor(R.color.ac_title_bg)).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen code becomes the filter, its name is shown in the selector, and the
                // list reloads from page 1 with the current search text.
                mchtStatus = statusList.get(position).getCode();
                tvTypeMerchant.setText(nameList.get(position));
                pageNum = 1;
                initData(pageNum, searchMerName, mchtStatus);
                dialog.dismiss();
            }
        });
    }

    public class PowerBankMerchQueryAdapter extends BaseQuickAdapter<PowerOrderEntity.ResultBean.ListBean, BaseViewHolder> {
        public PowerBankMerchQueryAdapter() {
            super(R.layout.item_powerbank_ordersearchlist, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PowerOrderEntity.ResultBean.ListBean item) {
            // Holders are marked not recyclable, so each row keeps the views bound for its own
            // item.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_merchantName, item.getMerchantName());
            helper.setText(R.id.tv_industryCategory, item.getIndustryCategory());
            helper.setText(R.id.tv_rentDate, item.getRentDate());
            helper.setText(R.id.tv_returnDate, item.getReturnDate());
            helper.setText(R.id.tv_payAmount, item.getPayAmount());
            helper.setText(R.id.tv_income, item.getInCome());
            helper.setText(R.id.tv_status, item.getStatusLable());
            // getStatusColor is passed to getResources().getColor, so it must be a color resource
            // id.
            helper.setTextColor(R.id.tv_status, getResources().getColor(item.getStatusColor()));
            helper.setText(R.id.tv_deviceModel, item.getDeviceModel());
            helper.setText(R.id.tv_deviceNumber, item.getDeviceNumber());
        }
    }
}
