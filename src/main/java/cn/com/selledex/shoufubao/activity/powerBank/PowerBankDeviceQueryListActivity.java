/*
 * Shows a paged list of power bank devices matching a query that arrives in the launching intent.
 * onCreate reads the OrderQueryEntity, sets up the adapter and requests page 1; each load-more
 * event increments pageNum and sends the same request again. onSuccess parses the
 * "queryTermDeviceList" reply, adds its items to the shared list and tells the adapter whether
 * more pages remain. If a later page fails, onSuccess rolls pageNum back. list and pageNum are the
 * state carried between requests.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.powerBank.entity.DeviceListEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.OrderQueryEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PowerBankDeviceQueryListActivity extends AbstractBaseActivity {

    RecyclerView rv;
    TextView tvEmpty;


    private OrderQueryEntity orderEntity;
    private DeviceQueryListAdapter adapter;


    /**
     * pageNum starts at 1. It is raised before each load-more request and lowered again when that
     * request fails, so after a failure it names the last page that loaded.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * Rows from every page loaded so far; cleared only when page 1 arrives, and handed whole to
     * the adapter on each success.
     */
    List<DeviceListEntity.ResultBean.ListBean> list = new ArrayList<>();

    /**
     * Only replies tagged "queryTermDeviceList" are handled, and code "0000" counts as success.
     */
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryTermDeviceList".equals(tag)) {
            Gson gson = new Gson();
            DeviceListEntity entity = gson.fromJson(jsonData.toString(), DeviceListEntity.class);
            if (entity.getCode().equals("0000")) {
                DeviceListEntity.ResultBean bean = entity.getResultBean();
                if (bean != null) {
                    String num = bean.getTotalNum();
                    // totalNum stays -1 when the total is missing or not a number. Both -1 and 0
                    // show the empty label and skip the list update, so a later page reporting
                    // zero also hides rows already shown.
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
                        return;
                    } else if (rv.getVisibility() == View.GONE) {
                        showEmpty(false);
                    }
                    List<DeviceListEntity.ResultBean.ListBean> listBeans = bean.getList();
                    // Page 1 replaces the old rows; later pages append to them.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    list.addAll(listBeans);
                    LogUtils.loge("size=" + list.size());
                    if (list.size() == 0) {
                        showEmpty(true);
                        return;
                    }
                    // Compares the row count with the total: with a total of 25 and pageSize 10,
                    // the replies give 10, 20 and then 25 rows, and only the third ends loading.
                    // On page 1, loadMoreEnd(true) hides the end-of-list footer, while later pages
                    // pass false so the footer shows.
                    if (list.size() == totalNum || list.size() > totalNum) {
                        adapter.setNewData(list);
                        if (pageNum == 1) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    } else {
                        adapter.setNewData(list);
                        adapter.loadMoreComplete();
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }

            } else {
                // On an error code the page counter is rolled back the same way, and the server's
                // desc is shown.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToast(entity.getDesc(), true);
            }
        }
    }

    /**
     * Shows either the empty label or the list, never both, and sets the label text on every call.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }


    /**
     * Sends the query fields from orderEntity plus the current pageSize and pageNum as strings;
     * the reply comes back through onSuccess under this tag. orderEntity must already be set by
     * onCreate.
     */
    private void initData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("brand", orderEntity.getBrand());
        addParams("deviceModel", orderEntity.getDeviceModel());
        addParams("deviceNumber", orderEntity.getDeviceNumber());
        addParams("deviceStatus", orderEntity.getDeviceStatus());
        addParams("startTime", orderEntity.getStartTime());
        addParams("endTime", orderEntity.getEndTime());
        addParams("storeName", orderEntity.getStoreName());
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("queryTermDeviceList", R.string.progress_dialog_text_loading);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcord_bind_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "设备查询");
        setLeftPreShow(true);
        setIvRightShow(false);

        // initData reads this entity without a null check, so the intent must carry "orderEntity".
        orderEntity = (OrderQueryEntity) getIntent().getSerializableExtra("orderEntity");
        initView();
        initData();
    }

    private void initView() {
        adapter = new DeviceQueryListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Called by the adapter when the list is scrolled to its end; pageNum is incremented
        // before the request goes out.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData();
            }
        });
        rv.setAdapter(adapter);
    }


    public class DeviceQueryListAdapter extends BaseQuickAdapter<DeviceListEntity.ResultBean.ListBean, BaseViewHolder> {

        public DeviceQueryListAdapter() {
            super(R.layout.item_powerbank_devicequerylist, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceListEntity.ResultBean.ListBean item) {
            // Marks the holder as not recyclable, so RecyclerView keeps it instead of reusing it
            // for another row.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_brand, item.getBrand());
            helper.setText(R.id.tv_deviceModel, item.getDeviceModel());
            helper.setText(R.id.tv_deviceNumber, item.getDeviceNumber());
            TextView tv_deviceStatusDesc = helper.getView(R.id.tv_deviceStatusDesc);
            // The status label is enabled only when deviceStatus is "1", so the layout can style
            // that state differently; tv_activeDate is filled from the import time.
            tv_deviceStatusDesc.setEnabled(TextUtils.equals("1", item.getDeviceStatus()));
            helper.setText(R.id.tv_deviceStatusDesc, item.getDeviceStatusDesc());
            helper.setText(R.id.tv_distributionTime, item.getDistributionTime());
            helper.setText(R.id.tv_storeName, item.getStoreName());
            helper.setText(R.id.tv_storeNameAddress, item.getStoreNameAddress());
            helper.setText(R.id.tv_activeDate, item.getImportTime());
            helper.setText(R.id.tv_subAccountNo, item.getSubAccountNo());
        }
    }
}
