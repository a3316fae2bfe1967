/*
 * Lists the account's devices that can be revoked, filtered by a device number that is typed in or
 * scanned, and loads them into a RecyclerView ten at a time. Typing resets to page 1 and queries,
 * the adapter's load-more callback increments pageNum and queries, and a scan result fills the
 * field and queries. Every list reply arrives in onSuccess under queryRevokeTermList, which
 * replaces or extends the shared list and tells the adapter whether more pages remain. Each row's
 * button sends a revokeEquipment request for that device, and its reply is only shown as a toast.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.RevokeTermListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class DeviceWeaningActivity extends AbstractBaseActivity {


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryRevokeTermList")) {
            RevokeTermListEntity entity = new Gson().fromJson(jsonData.toString(), RevokeTermListEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                RevokeTermListEntity.ResultBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotalNum();
                    // totalNum starts at -1, so a missing or unparsable total is treated like zero
                    // and shows the empty view.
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
                        List<RevokeTermListEntity.ResultBean.ListBean> dataList = resultBean.getList();
                        // Page 1 replaces the rows gathered so far, and later pages append to
                        // them.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        if (list.size() == 0) {
                            showEmpty(true);
                        } else if (list.size() == totalNum || list.size() > totalNum) {
                            adapter.setNewData(list);
                            if (pageNum == 1) {
                                // loadMoreEnd(true) on the first page hides the end-of-list footer
                                // when every row fit in one page; later pages pass false so the
                                // footer is shown.
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            adapter.setNewData(list);
                            adapter.loadMoreComplete();
                        }
                    }
                }
            } else {
                // A failed later page undoes the increment made by the load-more listener, so a
                // retry asks for the same page; a failure on page 1 only shows the toast.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        } else if (TextUtils.equals("revokeEquipment", tag)) {
            BaseResponseEntity entity = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // The list is not re-queried after a revoke reply, whatever its code.
            if ("0000".equals(entity.getCode())) {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }

    private DeviceListAdapter adapter;
    private List<RevokeTermListEntity.ResultBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.et_deviceNo)
    EditText et_deviceNo;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;

    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * pageNum counts from 1 and is shared by the text watcher, load-more and failure paths;
     * queryData sends it as it stands.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_weaning);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "撤机");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    private Subscription searchSubscription;

    /**
     * The debounced text subscription is ended here so it no longer delivers events to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initView() {
        adapter = new DeviceListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                queryData();
            }
        });
        // textChangeEvents emits the current text on subscribe, so the list loads once when the
        // screen opens. debounce waits for 300 ms without typing, so a burst of keystrokes
        // produces one query. Its timer runs off the main thread, hence observeOn the main thread
        // before touching views.
        searchSubscription = RxTextView.textChangeEvents(et_deviceNo)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        pageNum = 1;
                        queryData();
                    }
                });
    }

    @OnClick({R.id.iv_scan})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                Intent intent = new Intent();
                intent.setClass(this, ActivityScanerCode.class);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan screen returns the code in the extra "result". setText also fires the debounced
        // watcher, which resets pageNum to 1 and queries again after 300 ms.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String result = data.getExtras().getString("result");
            et_deviceNo.setText(result);
            queryData();
        }
    }

    /**
     * Rows are bound from the shared list through setNewData in onSuccess.
     */
    public class DeviceListAdapter extends BaseQuickAdapter<RevokeTermListEntity.ResultBean.ListBean, BaseViewHolder> {


        public DeviceListAdapter() {
            super(R.layout.item_device_weaning, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RevokeTermListEntity.ResultBean.ListBean item) {
            // The holder is marked non-recyclable, so each row keeps the listener set here for its
            // own item.
            helper.setIsRecyclable(false);
            helper.getView(R.id.tv_revoke).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestRevokeEquipment(item);
                }
            });
            helper.setText(R.id.tv_deviceSn, "设备序列号  " + item.getSerialNum());
            helper.setText(R.id.tv_merchName, item.getBusinessName());
        }
    }

    /**
     * 查询设备撤机列表
     */
    private void queryData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // The device number is trimmed, and an empty field sends an empty deviceSn.
        addParams("deviceSn", TextUtils.isEmpty(et_deviceNo.getText()) ? "" : et_deviceNo.getText().toString().trim());
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryRevokeTermList", R.string.progress_dialog_text_loading);
    }

    /**
     * 撤机申请
     */
    private void requestRevokeEquipment(RevokeTermListEntity.ResultBean.ListBean item) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // The row's serial number is sent as the deviceSn to revoke.
        addParams("deviceSn", item.getSerialNum());
        sendRequestForCallback("revokeEquipment", R.string.progress_dialog_text_loading);
    }
}
