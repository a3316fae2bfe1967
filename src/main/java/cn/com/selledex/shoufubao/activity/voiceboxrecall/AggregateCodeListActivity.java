/*
 * Shows a paged list of aggregate code plates or cloud speaker terminals for one agent, filtered
 * by a code range and by bound or unbound state read from the launching intent. onCreate reads the
 * extras, builds the adapter and requests page one through initData, and the response arrives in
 * onSuccess tagged "queryJhmList", where the page is merged into the shared list. Reaching the
 * list end increments pageNum and requests the next page, while a failed later page rolls pageNum
 * back so the same page is asked for again. The list, pageNum, isCode and isDistrib are shared by
 * the request, the merge and the row binding.
 */
package cn.com.selledex.shoufubao.activity.voiceboxrecall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.CordListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Describe: 聚合码列表
 */
public class AggregateCodeListActivity extends AbstractBaseActivity {

    RecyclerView rv;
    TextView tvEmpty;
    /**
     * One-based page counter, raised by load-more and lowered again when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private AgentListEntity.ResultBeanBean.ListBean agentItem;
    private String startCode;
    private String endCode;
    private boolean isCode;
    /**
     * The default is overwritten in onCreate by the intent extra, which itself defaults to false.
     */
    private boolean isDistrib = true;
    private List<CordListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    private AggCordListAdapter codeAdapter;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryJhmList")) {
            LogUtils.loge("查询列表json=" + jsonData.toString());
            Gson gson = new Gson();
            CordListEntity cordListEntity = gson.fromJson(jsonData.toString(),
                    CordListEntity.class);
            if (cordListEntity.getCode().equals("0000")) {
                CordListEntity.ResultBeanBean resultBean = cordListEntity.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotal();
                    // Minus one marks a missing or unparseable total, and a total of zero is
                    // treated the same way: both show the empty view.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (totalNum != -1 && totalNum != 0) {
                        // A previous empty response hid the list, so it is shown again before new
                        // rows are added.
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<CordListEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                        // The first page replaces the accumulated rows, while later pages append
                        // to them.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        LogUtils.loge("size=" + list.size());
                        if (list.size() == 0) {
                            showEmpty(true);
                        } else if (list.size() == totalNum || list.size() > totalNum) {
                            codeAdapter.setNewData(list);
                            if (pageNum == 1) {
                                codeAdapter.loadMoreEnd(true);
                            } else {
                                codeAdapter.loadMoreEnd(false);
                            }
                        } else {
                            codeAdapter.setNewData(list);
                            codeAdapter.loadMoreComplete();
                        }
                    } else {
                        showEmpty(true);
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    codeAdapter.loadMoreFail();
                }
            } else {
                // A non-success code gets the same rollback, then the server's description is
                // shown as a toast.
                if (pageNum > 1) {
                    pageNum--;
                    codeAdapter.loadMoreFail();
                }
                showToast(cordListEntity.getDesc(), true);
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

    private void initData(int pageNum) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("agentId", agentItem.getId());
        // The flag is the inverse of isDistrib: "0" when true, "1" when false.
        addParams("removeFlag", (isDistrib ? "0" : "1"));//0=未解绑,1=已解绑
        addParams("startCode", startCode);
        addParams("endCode", endCode);
        // The type is "0" for codes and "1" for speakers, so it is the inverse of isCode.
        addParams("type", (!isCode ? "1" : "0"));//聚合码=0,云音箱=1
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("queryJhmList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcord_list);
        ButterKnife.bind(this);
        agentItem = (AgentListEntity.ResultBeanBean.ListBean) getIntent()
                .getSerializableExtra("agentItem");
        startCode = getIntent().getStringExtra("startCode");
        endCode = getIntent().getStringExtra("endCode");
        isCode = getIntent().getBooleanExtra("isCode", false);
        isDistrib = getIntent().getBooleanExtra("isDistrib", false);
        initCustomActionBar(R.layout.include_header, (isCode ? "聚合码" : "云音箱") + "列表");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initData(pageNum);
    }

    private void initView() {
        codeAdapter = new AggCordListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        codeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request is sent, and onSuccess lowers it if
                // that page fails.
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(codeAdapter);
    }


    /**
     * Starts with no data, and onSuccess hands it the shared list through setNewData after each
     * page.
     */
    public class AggCordListAdapter extends BaseQuickAdapter<CordListEntity.ResultBeanBean.ListBean, BaseViewHolder> {

        public AggCordListAdapter() {
            super(R.layout.item_aggcord_list_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CordListEntity.ResultBeanBean.ListBean item) {
            // Holders are marked not recyclable, so RecyclerView does not reuse a bound row view
            // for another item.
            helper.setIsRecyclable(false);
            TextView tv_status = helper.getView(R.id.tv_status);
            // The status label is shown only when isDistrib is true.
            tv_status.setVisibility(!isDistrib ? View.GONE : View.VISIBLE);
            tv_status.setText(item.getStatusName());
            helper.setText(R.id.tv_tip, isCode ? "聚合码牌SN号" : "云音箱SN号");
            helper.setText(R.id.tv_brandName, item.getBrandName());
            helper.setText(R.id.tv_termSerial, item.getTermSerial());
        }
    }
}
