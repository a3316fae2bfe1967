/*
 * Lists merchants with their merged-receipt switch, ten per page, and lets the user flip each
 * switch. initData sends "queryMergeSwitch" for the current pageNum with the text of the merchant
 * field. Load-more increments pageNum, search and a confirmed update reset it to 1, and a failed
 * page decrements it. A tap on a row's switch sends "updateMergeSwitch" with the opposite flag.
 * onSuccess dispatches both responses by tag and updates the adapter, the empty view and the
 * load-more state. Typing in the field only toggles the clear icon; a new query starts only from
 * the search button.
 */
package cn.com.selledex.shoufubao.activity.AgentBusiManMergeReceipt;

import android.content.DialogInterface;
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
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.mergereceipt.QueryMergeEntity;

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

/**
 * Description: 合并到账设置
 */
public class MergeReceiptSetActivity extends AbstractBaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and are usable only after it.
     */
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_cha)
    ImageView iv_cha;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private AggCordManagerListAdapter adapter;
    /**
     * pageNum is 1-based and names the page being requested. onSuccess treats fewer than 10 rows
     * as the last page, so keep that threshold in step with pageSize.
     */
    private int pageNum = 1, pageSize = 10;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryMergeSwitch")) {
            Gson gson = new Gson();
            QueryMergeEntity en = gson.fromJson(jsonData.toString(), QueryMergeEntity.class);
            String code = en.getCode();// 返回码
            // Only "0000" counts as success. Any other code shows the server description and rolls
            // back a load-more page.
            if (code.equals("0000")) {
                QueryMergeEntity.ResultBeanBean resultBean = en.getResultBean();
                if (resultBean != null) {
                    List<QueryMergeEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                    // The first page replaces the accumulated rows, and later pages append to
                    // them.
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
                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty page behaves like a missing one: the empty view on page 1, end
                        // of paging after that.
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
                            // A short page is the last one. For example, 7 rows on page 1 replace
                            // the data and call loadMoreEnd(true), while 7 rows on page 3 are
                            // appended with loadMoreEnd(false).
                            if (size < 10) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                // A full page of 10 calls loadMoreComplete, so scrolling to the
                                // end can fire onLoadMoreRequested for the next page.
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
                    if (pageNum > 1) {
                        // The increment from load-more is undone so that the retry asks for the
                        // same page again.
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), true);
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        } else if ("updateMergeSwitch".equals(tag)) {
            Gson gson = new Gson();
            BaseResponseEntity en = gson.fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                dialogshowToast.setMessage(en.getDesc()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // After the user confirms, the list is reloaded from page 1, so each
                        // switch shows the state the server now holds.
                        pageNum = 1;
                        initData();
                    }
                }).create(0).show();
            } else {
                showToast(en.getDesc(), false);
            }
        }
    }

    /**
     * Shows either the empty text or the list, never both, and always sets the text.
     */
    private void dealEmptyView(boolean isEmpty, String desc) {
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        tvEmpty.setText(desc);
        rv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void initData() {
        // Parameters are read at call time, so callers must set pageNum before calling this. The
        // merchant field's text is sent as mchtCd, with empty text sent as "".
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", TextUtils.isEmpty(etMerchantName.getText()) ? "" : etMerchantName.getText().toString().trim());
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("queryMergeSwitch", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_mergereceipt_set);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "合并到账设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initListener();
        // Binding comes first because initView and initListener use the bound views; initData then
        // loads page 1.
        initData();
    }

    private void initView() {
        adapter = new AggCordManagerListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request; onSuccess lowers it again if the page
                // fails.
                pageNum++;
                initData();
            }
        });
        rv.setAdapter(adapter);
    }

    @OnClick({R.id.iv_cha, R.id.tv_search})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_cha:
                etMerchantName.setText("");
                break;
            case R.id.tv_search:
                // A new search restarts at page 1 so that the first-page branch in onSuccess
                // clears the old rows.
                pageNum = 1;
                initData();
                break;
        }
    }


    /**
     * Kept so that onDestroy can stop the text-change stream.
     */
    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing before super stops any debounced event from touching views after destroy.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // Debounce waits for a 300 ms pause, so fast typing yields one event. In RxJava 1 it emits
        // off the main thread, which is why observeOn moves the handler back before it touches the
        // icon.
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        iv_cha.setVisibility(TextUtils.isEmpty(etMerchantName.getText()) ?
                                View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * Accumulates every row loaded so far, separately from the adapter, which receives each
     * dataList directly.
     */
    private List<QueryMergeEntity.ResultBeanBean.ListBean> list = new ArrayList<>();

    public class AggCordManagerListAdapter extends BaseQuickAdapter<QueryMergeEntity.ResultBeanBean.ListBean, BaseViewHolder> {


        public AggCordManagerListAdapter() {
            // Starts with no data; rows arrive via setNewData or addData in onSuccess.
            super(R.layout.item_agent_mergereceipt_set_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryMergeEntity.ResultBeanBean.ListBean item) {
            // Holders are not recycled, so each row's view keeps the listener built for its own
            // item.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_merName, item.getMchtName());
            helper.setText(R.id.tv_merNo, item.getMchtCdDesc());
            helper.setText(R.id.tv_switchTitle, item.getSwitchTitle());
            ImageView iv_switch = helper.getView(R.id.iv_switch);
            // The listener captures this value, so a tap flips the state the row was drawn with.
            boolean click = item.getSwitchFlag();
            iv_switch.setBackgroundResource(click ? R.drawable.miaojie_open : R.drawable.miaojie_closed);
            iv_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag sent is the opposite of the shown state: a row shown on sends "00",
                    // and a row shown off sends "01".
                    boolean newClick = !click;
                    String switchFlag;
                    if (newClick) {
                        switchFlag = "01";
                    } else {
                        switchFlag = "00";
                    }
                    updateMergeSwitchMethod(item.getMchtCd(), switchFlag);
                }
            });
        }
    }

    /**
     * The switch image does not change locally; the row updates only when the list is reloaded
     * after a successful response.
     */
    private void updateMergeSwitchMethod(String mchtCd, String switchFlag) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("roleType", SfbApplication.mUser.getRoleType());
        addParams("mchtCd", mchtCd);
        addParams("switchType", switchFlag);
        sendRequestForCallback("updateMergeSwitch", R.string.progress_dialog_text_loading);
    }

}
