/*
 * Shows a paged, searchable list of merchant trade-standard records under a header of terminal
 * totals. Text typed in et_search is debounced for one second and starts a first-page
 * "agentQueryMchtDbHandler" request through initData; scrolling to the end raises pageNum and asks
 * for the next page with the same search text. onSuccess parses each reply, fills or hides the
 * totals header, and either replaces or appends rows in the adapter, ending load-more when a page
 * comes back short. pageNum and searchPhone are shared by the search listener, the load-more
 * listener and the reply handler, so every request and its reply depend on both being current.
 */
package cn.com.selledex.shoufubao.activity.MerTransStandQuery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.MerTransStandEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;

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
import rx.Subscription;
import rx.functions.Action1;

public class MerTransStandQueryListActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_sumNum)
    TextView tv_sumNum;
    @BindView(R.id.tv_dbSumNum)
    TextView tv_dbSumNum;


    @BindView(R.id.tv_wdbSumNum)
    TextView tv_wdbSumNum;
    @BindView(R.id.tv_zwdbSumNum)
    TextView tv_zwdbSumNum;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;


    /**
     * Created in initView before any request can be sent, because onSuccess calls it on every list
     * reply.
     */
    private ListAdapter adapter;
    /**
     * One-based number of the page last requested. A new search or a reload resets it to 1,
     * load-more raises it, and a failed later page lowers it again.
     */
    private int pageNum = 1;
    /**
     * Serves both as the request's page size and as the threshold that tells a full page from the
     * last, shorter one.
     */
    private int pageSize = 10;

    /**
     * Trimmed search text last taken from et_search. Load-more and the reload after a status
     * change reuse it, so later pages stay filtered the same way.
     */
    private String searchPhone = "";

    /**
     * Collects the rows of every page since the last first-page reply; the adapter keeps its own
     * copy, filled through setNewData and addData.
     */
    private List<MerTransStandEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    /**
     * Kept so onDestroy can stop the debounced search stream.
     */
    private Subscription searchSubscription;


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // A reply to "agentSnInactiveHandler" is a status change, not a list page. On code "0000"
        // the list is reloaded from page 1 with the current search so it shows the new state.
        if ("agentSnInactiveHandler".equals(tag)) {
            LogUtils.loge("json1=" + jsonData.toString());
            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            if (baseEntity.getCode().equals("0000")) {
                showToast("设置成功", false);
                pageNum = 1;
                initData(1, searchPhone);
            } else {
                showToast(""+baseEntity.getDesc(),false);
            }
        } else {
            // Every other tag is parsed as a page of records, which is what initData requests.
            LogUtils.loge("json2=" + jsonData.toString());
            Gson gson = new Gson();
            MerTransStandEntity entity = gson.fromJson(jsonData.toString(), MerTransStandEntity.class);
            String code = entity.getCode();
            if (code.equals("0000")) {
                MerTransStandEntity.ResultBeanBean resultBean = entity.getResultBean();
                // A reply with code "0000" but no result object changes nothing on screen.
                if (resultBean != null) {
                    List<MerTransStandEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    MerTransStandEntity.ResultBeanBean.SumDateBean sumDate = resultBean.getSumDate();
                    // The header is shown only when the reply carries sumDate and is hidden
                    // otherwise, so a reply without totals leaves no stale counts behind.
                    if (sumDate != null) {
                        ll_header.setVisibility(View.VISIBLE);
                        tv_sumNum.setText("激活终端数：" + sumDate.getSumNum() + "台");
                        tv_dbSumNum.setText("达标终端数：" + sumDate.getDbSumNum() + "台");
                        tv_wdbSumNum.setText("未达标终端数：" + sumDate.getWdbSumNum() + "台");
                        tv_zwdbSumNum.setText("暂未达标终端数：" + sumDate.getZwdbSumNum() + "台");
                    } else {
                        ll_header.setVisibility(View.GONE);
                    }

                    // A first page starts a fresh result set, so rows from an earlier search or
                    // page are dropped before the new ones are added.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }
                    LogUtils.loge("size=" + list.size());
                    if (dataList != null) {
                        if (dataList != null) {
                            int size = dataList.size();

                            // An empty later page only ends load-more; only an empty first
                            // page shows the empty text.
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
                                // With pageSize 10, a first page of 7 rows is set as the whole
                                // data, and load-more is ended with true, which hides the end
                                // footer. A third page of 7 rows is appended and ended with false,
                                // so the footer shows that nothing more follows. A page of exactly
                                // 10 rows keeps load-more open, so the next request may return an
                                // empty page that only ends it.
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
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        }

                    } else {
                        // When the reply has no data list at all, the empty text replaces the list
                        // whatever page was asked for.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }
                }
            } else {
                // The error text comes from parsing the same JSON again as BaseEntity. A failed
                // first page keeps pageNum at 1, so only a later page is rolled back and marked
                // failed, and the user can retry that same page.
                showToast("" + gson.fromJson(jsonData.toString(), BaseEntity.class).getDesc(), false);
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }

        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    /**
     * The pageNum parameter hides the field of the same name; callers pass the field. Parameters
     * are queued with addParams and sent together under the "agentQueryMchtDbHandler" tag, and the
     * reply arrives in onSuccess. status is always "1", and accountNo comes from
     * SfbApplication.mUser.
     */
    private void initData(int pageNum, String phoneNum) {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("phoneNum", phoneNum);
        addParams("status", "1");
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("agentQueryMchtDbHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mertransstand_querylist);
        // Views must be bound before initView and initListener touch rv and et_search.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户交易达标查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initListener();
    }

    private void initView() {

        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // BaseQuickAdapter calls this when the list reaches its end while load-more is still open.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request; a failed request takes it back.
                pageNum++;
                initData(pageNum, searchPhone);
            }
        });
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }

    private void initListener() {
        // RxTextView emits the current text as soon as it is subscribed, so this stream also makes
        // the first load, about one second after the screen opens. Each later change waits for a
        // one-second pause in typing.
        searchSubscription = RxTextView.textChangeEvents(et_search)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // A new search always restarts at page 1, so the reply clears the rows of
                        // the old filter.
                        searchPhone = textViewTextChangeEvent.text().toString().trim();
                        pageNum = 1;
                        initData(pageNum, searchPhone);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending debounced event from sending a request after the activity
        // is destroyed.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Binds one record per row, with two row variants chosen by isSuccessStr().
     */
    public class ListAdapter extends BaseQuickAdapter<MerTransStandEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            // Passing null data starts the adapter empty until the first reply calls setNewData.
            super(R.layout.item_mer_trans_stand, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerTransStandEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_merNo, item.getMchtCd());
            helper.setText(R.id.tv_phone, item.getContactPhoneno());
            helper.setText(R.id.tv_policy, item.getZcStr());
            helper.setText(R.id.tv_isSuccessStr, item.getIsSuccessStr());
            helper.setText(R.id.tv_mername, item.getName());
            helper.setText(R.id.tv_serialNum, item.getSerialNum());
            helper.setText(R.id.tv_activedate, item.getActivateDate());

            helper.setText(R.id.tv_desDate, item.getDesDate());
            helper.setText(R.id.tv_enddate, item.getEndDate());
            helper.setText(R.id.tv_activemoney, "￥" + item.getTransAmount());

            // A record that reached the standard shows ll_success and hides the end-date and
            // amount blocks; any other record shows those two and hides ll_success. Both branches
            // set all three views because rows are reused.
            if (item.isSuccessStr()) {
                helper.getView(R.id.ll_success).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_end).setVisibility(View.GONE);
                helper.getView(R.id.ll_activemonry).setVisibility(View.GONE);

            } else {
                helper.getView(R.id.ll_success).setVisibility(View.GONE);
                helper.getView(R.id.ll_end).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_activemonry).setVisibility(View.VISIBLE);
            }


        }
    }

}
