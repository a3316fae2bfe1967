/*
 * Shows a searchable list of agent rows fetched one page at a time; each row has an agent name, an
 * agent number and four count fields. Typing an agent number into a debounced search box resets to
 * page 1, and the adapter's load-more callback moves to the next page; both go through initData.
 * onSuccess parses the Gson result for the agentQueryDlsMchtDbHandler tag and replaces or appends
 * adapter rows based on the shared pageNum field. A reply under the agentSnInactiveHandler tag
 * instead shows a toast and, on success, reloads page 1.
 */
package cn.com.selledex.shoufubao.activity.MerTransStandQuery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.MerTransStandEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;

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

public class MerTransStandQueryDirectAgentActivity extends AbstractBaseActivity {


    EditText et_search;
    RecyclerView rv;
    TextView tvEmpty;
    LinearLayout ll_parent;
    private ListAdapter adapter;
    /**
     * 1-based page of the latest request. The search listener, the load-more listener and
     * onSuccess all share it, and onSuccess uses it to choose between replacing and appending
     * rows.
     */
    private int pageNum = 1;
    /**
     * Rows per request. A page shorter than this is taken as the last one.
     */
    private int pageSize = 10;
    private int addOrReduceFlag = 1;

    private int Screenheigth;

    /**
     * Trimmed agent number from the search box, resent with every page so later pages keep the
     * same filter.
     */
    private String searchAgentNo = "";  //搜索的

    /**
     * Rows loaded so far. It is cleared on page 1 and grows only when the server returns a
     * non-null list; the adapter holds its own copy.
     */
    private List<MerTransStandEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // A code of 0000 under this tag reloads the list from page 1 with the current search text.
        // Any other code shows the server's description.
        if ("agentSnInactiveHandler".equals(tag)) {
            LogUtils.loge("json1=" + jsonData.toString());

            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            if (baseEntity.getCode().equals("0000")) {
                showToast("设置成功", false);
                pageNum = 1;
                initData(pageNum, searchAgentNo);
            } else {
                showToast("" + baseEntity.getDesc(), false);
            }

        } else if ("agentQueryDlsMchtDbHandler".equals(tag)){

            LogUtils.loge("json2=" + jsonData.toString());

            Gson gson = new Gson();
            MerTransStandEntity entity = gson.fromJson(jsonData.toString(), MerTransStandEntity.class);
            String code = entity.getCode();
            // A code other than 0000 leaves the rows, the footer and pageNum as they were.
            if (code.equals("0000")) {

                MerTransStandEntity.ResultBeanBean resultBean = entity.getResultBean();

                if (null != resultBean) {
                    List<MerTransStandEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();

                    // Page 1 replaces the data, so the old rows are dropped before the new ones
                    // are added.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    LogUtils.loge("size=" + list.size());
                    if (dataList != null && null != dataList) {
                        list.addAll(dataList);
                        int size = dataList.size();
                        // Zero rows on page 1 shows the empty text and hides the list. Zero rows
                        // on a later page only ends loading.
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
                            // With pageSize 10: 6 rows on page 1 replace the data and end loading
                            // with the footer hidden. 3 rows on page 2 are appended and end
                            // loading with the footer shown. 10 rows keep load-more on for the
                            // next page.
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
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
                    } else {

                        // A null data list looks the same as an empty first page, whatever page
                        // was asked for.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    /**
     * The searchAgentNo parameter hides the field of the same name; callers pass the field. The
     * parameters are added before the request is sent under the tag agentQueryDlsMchtDbHandler,
     * which is the same string onSuccess checks for.
     */
    private void initData(int pageNum, String searchAgentNo) {

        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("agentNo", searchAgentNo);
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("agentQueryDlsMchtDbHandler", R.string.progress_dialog_text_loading);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mertransstand_directagent_querylist);
        // Views are bound before initView and initListener use them.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "直属代理商商户交易达标查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The adapter has to exist before the first search event, because onSuccess calls into it.
        initView();
        initListener();
    }


    private void initView() {

        Screenheigth = Utils.getScreenHight(this);

        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page goes up before the request so onSuccess reads the response as that
                // page.
                pageNum++;
                initData(pageNum, searchAgentNo);

            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

            }
        });
    }

    /**
     * Kept so onDestroy can end the search stream.
     */
    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // This stops a debounced event still pending from starting a request once the screen is
        // destroyed.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // The current text is emitted on subscribe, so the first load happens about one second
        // after onCreate with an empty agent number. Each later pause of 1000 ms in typing reloads
        // from page 1. Debounce emits off the main thread, so observeOn brings results back to the
        // main thread before fields and views change.
        searchSubscription = RxTextView.textChangeEvents(et_search)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        searchAgentNo = textViewTextChangeEvent.text().toString().trim();
                        pageNum = 1;
                        initData(pageNum, searchAgentNo);
                    }
                });

    }


    /**
     * Binds each record to item_mer_trans_stand_direct_agent. It starts empty and only onSuccess
     * fills it.
     */
    public class ListAdapter extends BaseQuickAdapter<MerTransStandEntity.ResultBeanBean.DataListBean, BaseViewHolder> {


        public ListAdapter() {
            super(R.layout.item_mer_trans_stand_direct_agent, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MerTransStandEntity.ResultBeanBean.DataListBean item) {


            // The agent name, agent number and the four count strings are shown just as the server
            // returned them.
            helper
                    .setText(R.id.tv_agentName, item.getAgentName())
                    .setText(R.id.tv_agentNo, item.getAgentNo())
                    .setText(R.id.tv_sumNum, item.getSumNum())
                    .setText(R.id.tv_dbSumNum, item.getDbSumNum())
                    .setText(R.id.tv_wdbSumNum, item.getWdbSumNum())
                    .setText(R.id.tv_zwdbSumNum, item.getZwdbSumNum());
        }

    }


}
