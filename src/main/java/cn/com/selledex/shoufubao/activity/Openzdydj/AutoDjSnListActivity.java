/*
 * Lists the terminal serial numbers in a start/end range, lets the user tick some or all of them,
 * and then either forwards the ticked ones to a settings screen or switches them through a
 * request. onCreate reads the range, status, brand and policy from the launching intent and
 * requests page 1. Each response comes back to onSuccess keyed by handler name, where it fills the
 * shared list and the adapter and drives load-more paging. Ticks live in two places that must stay
 * in step: each row bean's flag ("0" ticked, "1" not) and the list_sn collection.
 */
package cn.com.selledex.shoufubao.activity.Openzdydj;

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
import cn.com.selledex.shoufubao.base.BaseActivity;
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

/**机具SN数据列表
 */
public class AutoDjSnListActivity extends AbstractBaseActivity {

    @BindView(R.id.tv)
    TextView btn_next;
    @BindView(R.id.iv_select_all)
    ImageView iv_select_all;
    @BindView(R.id.rl_selectall)
    RelativeLayout rl_selectall;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tv_sntotal)
    TextView tv_sntotal;

    /**
     * Current page. It starts at 1, load-more raises it, and a failed later page rolls it back so
     * the same page is asked for again.
     */
    private int pageNum=1;//查询页数
    private int pageSize=20;//每页显示条数
    private String serialNumEnd ="";
    private String serialNumStart ="";
    private String status ="";
    private String posBrand="";//终端类型
    private String policyCode="";
    private String backFlag;
    /**
     * Total count reported by the server. It is only used for the header text.
     */
    private int TotalNum;


    private AutoDjSetSNListAdapter adapter;
    /**
     * Rows loaded so far across all pages; item click positions index into this list.
     */
    List<ComServiceSNtEntry.ResultBeanBean.DataListBean> list =new ArrayList<>();
    /**
     * Whether select-all is active. A load-more resets it, because rows appended afterwards are
     * not in list_sn.
     */
    private boolean isSelectAll=false;
    /**
     * Serial numbers of ticked rows. They are joined with commas when the button is pressed.
     */
    private ArrayList<String> list_sn=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comservice_snlist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端使用费设置");
        setLeftPreShow(true);
        setIvRightShow(false);

        initview();
        setOnclick();

        // getStringExtra returns null for a missing extra, so these can replace the "" defaults
        // with null.
        serialNumStart = getIntent().getStringExtra("serialNumStart");
        serialNumEnd  =getIntent().getStringExtra("serialNumEnd");
        status=getIntent().getStringExtra("status");//0 关闭 1打开
        posBrand=getIntent().getStringExtra("posBrand");//终端类型
        // Policy and backFlag are read only when status is not "1"; later they are used only on
        // the status "0" path.
        if ("1".equals(status)){
            btn_next.setText("关闭");
        }else {
            policyCode = getIntent().getStringExtra("termPolicy");
            backFlag =getIntent().getStringExtra("backFlag");
        }

        // Without a status no query is sent. isEmpty treats null the same as "".
        if(!TextUtils.isEmpty(status)){
            initData(pageNum);
        }

    }

    /**
     * Adds the query parameters and sends them under the handler name, which is the tag that
     * onSuccess checks to route the list response.
     */
    private void initData(int pag) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("serialNumStart",serialNumStart);
        addParams("serialNumEnd", serialNumEnd);
        addParams("posBrand", posBrand);
        // Status "0" also sends the policy and queries with status "2". Any other value queries
        // with status "1".
        if("0".equals(status)){
            addParams("termPolicy", policyCode);
            addParams("status", "2");
        }else {
            addParams("status", "1");
        }
        addParams("pageNum", pag + "");
        addParams("pageSize", pageSize + "");

        sendRequestForCallback("queryAgentCusFreeReturnAmtSnListHandler", R.string.progress_dialog_text_loading);
    }

    private void setOnclick() {
       //下一步
        btn_next.setOnClickListener(new BaseOnClickListener(AutoDjSnListActivity.this) {
            @Override
            public void OnAnimClick(View view) {
                // Nothing ticked means nothing is sent and nothing is forwarded.
                if(list_sn.size()==0){
                    showToast("请选择终端SN",false);
                    return;
                }
                // Joins without a trailing comma: ["A","B","C"] becomes "A,B,C".
                StringBuffer sb=new StringBuffer();
                for (int i = 0; i < list_sn.size(); i++) {
                    if(i==list_sn.size()-1) {
                        sb.append("" + list_sn.get(i));
                    }else {
                        sb.append(list_sn.get(i)+",");
                    }
                }

                // On the status "0" path the list goes to the next screen. Request code 3 is the
                // one onActivityResult waits for.
                if("0".equals(status)){
                    Intent intent=new Intent();
                    intent.putExtra("backFlag", backFlag);
                    intent.putExtra("status",status);
                    intent.putExtra("list_sn",sb.toString());
                    intent.setClass(AutoDjSnListActivity.this, AudoDjSelectSetActivity.class);
                    startActivityForResult(intent,3);
                }else {
                    // Otherwise the ticked serials are switched directly. The response arrives in
                    // onSuccess under this handler's tag.
                    addParams("accountNo", SfbApplication.mUser.getAccountNo());
                    addParams("serialNumList", sb.toString());
                    addParams("status", "0");
                    sendRequestForCallback("agentCusFreeReturnAmtSwitchHandler", R.string.progress_dialog_text_loading);
                }
            }

        });

        rl_selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selecting all rebuilds list_sn from scratch so it holds exactly the loaded rows,
                // each marked "0".
                if(!isSelectAll) {
                    isSelectAll=true;
                    iv_select_all.setImageResource(R.drawable.icon_checked);
                    list_sn.clear();
                    for (int i = 0; i <list.size() ; i++) {
                        ComServiceSNtEntry.ResultBeanBean.DataListBean bean = list.get(i);
                        bean.setLgxFlag("0");
                        list_sn.add(bean.getSerialNum());
                    }

                }else {
                    // Deselecting marks every loaded row "1" and empties list_sn.
                    isSelectAll=false;
                    iv_select_all.setImageResource(R.drawable.icon_home_ring_normal);
                    for (int i = 0; i < list.size(); i++) {
                        ComServiceSNtEntry.ResultBeanBean.DataListBean bean = list.get(i);
                        bean.setLgxFlag("1");
                        list_sn.clear();
                    }
                }
                // Redraw so convert repaints every row's tick icon from its flag.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if("queryAgentCusFreeReturnAmtSnListHandler".equals(tag)){
            Gson gson = new Gson();
            ComServiceSNtEntry entity = gson.fromJson(jsonData.toString(), ComServiceSNtEntry.class);
            String code = entity.getCode();
            // Only "0000" counts as success; any other code shows the server's desc in the empty
            // view.
            if(code.equals("0000")) {
                if (entity.getResultBean() != null) {
                    TotalNum = entity.getResultBean().getTotalNum();
                    // The select-all bar and the count header appear only when the total is above
                    // zero.
                    if(TotalNum>0) {
                        rl_selectall.setVisibility(View.VISIBLE);
                        tv_sntotal.setText("当前查询" + TotalNum + "个终端SN");
                    }
                }

                ComServiceSNtEntry.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    List<ComServiceSNtEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();

                    //第一页时 清空list集合
                    if (pageNum == 1) {
                        list.clear();
                    }

                    if (dataList != null) {
                        //添加数据到集合 集合的长度就会改变
                        list.addAll(dataList);
                    } else {
                        // A missing dataList is shown as empty, but the paging state is left as it
                        // is.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }
                    if (dataList != null) {

                        int size = dataList.size();

                        // An empty page 1 means no data at all. An empty later page just ends
                        // load-more.
                        if (size == 0) {
                            //第一页的 时候如果没有数据
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                //如果不为第一页 则加载更多时 没有数据显示没有更多数据
                                adapter.loadMoreEnd(false);
                            }



                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);

                            // With a pageSize of 20, a page of 7 rows ends paging, while a page of
                            // 20 keeps load-more open for the next page.
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    //如果是第一页 有数据 直接显示 没有更多数据隐藏
                                    adapter.setNewData(dataList);
                                    // The argument of loadMoreEnd hides the end-of-list view when
                                    // true. Page 1 hides it, and later pages show it.
                                    adapter.loadMoreEnd(true);
                                } else {
                                    //如果不为第一页 则加载更多时 返回的数据不足一页显示没有更多数据
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                }

                            } else {
                                if (pageNum == 1) {
                                    // The adapter gets the page list itself, while the activity's
                                    // list holds its own accumulated copy.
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
                    // A null result on a later page undoes the increment and lets the user retry
                    // load-more.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    rv.setVisibility(View.INVISIBLE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            }else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                // On an error code the button stops responding, so nothing can be submitted from a
                // failed query.
                btn_next.setClickable(false);
                rv.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(entity.getDesc());
            }
        }else  if ("agentCusFreeReturnAmtSwitchHandler".equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    // The callback is set before the dialog is shown, so confirming it returns
                    // result 1 and closes this screen.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            setResult(1);
                            finish();
                        }
                    });
                    showDialogStrMsgAndReQuest(jsonData.getString("desc"));
                } else {
                    // A failure code only shows a toast and leaves the screen open.
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initview() {

        // The adapter starts with no data; rows arrive through setNewData and addData in
        // onSuccess.
        adapter = new AutoDjSetSNListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Each load-more asks for the next page and clears the select-all state.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                iv_select_all.setImageResource(R.drawable.icon_home_ring_normal);
                isSelectAll=false;
                pageNum = pageNum + 1;
                initData(pageNum);
            }
        });

        rv.setAdapter(adapter);

        // Swaps in custom layouts for the loading, failed and end footers. The returned ids must
        // exist in activity_load_end1.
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
                // Reads the bean from the activity's list, so the list and the adapter rows must
                // stay in the same order.
                ComServiceSNtEntry.ResultBeanBean.DataListBean bean = list.get(position);
                String itemflag = bean.getLgxFlag();
                // A row flagged "1" becomes ticked. Any other flag is treated as ticked and
                // toggled off.
                if("1".equals(itemflag)){
                    bean.setLgxFlag("0");
                    list_sn.add(bean.getSerialNum());
                    // Once every loaded row is ticked, the select-all icon shows checked, but
                    // isSelectAll stays as it was.
                    if(list.size()==list_sn.size()){
                        iv_select_all.setImageResource(R.drawable.icon_checked);
                    }

                }else {
                    isSelectAll=false;
                    iv_select_all.setImageResource(R.drawable.icon_home_ring_normal);
                    // Unticking removes this serial from list_sn and clears the select-all state.
                    list_sn.remove(bean.getSerialNum());
                    bean.setLgxFlag("1");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the follow-up screen is passed on to this screen's caller, the same as a
        // direct switch that succeeds.
        if(requestCode==3){
            if(resultCode==1){
                setResult(1);
                finish();
            }
        }
    }

    /**
     * 机具设置
     */
    class AutoDjSetSNListAdapter extends BaseQuickAdapter<ComServiceSNtEntry.ResultBeanBean.DataListBean, BaseViewHolder> {

        /**
         * Uses the item_com_service_sn row layout and starts with a null data list.
         */
        public AutoDjSetSNListAdapter() {
            super(R.layout.item_com_service_sn,null);
        }
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Each bound holder is marked not recyclable, so RecyclerView does not reuse it for
            // another row.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComServiceSNtEntry.ResultBeanBean.DataListBean item) {
            // Registers the row container for child clicks; that is what sends taps to the item
            // child click listener set in initview.
            helper.addOnClickListener(R.id.rl);
            helper.setText(R.id.tv_sn, "SN: " + item.getSerialNum());

            String flag = item.getLgxFlag();
            // Flag "1" draws the empty ring and "0" draws the check. Any other value leaves the
            // icon as it is.
            if("1".equals(flag)){
                helper.setImageResource(R.id.iv,R.drawable.icon_home_ring_normal);
            }else if("0".equals(flag)){
                helper.setImageResource(R.id.iv,R.drawable.icon_checked);
            }
        }

    }

}
