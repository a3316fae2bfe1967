/*
 * Shows one page after another of past transactions for a set of merchants over a date range, with
 * a header showing the total count and total amount. onCreate reads a TransQueryEntity from the
 * intent and sends the totals request. Only a successful totals reply starts the first page
 * request. Both replies come back through onSuccess and are told apart by their tag. pageNum and
 * list are shared between the request, the reply handler and the load-more listener: load-more
 * raises pageNum before it asks for a page, and a failed later page lowers it again.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.transInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TransQueryCountEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TransQueryEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.VipTransListeEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipHisTransListActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_allSumTransCount)
    TextView tv_allSumTransCount;
    @BindView(R.id.tv_allSumTransAt)
    TextView tv_allSumTransAt;
    private TransListAdapter transAdapter;

    /**
     * Sent as the page size of each request; pageNum is 1-based and is only changed by the
     * load-more listener and the failure rollback.
     */
    private int pageSize = 20;
    private int pageNum = 1;
    /**
     * Holds the rows of every page loaded so far. The adapter is handed this same list on each
     * reply, and a page-1 reply empties it first.
     */
    private List<VipTransListeEntity.ResultBean.DataListBean> list = new ArrayList<>();
    /**
     * Comes from the intent and gives both requests their start and end dates, trade type and
     * merchant list.
     */
    private TransQueryEntity transQuery;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryHisAllMchntTradingHandle".equals(tag)) {
            Gson gson = new Gson();
            TransQueryCountEntity entity = gson.fromJson(jsonData.toString(), TransQueryCountEntity.class);
            String code = entity.getCode();
            // "0000" is the success code in both replies. For any other code the code and its
            // description go to showToastComm.
            if (code.equals("0000")) {

                if (entity.getResultBean() != null) {
                    TransQueryCountEntity.ResultBean resultBean = entity.getResultBean();
                    tv_allSumTransAt.setText(resultBean.getAllSumTransAt());
                    tv_allSumTransCount.setText(resultBean.getAllSumTransCount());
                    // The first page is requested only from here, so the transaction list never
                    // loads if the totals reply fails or has no result.
                    queryMchntSeqs();
                }
            } else {
                showToastComm(code, entity.getDesc(), true);
            }
        } else if (tag.equals("queryMerchantHisTradeHandle")) {
            Gson gson = new Gson();
            VipTransListeEntity entity = gson.fromJson(jsonData.toString(), VipTransListeEntity.class);
            String code = entity.getCode();
            if (code.equals("0000")) {
                VipTransListeEntity.ResultBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotalNum();
                    // -1 marks a total that is missing or not a number. Both -1 and 0 fall to the
                    // empty branch below.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (totalNum != -1 && totalNum != 0) {
                        // Brings the list back into view if an earlier reply had switched to the
                        // empty text.
                        if (rv.getVisibility() == View.GONE)
                            showEmpty(false);
                        List<VipTransListeEntity.ResultBean.DataListBean> dataList = resultBean.getDataList();

                        // Page 1 replaces the rows and later pages append. With pageSize 20, page
                        // 3 adds rows 41 to 60.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        if (list.size() == 0) {
                            showEmpty(true);
                        } else if (list.size() == totalNum || list.size() > totalNum) {
                            transAdapter.setNewData(list);
                            if (pageNum == 1) {
                                transAdapter.loadMoreEnd(true);
                            } else {
                                transAdapter.loadMoreEnd(false);
                            }
                        } else {
                            transAdapter.setNewData(list);
                            transAdapter.loadMoreComplete();
                        }
                    } else {
                        // A total of zero or one that cannot be read drops any rows already loaded
                        // and shows the empty text.
                        if (list != null)
                            list.clear();
                        showEmpty(true);
                    }
                }

            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
                // A failed later page steps pageNum back, so the next load-more asks for the same
                // page again, and loadMoreFail lets the adapter offer a retry. A failed page 1
                // leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                    transAdapter.loadMoreFail();
                }
            }

        }
    }

    /**
     * Shows exactly one of the empty text and the list, never both.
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
     * Queues the totals parameters with addParams, then sends them under the tag that onSuccess
     * matches.
     */
    private void queryAllCountAndTransAt() {
        addParams("roleType", SfbApplication.mUser.getRoleType());
        addParams("transDt", transQuery.getStartDate());
        addParams("transDtEnd", transQuery.getEndDate());
        rl.setVisibility(View.VISIBLE);
        addParams("id", "" + SfbApplication.mUser.getId());
        addParams("tradeType", transQuery.getTradeType());
        // The merchant list is turned into JSON text and parsed back, so it goes out as a JSON
        // array. If parsing fails, null is sent.
        final String jsonFormat = JsonUtils.serialize(transQuery.getMchList());
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonFormat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addParams("mchtCdList", jsonArray);
        sendRequestForCallback("queryHisAllMchntTradingHandle", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viptranslist);
        ButterKnife.bind(this);
        // This extra must be present, because both requests read it with no null check.
        transQuery = (TransQueryEntity) getIntent().getSerializableExtra("transQuery");
        initCustomActionBar(R.layout.include_header, "交易流水");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // Starts the chain: totals first, then page 1 from the totals reply.
        queryAllCountAndTransAt();
    }

    private void initView() {
        transAdapter = new TransListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        transAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request, and onSuccess undoes this if the
                // request fails.
                pageNum++;
                queryMchntSeqs();
            }
        });
        rv.setAdapter(transAdapter);
    }

    private void queryMchntSeqs() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("roleType", SfbApplication.mUser.getRoleType());
        addParams("transDt", transQuery.getStartDate());
        addParams("transDtEnd", transQuery.getEndDate());
        addParams("id", "" + SfbApplication.mUser.getId());
        final String jsonFormat = JsonUtils.serialize(transQuery.getMchList());
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonFormat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addParams("mchtCdList", jsonArray);
        addParams("tradeType", transQuery.getTradeType());
        sendRequestForCallback("queryMerchantHisTradeHandle", R.string.progress_dialog_text_loading);
    }


    /**
     * An inner, non-static class, so its rows can use the activity's resources and start the
     * detail screen.
     */
    public class TransListAdapter extends BaseQuickAdapter<VipTransListeEntity.ResultBean.DataListBean, BaseViewHolder> {

        public TransListAdapter() {
            super(R.layout.item_viphistrans_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final VipTransListeEntity.ResultBean.DataListBean item) {
            // Marks each holder as not recyclable, so RecyclerView does not reuse it for another
            // position.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_mchCd, "商户号：" + item.getMchtCd());
            helper.setText(R.id.tv_maTransCd, item.getMaTransCd());
            helper.setText(R.id.tv_trans_mt_dt, item.getTransDt() + " " + item.getTransMt());
            helper.setText(R.id.tv_trans_amt, item.getTransAtDesc());
            String status = item.getStatus();
            // Only status "00" gets the blue response text. Every other status, including null,
            // gets the other color.
            if ("00".equals(status)) {
                helper.setTextColor(R.id.tv_respCd, getResources().getColor(R.color.blue));
            } else {
                helper.setTextColor(R.id.tv_respCd, getResources().getColor(R.color.color_auth_none_pass));
            }
            helper.setText(R.id.tv_respCd, item.getRespCdDesc());
            TextView tv_trans_name = helper.getView(R.id.tv_trans_name);
            tv_trans_name.setText(item.getTfrInAcctTp());
            // The transfer-in account type label is hidden when it is null or empty.
            tv_trans_name.setVisibility(TextUtils.isEmpty(item.getTfrInAcctTp()) ? View.GONE : View.VISIBLE);
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VipHisTransListActivity.this,VipHisTransDetailActivity.class);
                    // The whole item goes in as an extra, so its type must be Serializable or
                    // Parcelable. The other extras repeat some of its fields under their own keys.
                    intent.putExtra("detailInfo", item);
                    intent.putExtra("respCd", item.getRespCd());
                    intent.putExtra("RespCdDesc", item.getRespCdDesc());
                    intent.putExtra("type", item.getMaTransCd());
                    intent.putExtra("tradeType", item.getTradeType());
                    startActivity(intent);
                }
            });
        }
    }
}
