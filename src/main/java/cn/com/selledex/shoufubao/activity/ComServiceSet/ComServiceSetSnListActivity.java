/*
 * Shows a paged, selectable list of terminal serial numbers for one policy and serial range, then
 * acts on the chosen ones. The query parameters arrive in the launching intent and are sent by
 * initData. onSuccess fills the shared list and the adapter, and the load-more listener requests
 * further pages. Row clicks and the select-all toggle keep each item's flag and list_sn in step.
 * When status is "1" the joined serial numbers go straight to a switch request; otherwise they are
 * handed to ComServiceSetActivity, and a result of 1 from it closes this screen as well.
 */
package cn.com.selledex.shoufubao.activity.ComServiceSet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ComServiceSNtEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComServiceSetSnListActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_sntotal)
    TextView tv_sntotal;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.rl_selectall)
    RelativeLayout rl_selectall;
    /**
     * Its rows come from the same bean objects held in list, so flag changes made through list
     * show up after notifyDataSetChanged.
     */
    private CommServiceSetSNListAdapter adapter;

    /**
     * This is the page currently requested. It starts at 1, is raised before each load-more
     * request and is lowered again when that request fails, so a retry asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private String serialNumEnd = "";
    private String serialNumStart = "";
    private String status = "";
    private String policyCode = "";
    private String servFeeSwt = "";
    private String agentOnly = "";
    /**
     * This is the server's total for the query. It is used only for the count label and to show
     * the select-all row.
     */
    private int TotalNum;
    /**
     * Copied from the latest page response and passed on to ComServiceSetActivity.
     */
    private boolean lockFlag;
    private boolean isSelectAll=false;
    /**
     * Holds every row loaded so far across all pages, in adapter order, so a click position can
     * index it directly.
     */
    List<ComServiceSNtEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();

    /**
     * Holds the serial numbers the user has ticked, in the order they were ticked. It is joined
     * with commas when the action button is pressed.
     */
    private ArrayList<String> list_sn=new ArrayList<String>(100);
    /**
     * Left empty because the responses are handled in onSuccess, keyed by the handler tag.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comservice_snlist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "通讯服务费设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        initview();
        setOnclick();
        // status decides which extra is read next and which parameter initData sends: servFeeSwt
        // for "1", agentOnly otherwise.
        serialNumStart = getIntent().getStringExtra("serialNumStart");
        serialNumEnd = getIntent().getStringExtra("serialNumEnd");
        status = getIntent().getStringExtra("status");
        if(TextUtils.equals("1",status)){
            servFeeSwt = getIntent().getStringExtra("servFeeSwt");
            // For status "1" the button label follows the current switch state, since pressing it
            // sends the opposite state in openOrClose.
            btn_next.setText(TextUtils.equals("1",servFeeSwt)?"关闭":"开启");
        }else {
            agentOnly = getIntent().getStringExtra("agentOnly");
        }
        policyCode = getIntent().getStringExtra("policyCode");

        // No query is sent without a status. In that case the list stays empty and nothing loads.
        if (!TextUtils.isEmpty(status)) {
            initData(pageNum);
        }
    }
    /**
     * Each call sends the same filters with only pageNum changing. The reply arrives in onSuccess
     * under the tag queryServiceAmtSnListHandler.
     */
    private void initData(int pageNum) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pageNum", pageNum+"");
        addParams("pageSize", pageSize+"");
        addParams("status", status);
        if("1".equals(status)){//开通
            addParams("servFeeSwt",servFeeSwt );
        }else { //设置
            addParams("agentOnly",agentOnly );
        }
        addParams("policyCode", policyCode);
        addParams("serialNumStart", serialNumStart);
        addParams("serialNumEnd", serialNumEnd);

        sendRequestForCallback("queryServiceAmtSnListHandler", R.string.progress_dialog_text_loading);
    }
    /**
     * Expects a comma-joined list of serial numbers. The switch type is the inverse of servFeeSwt:
     * "1" sends "0" and anything else sends "1".
     */
    public void openOrClose(StringBuffer sb){
        addParams("serialNum", sb.toString());
        addParams("switchType", TextUtils.equals("1",servFeeSwt)?"0":"1");
        addParams("accountName", SfbApplication.mUser.getAccountNo());
        addParams("policyCode", policyCode);
        sendRequestForCallback("terminalCommunicationSwitchHandler", R.string.progress_dialog_text_loading);
    }
    private void setOnclick() {
        btn_next.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Stops with a prompt when nothing is ticked, so neither request nor navigation
                // happens with an empty serial list.
                if (list_sn.size()==0) {
                    showToast("请选择终端SN", false);
                    return;
                }
                StringBuffer sb = new StringBuffer();
                // Commas go only between entries. For example, ["A","B","C"] becomes "A,B,C".
                for (int i = 0; i < list_sn.size(); i++) {
                    if (i == list_sn.size() - 1) {
                        sb.append(list_sn.get(i) + "");
                    } else {
                        sb.append(list_sn.get(i) + ",");
                    }
                }
                // With status "1" the switch is sent from here. Any other status opens the
                // settings screen with request code 3, which onActivityResult checks.
                if(TextUtils.equals("1",status)){
                    openOrClose(sb);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("serialNum", sb.toString());
                    intent.putExtra("status", status);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("lockFlag", lockFlag);
                    intent.setClass(ComServiceSetSnListActivity.this, ComServiceSetActivity.class);
                    startActivityForResult(intent, 3);
                }
            }
        });
        rl_selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting all rebuilds list_sn from the loaded rows only, not from TotalNum, so
                // rows on pages not yet loaded are not included.
                if(!isSelectAll){
                    isSelectAll=true;
                    iv_select_all.setImageResource(R.drawable.icon_checked);
                    list_sn.clear();
                    for (int i = 0 ; i < list.size() ; i++ ){
                        ComServiceSNtEntry.ResultBeanBean.DataListBean sn = list.get(i);
                        // A flag of "0" marks a row as ticked and "1" marks it as unticked.
                        // convert draws the icon from this flag.
                        sn.setLgxFlag("0");
                        list_sn.add(sn.getSerialNum());

                    }
                }else {
                    // Deselecting sets every loaded row's flag back to "1" and empties list_sn.
                    isSelectAll=false;
                    iv_select_all.setImageResource(R.drawable.icon_home_ring_normal);
                    for (int i = 0 ; i < list.size() ; i++ ){
                        ComServiceSNtEntry.ResultBeanBean.DataListBean sn = list.get(i);
                        sn.setLgxFlag("1");
                        list_sn.clear();
                    }
                }

                adapter.notifyDataSetChanged();

            }
        });
    }

    private void initview() {
        adapter = new CommServiceSetSNListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A new page brings unticked rows, so the select-all icon and state are reset
                // before the request.
                iv_select_all.setImageResource(R.drawable.icon_home_ring_normal);
                isSelectAll=false;
                // The pre-increment stores the new page number in the field before it is passed.
                // onSuccess relies on that field to tell the first page from later ones.
                initData(++pageNum);
            }
        });
        rv.setAdapter(adapter);
        // Swaps in a custom layout for the load-more footer. The three ids returned below must
        // exist in that layout.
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list, which works because list and the adapter are
                // appended in the same order.
                ComServiceSNtEntry.ResultBeanBean.DataListBean sn = list.get(position);
                String itemflag = sn.getLgxFlag();
                    // Ticking a row adds its serial and turns select-all on once every loaded row
                    // is ticked. For example, with 20 rows loaded the 20th tick turns it on.
                    if ("1".equals(itemflag)) {
                        //选中
                        sn.setLgxFlag("0");

                        list_sn.add(sn.getSerialNum());
                        if(list.size()==list_sn.size()){
                            iv_select_all.setImageResource(R.drawable.icon_checked);
                            isSelectAll=true;
                        }

                    } else {
                        //去消
                        iv_select_all.setImageResource(R.drawable.icon_home_ring_normal);
                        isSelectAll=false;
                        // Unticking removes the first entry equal to this serial and always clears
                        // the select-all state.
                        list_sn.remove(sn.getSerialNum());
                        sn.setLgxFlag("1");
                    }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryServiceAmtSnListHandler".equals(tag)) {
            Gson gson = new Gson();
            ComServiceSNtEntry entity = gson.fromJson(jsonData.toString(), ComServiceSNtEntry.class);
            String code = entity.getCode();
            // Any code other than "0000" is treated as a failure and handled in the later
            // branches.
            if (code.equals("0000")) {
                //初始化
                TotalNum = entity.getResultBean() != null ? entity.getResultBean().getTotalNum() : 0;
                if(TotalNum>0){
                    rl_selectall.setVisibility(View.VISIBLE);
                    tv_sntotal.setText("当前查询"+TotalNum+"个终端SN");
                }
                ComServiceSNtEntry.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    lockFlag = resultBean.isLockFlag();
                    List<ComServiceSNtEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // A first-page response replaces earlier rows so that a fresh query does not
                    // append to stale data.
                    if (pageNum == 1) {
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
                    // The row count decides the footer state. With pageSize 20, 13 rows on page 1
                    // set the data and end loading, while 20 rows on page 2 append and leave more
                    // loading possible.
                    if(dataList != null) {
                        int size = dataList.size();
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
                            if (size < pageSize) {
                                if (pageNum != 1) {
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                } else {
                                    adapter.setNewData(dataList);
                                    // The true argument is passed only when the first page is
                                    // short, which is the case where every result has already
                                    // arrived.
                                    adapter.loadMoreEnd(true);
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
                } else {
                    // A missing result on a later page rolls pageNum back so the failed page can
                    // be retried.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    rv.setVisibility(View.INVISIBLE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            } else if (pageNum != 1) {
                // An error code on a later page rolls pageNum back and marks the footer as failed,
                // so a retry requests the same page.
                pageNum--;
                adapter.loadMoreFail();
            } else {
                // When the first page returns an error code, the action button stops responding and the
                // server's desc is shown in place of the list.
                btn_next.setClickable(false);
                rv.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(entity.getDesc());
            }
        }else if(TextUtils.equals("terminalCommunicationSwitchHandler",tag)){
            try {
                // On success, the still-open ComServiceSNActivity is closed if its static
                // reference is set, and this screen stays open.
                if("0000".equals(jsonData.getString("code"))){
                    if(ComServiceSNActivity.mComServiceSNActivity!=null){
                        ComServiceSNActivity.mComServiceSNActivity.finish();
                    }
                    showToast("提交成功", true);
                }else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Binds each bean's serial number and tick icon, and registers row clicks for the listener set
     * in initview.
     */
    class CommServiceSetSNListAdapter extends BaseQuickAdapter<ComServiceSNtEntry.ResultBeanBean.DataListBean, BaseViewHolder> {
        public CommServiceSetSNListAdapter() {
            super(R.layout.item_com_service_sn, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are not recycled, so each bound row keeps its own views.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComServiceSNtEntry.ResultBeanBean.DataListBean item) {
            helper.addOnClickListener(R.id.rl);
            helper.setText(R.id.tv_sn, "SN: " + item.getSerialNum());
            String flag = item.getLgxFlag();
            // Only the flags "1" and "0" change the icon. Any other value leaves whatever icon the
            // layout already shows.
            if ("1".equals(flag)) {
                helper.setImageResource(R.id.iv, R.drawable.icon_home_ring_normal);
            } else if("0".equals(flag)) {
                helper.setImageResource(R.id.iv, R.drawable.icon_checked);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the settings screen, opened with request code 3, is passed back with
        // setResult(1), and this screen then finishes.
        if (requestCode == 3 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }
}
