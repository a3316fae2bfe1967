/*
 * Lists lower-level agents with their transaction, settlement and goods-payment amounts, filtered
 * by the text in et_search and loaded one page at a time. onCreateView binds the views, builds the
 * adapter and attaches the search watcher. onResume and every text change reset to page 1 and call
 * initData, which sends a request tagged "agentSnInactiveDiffPriceHandler". onSuccess parses the
 * reply into ReceivablesListEntry, takes the rows and the noShowGoods flag from the first
 * DataListBean, and fills or extends the adapter. Tapping a row's detail area opens
 * ReceivablesDetailActivity for that agent's account number.
 */
package cn.com.selledex.shoufubao.activity.NotActiveDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.NotActiveDetail.entity.ReceivablesListEntry;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceivablesFragment extends BaseFragment {

    RecyclerView rcv_list;
    TextView tv_empty;
    EditText et_search;
    /**
     * Read from the arguments in onCreate and only logged. newInstance supplies an empty Bundle,
     * so this field is null when the fragment is created that way.
     */
    private String json;
    private ReceivablesAdapter adapter;
    private Unbinder unbinder;
    /**
     * Shared page counter: reloadData and the search watcher reset it, load-more increments it,
     * and a failed later page decrements it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<ReceivablesListEntry.ResultBeanBean.DataListBean.Data> list = new ArrayList<>();
    /**
     * Set from the first DataListBean of each successful reply and read by convert for every row,
     * so the goods section follows the flag from the latest page.
     */
    private boolean noShowGoods;//是否有货款 false:有货款   true:无货款


    /**
     * Creates the fragment with empty arguments; no "json" entry is supplied here.
     */
    public static ReceivablesFragment newInstance() {
        ReceivablesFragment fragment = new ReceivablesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString("json");
            LogUtils.loge("基本信息回显=" + json);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.loge("收款列表=onResume..initData..");
        // Refreshes from page 1 each time the fragment resumes, using the current search text.
        reloadData();
    }

    /**
     * Public so a host can force a refresh. It needs et_search to exist already, because initData
     * reads its text.
     */
    public void reloadData() {
        pageNum = 1;
        list.clear();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.activity_noactive_receivables_list, null);
        unbinder = ButterKnife.bind(this, mRootView);


        initView();
        initEvent();

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the bound view references when the view is destroyed; setting the unbinder to
        // null stops a second unbind.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each keystroke restarts at page 1 and sends a new request with the current text,
                // with no delay between requests.
                pageNum = 1;
                list.clear();
                // Redraws the adapter at once, so old results do not stay on screen while the new
                // first page loads.
                adapter.notifyDataSetChanged();
                LogUtils.loge("收款==search..initData..");
                initData();
            }

            @Override
            public void afterTextChanged(Editable charSequence) {


            }
        });
    }

    /**
     * Only replies tagged "agentSnInactiveDiffPriceHandler" are handled. The first element of
     * dataList carries both the rows and the goods flag; later elements are not read. Example with
     * pageSize 10: a first page of 4 rows replaces the data and calls loadMoreEnd(true), hiding
     * the end footer. A second page of 10 rows appends them and calls loadMoreComplete, so a third
     * page can be requested.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("agentSnInactiveDiffPriceHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    ReceivablesListEntry entity = gson.fromJson(jsonData.toString(), ReceivablesListEntry.class);
                    String code = entity.getCode();
                    if (code.equals("0000")) {
                        ReceivablesListEntry.ResultBeanBean resultBean = entity.getResultBean();

                        if (resultBean != null) {
                            List<ReceivablesListEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                            if (dataList != null && dataList.size() > 0) {
                                // Set before setNewData or addData below, because those lead to
                                // convert, which reads this flag.
                                noShowGoods = dataList.get(0).noShowGoods();
                                List<ReceivablesListEntry.ResultBeanBean.DataListBean.Data> data = dataList.get(0).getData();
                                if (data != null) {

                                    if (pageNum == 1)
                                        list.clear();
                                    list.addAll(data);
                                    int size = data.size();
                                    // An empty later page just ends loading and keeps the earlier
                                    // rows; an empty first page shows the empty text.
                                    if (size == 0) {
                                        if (pageNum == 1) {
                                            tv_empty.setVisibility(View.VISIBLE);
                                            tv_empty.setText("暂无数据");
                                            rcv_list.setVisibility(View.GONE);
                                        } else {
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        tv_empty.setVisibility(View.GONE);
                                        rcv_list.setVisibility(View.VISIBLE);
                                        if (size < pageSize) {
                                            //第一页如果不够一页就不显示没有更多数据布局
                                            if (pageNum == 1) {
                                                adapter.setNewData(data);
                                                adapter.loadMoreEnd(true);
                                            } else {
                                                adapter.addData(data);
                                                adapter.loadMoreEnd(false);
                                            }
                                        } else {
                                            if (pageNum == 1) {
                                                adapter.setNewData(data);
                                                adapter.loadMoreComplete();
                                            } else {
                                                adapter.addData(data);
                                                adapter.loadMoreComplete();
                                            }
                                        }
                                    }
                                } else {
                                    // Reached when the first element's row list is null; a missing
                                    // or empty outer list gives the same display in the next
                                    // branch.
                                    tv_empty.setVisibility(View.VISIBLE);
                                    tv_empty.setText("暂无数据");
                                    rcv_list.setVisibility(View.GONE);

                                }
                            } else {
                                tv_empty.setVisibility(View.VISIBLE);
                                tv_empty.setText("暂无数据");
                                rcv_list.setVisibility(View.GONE);

                            }
                        } else {
                            rcv_list.setVisibility(View.VISIBLE);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无数据");
                        }
                    } else {
                        // A parsed code other than "0000" shows the server's desc in the
                        // empty-text view.
                        rcv_list.setVisibility(View.VISIBLE);
                        tv_empty.setText(entity.getDesc());
                    }
                } else {
                    showToast(jsonData.getString("desc"));
                    // Steps the page counter back on failure, so a failed page 2 returns pageNum
                    // to 1 and the next load-more asks for page 2 again.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void initView() {
        adapter = new ReceivablesAdapter();
        // Increments pageNum before requesting, which matches the rollback in onSuccess.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                LogUtils.loge("收款==setOnLoadMoreListener..initData.." + pageNum);
                initData();

            }
        });
        rcv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_list.setAdapter(adapter);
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
     * Sends the current search text as "nameOrNo", so an empty field sends an empty string. The
     * agent id comes from SfbApplication.mUser, which must be set by then.
     */
    public void initData() {
        addParams("agentId", "" + SfbApplication.mUser.getId());//代理商ID
        addParams("nameOrNo", et_search.getText().toString());//下级代理商名称或编号
        addParams("pageNum", "" + pageNum); //页码
        addParams("pageSize", "" + pageSize); //每页显示记录数
        sendRequestForCallback("agentSnInactiveDiffPriceHandler", R.string.progress_dialog_text_loading);
    }

    public class ReceivablesAdapter extends BaseQuickAdapter<ReceivablesListEntry.ResultBeanBean.DataListBean.Data, BaseViewHolder> {

        public ReceivablesAdapter() {
            super(R.layout.item_receivables_detail, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Turns off holder reuse, so each row keeps its own click listener and goods-section
            // visibility.
            holder.setIsRecyclable(false);
        }

        /**
         * Fills in the name, the account number and the amount fields, each amount prefixed with
         * "￥".
         */
        @Override
        protected void convert(BaseViewHolder helper, final ReceivablesListEntry.ResultBeanBean.DataListBean.Data bean) {
            helper.setText(R.id.tv_realName, bean.getRealName());
            helper.setText(R.id.tv_accountNo, bean.getAccountNo());
            //交易
            helper.setText(R.id.tv_totalAmt, "￥" + bean.getTotalAmt());
            helper.setText(R.id.tv_setTotalAmt, "￥" + bean.getSetTotalAmt());
            helper.setText(R.id.tv_paidAmt, "￥" + bean.getPaidAmt());

            helper.setText(R.id.tv_falseTotalAmt, "￥" + bean.getFalseTotalAmt());
            helper.setText(R.id.tv_falseSetTotalAmt, "￥" + bean.getFalseSetTotalAmt());
            helper.setText(R.id.tv_falsePaidAmt, "￥" + bean.getFalsePaidAmt());
            //货款
            if (!noShowGoods){
                helper.getView(R.id.ll_goods).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_goodsAmt, "￥" + bean.getGoodsAmt());
                helper.setText(R.id.tv_goodsPaidAmt, "￥" + bean.getGoodsPaidAmt());
            }else {
                helper.getView(R.id.ll_goods).setVisibility(View.GONE);
            }




            //更多明细
            helper.getView(R.id.rl_more_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this row's account number as "agentNo", which
                    // ReceivablesDetailActivity sends as its own "agentNo" request parameter. bean
                    // is final so that this listener can capture it.
                    Intent intent = new Intent(getActivity(), ReceivablesDetailActivity.class);
                    intent.putExtra("agentNo", bean.getAccountNo());
                    startActivity(intent);
                }
            });
        }


    }

}
