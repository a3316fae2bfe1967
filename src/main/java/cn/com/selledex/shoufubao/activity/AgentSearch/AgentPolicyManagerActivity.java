/*
 * Shows the policies of one agent and opens the editing screen for a chosen policy. onCreate reads
 * the agent number from the "agentNo" extra and builds the list adapter. Each onResume empties the
 * list and queries "querySupPolicyAndMyPolicy" with that agent and the logged-in user's account
 * number, so the list is reloaded when the editing screen closes. The reply is parsed with Gson,
 * sorted and given to the adapter. Each row's button starts AgentPolicyModifyActivity in add or
 * modify mode.
 */
package cn.com.selledex.shoufubao.activity.AgentSearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentPolicyManagerEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 政策管理列表
 */
public class AgentPolicyManagerActivity extends AbstractBaseActivity {

    /**
     * Agent number from the "agentNo" extra. It is shown in the header, sent with the query and
     * forwarded to each editing screen; when it is empty, initData sends nothing.
     */
    private String agentNo;

    TextView tv_accountNO;

    RecyclerView rcv_list;

    TextView tv_empty;

    /**
     * Backing list handed to the adapter through setNewData. onResume clears it before each query
     * so that a reply is not appended to the rows of an earlier one.
     */
    private List<AgentPolicyManagerEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();

    private PolicyManagerAdapter adapter;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only the policy query reply is handled here; other tags get only the base class handling
        // above.
        if (tag.equals("querySupPolicyAndMyPolicy")) {
            AgentPolicyManagerEntry entity = new Gson().fromJson(jsonData.toString(), AgentPolicyManagerEntry.class);
            // Only response code "0000" shows data; any other code shows the server's desc text in
            // a toast and leaves the current list as it is.
            if ("0000".equals(entity.getCode())) {
                List<AgentPolicyManagerEntry.ResultBeanBean.DataListBean> dataList = entity.getResultBean().getDataList();
                // A null or empty data list hides the list and shows the empty-state view instead.
                if (dataList != null && dataList.size() > 0) {
                    rcv_list.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);

                    list.addAll(dataList);

                    // Orders rows by the entries' own compareTo, so the display order comes from
                    // the bean's ordering, not from the order of the reply.
                    Collections.sort(list);
                    adapter.setNewData(list);

                } else {
                    rcv_list.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                }
            } else {
                showToast(entity.getDesc(), false);
            }

        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Sends the query only for a non-empty agent number; otherwise no loading dialog appears and
     * the list stays empty.
     */
    private void initData(String agentNo) {
        if (!TextUtils.isEmpty(agentNo)) {
            addParams("setAccountNo", agentNo);
            addParams("supAccountNo", SfbApplication.mUser.getAccountNo());

            sendRequestForCallback("querySupPolicyAndMyPolicy", R.string.progress_dialog_text_loading);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_policymanager);
        // ButterKnife.bind runs before initView, which uses the view fields.
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "政策管理");
        setLeftPreShow(true);
        setIvRightShow(false);

        agentNo = getIntent().getStringExtra("agentNo");


        initView();
    }

    /**
     * onResume always follows onCreate, so the adapter already exists here. Clearing and notifying
     * before the request removes stale rows at once, including when the editing screen closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        adapter.notifyDataSetChanged();
        initData(agentNo);
    }

    private void initView() {
        tv_accountNO.setText(agentNo);

        adapter = new PolicyManagerAdapter();

        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_list.setAdapter(adapter);

        // The load-more footer uses a custom layout; the three ids below mark its loading, failed
        // and end views.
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
     * Binds one policy per row: its name, a position label and an add/modify button that opens the
     * editing screen.
     */
    public class PolicyManagerAdapter extends BaseQuickAdapter<AgentPolicyManagerEntry.ResultBeanBean.DataListBean, BaseViewHolder> {

        public PolicyManagerAdapter() {
            super(R.layout.item_agent_policy_manager_adapter, null);
        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are marked not recyclable, so state set on one row's views, such as a
            // disabled button, is not carried into another row.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentPolicyManagerEntry.ResultBeanBean.DataListBean bean) {
            helper.setText(R.id.tv_policyname, bean.getPolicyName());
            // The label is 1-based from the adapter position: the first row shows 政策1 and the
            // third 政策3, whatever the policy data.
            helper.setText(R.id.tv_policydesc, "政策"+ (helper.getAdapterPosition()+1));
            helper.setText(R.id.tv_update, bean.isAddPolicy() ? "添加" : "修改");

            // Add rows keep the button's default enabled state; modify rows take it from
            // isEnableUpdate.
            if(!bean.isAddPolicy()){
                //不是添加政策，新增政策是确定可以修改的
                helper.getView(R.id.tv_update).setEnabled(bean.isEnableUpdate());
            }

            //跳转到修改界面
            helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgentPolicyManagerActivity.this, AgentPolicyModifyActivity.class);
                    intent.putExtra("agentNo", agentNo);
                    intent.putExtra("policyName", bean.getPolicyName());
                    intent.putExtra("policyNo", bean.getPolicyNo());
                    // The editing screen sends this flag back unchanged in its update request.
                    intent.putExtra("setFlag", bean.isAddPolicy() ? "0" : "1"); //0-添加，1-修改

                    startActivity(intent);
                }
            });

        }


    }


}
