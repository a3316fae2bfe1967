/*
 * Shows a paged list of the current account's lottery devices, filtered by a device status chosen
 * from a server-supplied list and by an optional typed device id. onCreate seeds the status list
 * with a local "all" entry and requests the server statuses, and a successful status reply then
 * requests the first device page. Every device request goes through initData, which reads the
 * shared pageNum, the selected status and the search text. onSuccess routes each reply by its tag,
 * replaces the rows on page 1 and tells the adapter whether more pages remain. Tapping a row opens
 * the detail screen with that row's bean.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.lotteryTicket.entity.DeviceStatusEntity;
import cn.com.selledex.shoufubao.activity.lotteryTicket.entity.TicketTermListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.x.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的终端
 */
public class TicketMyTermActivity extends AbstractBaseActivity {

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Status reply: server statuses are appended after the local "all" entry, and the first
        // device page is requested only when the code is "0000", even if the server list is null
        // or empty.
        if (tag.equals("queryLotteryDeviceStatusList")) {
            Gson gson = new Gson();
            DeviceStatusEntity statusEntity = gson.fromJson(jsonData.toString(), DeviceStatusEntity.class);
            String code = statusEntity.getCode();
            if (code.equals("0000")) {
                if (statusEntity.getResultBean() != null && statusEntity.getResultBean().getList() != null){
                    List<DeviceStatusEntity.ResultBeanBean.ListBean> list = statusEntity.getResultBean().getList();
                    statusList.addAll(list);
                }
                initData();
            } else {
                showToastComm(statusEntity.getCode(), statusEntity.getDesc(), true);
            }
        } else if (tag.equals("queryLotteryDeviceList")) {
            Gson gson = new Gson();
            TicketTermListEntity termList = gson.fromJson(jsonData.toString(), TicketTermListEntity.class);
            String code = termList.getCode();
            if (code.equals("0000")) {
                TicketTermListEntity.ResultBeanBean resultBean = termList.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotalCount();
                    // -1 marks a count that is missing or can't be parsed; -1 and 0 both lead to
                    // the empty view.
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
                        // The list is only made visible again when an earlier empty result had
                        // hidden it.
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<TicketTermListEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                        // Page 1 means a new search or filter, so old rows are dropped before
                        // appending; later pages add to what is already there.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        if (list.size() == 0){
                            showEmpty(true);
                        } else if (list.size() == totalNum || list.size() > totalNum) {
                            adapter.setNewData(list);
                            if (pageNum == 1){
                                adapter.loadMoreEnd(true);
                            }else{
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            adapter.setNewData(list);
                            adapter.loadMoreComplete();
                        }
                    }
                } else if (pageNum > 1) {
                    // Stepping pageNum back lets the next load-more request retry the same page
                    // instead of skipping it.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                // A failure on page 1 only shows the toast, and the current rows are left as they
                // are.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToastComm(termList.getCode(), termList.getDesc(), true);
            }
        }
    }

    @BindView(R.id.iv_deviceStatus)
    ImageView iv_deviceStatus;
    @BindView(R.id.tv_deviceStatus)
    TextView tv_deviceStatus;
    @BindView(R.id.et_deviceNo)
    EditText etDeviceNo;
    /**
     * The selected status, whose code is sent as "status"; initView sets it to the "all" entry, so
     * it is never null when initData runs.
     */
    private DeviceStatusEntity.ResultBeanBean.ListBean selectStatusBean;
    /**
     * Index of the last pick in statusList, used to preselect that entry when the picker opens
     * again.
     */
    private int selectDsPosition = 0;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * pageNum is 1-based and sent as "pageNo"; a new search or status pick resets it to 1, and
     * load-more increments it.
     */
    private int pageNum = 1, pageSize = 20;
    /**
     * Rows from all loaded pages, handed to the adapter through setNewData.
     */
    private List<TicketTermListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    private DeviceListAdapter adapter;

    /**
     * Index 0 is the local "全部" entry with an empty code, and server statuses follow it; the
     * picker's indexes point into this list.
     */
    private List<DeviceStatusEntity.ResultBeanBean.ListBean> statusList = new ArrayList<>();


    @OnClick(value = {R.id.ll_device_status, R.id.iv_search})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_device_status:
                showOptionStatus();
                break;
            case R.id.iv_search:
                // A search restarts from page 1 with the current text and status.
                pageNum = 1;
                initData();
                break;
        }
    }

    /**
     * Left empty; device and status replies are handled in onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_myterm);
        // Views must be bound before initView, which writes to tv_deviceStatus and rv.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "我的终端");
        setLeftPreShow(true);
        setIvRightShow(false);

        // initView runs first so the "all" entry and selectStatusBean are in place before the
        // status reply appends to statusList and calls initData.
        initView();
        initStatus();
    }

    private void showOptionStatus() {
        // Closes the soft keyboard from the device-id field so it does not cover the picker.
        DisplayUtil.hideKeyboard(etDeviceNo);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectDsPosition = options1;
                // options1 indexes the same statusList the picker was built from.
                selectStatusBean = statusList.get(options1);
                tv_deviceStatus.setText(selectStatusBean.getDesc());
                pageNum = 1;
                initData();
            }
        })
                .setTitleText("设备状态")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(statusList);
        // Preselects the previous choice.
        pvOptions.setSelectOptions(selectDsPosition);
        pvOptions.show();
    }

    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        // The text is set on every call, whichever state is shown.
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    private void initStatus() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // The tag string is what onSuccess matches to choose the status branch.
        sendRequestForCallback("queryLotteryDeviceStatusList", R.string.progress_dialog_text_loading);
    }

    private void initData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // An empty field sends an empty deviceId; otherwise the trimmed text is sent.
        addParams("deviceId", TextUtils.isEmpty(etDeviceNo.getText()) ? "" : etDeviceNo.getText().toString().trim());
        // The "all" entry sends an empty status code.
        addParams("status", selectStatusBean.getCode());
        addParams("pageSize", "" + pageSize);
        addParams("pageNo", "" + pageNum);
        sendRequestForCallback("queryLotteryDeviceList", R.string.progress_dialog_text_loading);
    }

    private void initView() {
        statusList.add(new DeviceStatusEntity.ResultBeanBean.ListBean("", "全部"));
        selectStatusBean = statusList.get(0);
        tv_deviceStatus.setText(selectStatusBean.getDesc());

        adapter = new DeviceListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request; a failed load in onSuccess steps it back.
                pageNum++;
                initData();
            }
        });
        // A fixed header row sits above the device rows and stays in place when setNewData
        // replaces the rows.
        View headr = View.inflate(this, R.layout.item_ticket_myterm_header_adapter, null);
        adapter.addHeaderView(headr);
        rv.setAdapter(adapter);
    }

    public class DeviceListAdapter extends BaseQuickAdapter<TicketTermListEntity.ResultBeanBean.ListBean, BaseViewHolder> {

        public DeviceListAdapter() {
            // Starts with no data; rows arrive through setNewData in onSuccess.
            super(R.layout.item_ticket_myterm_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TicketTermListEntity.ResultBeanBean.ListBean item) {
            // RecyclerView will not reuse these holders for other positions.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_deviceId, item.getDeviceId());
            helper.setText(R.id.tv_address, item.getAddress());
            helper.setText(R.id.tv_deviceBoxInfo, item.getDeviceBoxInfo());
            // getDeviceStatusColor returns a color resource id, which is resolved through
            // getResources.
            helper.setTextColor(R.id.tv_deviceStatusMsg, getResources().getColor(item.getDeviceStatusColor()));
            helper.setText(R.id.tv_deviceStatusMsg, item.getDeviceStatusMsg());
            helper.setText(R.id.tv_orderTotal, item.getOrderTotal());
            // The row's final item is captured, so each click passes the bean bound to that row,
            // under the extra key "bean" that the detail screen reads.
            helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(TicketMyTermActivity.this, TicketMyTermDetailActivity.class);
                    it.putExtra("bean", item);
                    startActivity(it);
                }
            });
        }
    }
}
