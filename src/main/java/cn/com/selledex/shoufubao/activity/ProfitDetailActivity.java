/*
 * Shows an agent's profit-share summary for a date range, taken from the agentId, startDate and
 * endDate extras. Each onResume calls getData, which posts "queryAgentProfitSumHandler". onSuccess
 * parses the reply with Gson, fills the three totals and gives the per-row breakdown to the
 * adapter. It shows the empty view when the code is not "0000", when the result is missing, or
 * when the row list is null or empty. The adapter shows one row per breakdown entry, and the
 * load-more footer only serves to mark the end of the list.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.ProfitDetailBean;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 分润明细
 */

public class ProfitDetailActivity extends AbstractBaseActivity {


    /**
     * Rows from each successful response are appended here, while the adapter is given each
     * response's own list rather than this one.
     */
    private List<ProfitDetailBean.ResultBeanBean.ProfitSumListBean> list = new ArrayList<>();

    private AgentListItemAdapter adapter;
    private RecyclerView rv;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    //分润总计
    @BindView(R.id.tv_fenrun_total)
    TextView tv_fenrun_total;
    //日结提现金额
    @BindView(R.id.tv_fenrun_rijie)
    TextView tv_fenrun_rijie;
    //实际到账金额
    @BindView(R.id.tv_fenrun_shiji)
    TextView tv_fenrun_shiji;

    private String agentId;//代理商id
    private String startDate;
    private String endDate;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryAgentProfitSumHandler".equals(tag)) {
            LogUtils.loge("分润查询：分润详情" + jsonData.toString());
            Gson gson = new Gson();
            ProfitDetailBean ProfitEntity = gson.fromJson(jsonData.toString(), ProfitDetailBean.class);
            // A code other than "0000" hides the list and shows the reply's desc in the empty view
            // instead of a toast.
            if (ProfitEntity.getCode().equals("0000")) {
                ProfitDetailBean.ResultBeanBean resultBean = ProfitEntity.getResultBean();
                if (resultBean != null) {
                    //总计分润
                    tv_fenrun_total.setText(resultBean.getMerfeesum());
                    //日结提现金额
                    tv_fenrun_rijie.setText(resultBean.getWithdrawAmount() + "");
                    //实际到账
                    tv_fenrun_shiji.setText(resultBean.getProfitReal());
                    List<ProfitDetailBean.ResultBeanBean.ProfitSumListBean> profitSumList = resultBean.getProfitSumList();
                    if (profitSumList != null) {
                        list.addAll(profitSumList);
                        int totalCount = profitSumList.size();
                        if (totalCount == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        } else {
                            //没有更多数据了
                            adapter.setNewData(profitSumList);
                            // Passing true marks loading as finished and hides the end footer,
                            // since all rows arrive in one response.
                            adapter.loadMoreEnd(true);
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }
                } else {
                    rv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            } else {
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(ProfitEntity.getDesc());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before any request is made, because getData in onResume sends these
        // three values.
        agentId = getIntent().getStringExtra("agentId");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        setContentView(R.layout.activity_profit_detail);
        initCustomActionBar(R.layout.include_header, "分润查询");

        setLeftPreShow(true);
        setIvRightShow(false);
        // Binds the annotated text views after setContentView; rv is not annotated and is looked
        // up by hand in initview.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {


        adapter = new AgentListItemAdapter();
        rv = (RecyclerView) findViewById(R.id.rv_fenrundetail);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);


        // Custom footer layout; each id it returns must exist in activity_load_end1.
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
     * The request is sent again each time the screen returns to the foreground, so the totals are
     * refreshed on every visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        addParams("agentId", agentId);
        addParams("startDate", startDate);
        addParams("endDate", endDate);
        sendRequestForCallback("queryAgentProfitSumHandler", R.string.progress_dialog_text_loading);
    }

    class AgentListItemAdapter extends BaseQuickAdapter<ProfitDetailBean.ResultBeanBean.ProfitSumListBean, BaseViewHolder> {
        public AgentListItemAdapter() {
            super(R.layout.item_profit_query_detail, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Every bound holder is excluded from recycling, so each row gets a fresh view holder.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProfitDetailBean.ResultBeanBean.ProfitSumListBean item) {
            helper.setText(R.id.tv_prodCd, item.getProdCd());//交易来源
            helper.setText(R.id.tv_cardClass, item.getCardClass());//交易方式
            helper.setText(R.id.tv_scount, item.getSCount());//笔数
            // The numeric fields are concatenated with "" so they are shown as text.
            helper.setText(R.id.tv_amtsum, item.getAmtSum() + "");//交易金额
            helper.setText(R.id.tv_merfee, item.getMerFee() + "");//商户带来费率
            helper.setText(R.id.tv_percent, item.getPercent() + "");//分润比例
            helper.setText(R.id.tv_realmerfee, item.getRealMerfee() + "");//分润金额


        }
    }
}
