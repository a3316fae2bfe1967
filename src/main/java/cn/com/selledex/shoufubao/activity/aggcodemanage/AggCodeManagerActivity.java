/*
 * Lists the merchants under the logged-in account one page at a time, filtered by a business-name
 * search box, and opens either the code-plate binding screen or the cloud-speaker binding screen
 * for a row. No request is made in onCreate. RxTextView.textChangeEvents emits the current text on
 * subscribe, so the first page loads after the 300 ms debounce. Each later text change also resets
 * to page 1 and calls initData, which posts "queryMchtInfoByNo". onSuccess merges the pages into
 * list. Returning from either binding screen with RESULT_OK reloads from page 1.
 */
package cn.com.selledex.shoufubao.activity.aggcodemanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AggCodeManagerEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;

/**
 * 聚合码终端管理
 */

public class AggCodeManagerActivity extends AbstractBaseActivity {
    EditText etMerchantName;
    RecyclerView rv;
    TextView tvEmpty;
    /**
     * The 1-based page number to request next. It is reset by a search or a returning screen,
     * raised by load-more, and lowered after a failed later page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private AggCordManagerListAdapter adapter;
    /**
     * Rows gathered across pages and handed to the adapter. It is cleared only when a page-1
     * response arrives.
     */
    private List<AggCodeManagerEntity.ResultBeanBean.ListBean> list = new ArrayList<>();


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryMchtInfoByNo")) {
            Gson gson = new Gson();
            AggCodeManagerEntity aggCodeManagerEntity = gson.fromJson(jsonData.toString(), AggCodeManagerEntity.class);
            if (aggCodeManagerEntity.getCode().equals("0000")) {
                AggCodeManagerEntity.ResultBeanBean resultBean = aggCodeManagerEntity.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotal();
                    // A value of -1 marks a total that is missing or cannot be parsed; that case
                    // and a total of 0 both show the empty view.
                    double totalNum = -1.0;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (totalNum != -1.0 && totalNum != 0) {
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<AggCodeManagerEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        if (list.size() == 0) {
                            showEmpty(true);
                        } else if (list.size() == totalNum || list.size() > totalNum) {
                            adapter.setNewData(list);
                            if (pageNum == 1) {
                                //第一面没有更多数据
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            adapter.setNewData(list);
                            adapter.loadMoreComplete();
                        }
                    } else {
                        showEmpty(true);
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToastComm(aggCodeManagerEntity.getCode(), aggCodeManagerEntity.getDesc(), true);
            }
        }
    }

    /**
     * Shows either the empty text or the list, never both.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    public class AggCordManagerListAdapter extends BaseQuickAdapter<AggCodeManagerEntity.ResultBeanBean.ListBean, BaseViewHolder> {
        public AggCordManagerListAdapter() {
            super(R.layout.item_aggcord_manager_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AggCodeManagerEntity.ResultBeanBean.ListBean item) {
            helper.setIsRecyclable(false);
            // Merchant type "2" gets the label "名称:"; any other type gets "工商注册名称:".
            helper.setText(R.id.tv_name, TextUtils.equals("2", item.getMerchantsType()) ? "名称:" : "工商注册名称:");
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());
            helper.setText(R.id.tv_regname, item.getName());
            helper.setText(R.id.tv_merchantname, item.getNameBusi());
            helper.getView(R.id.tv_cordBind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plate binding opens only when bindFlagMsg is empty. Otherwise that message
                    // is shown as a toast and nothing is opened.
                    if (TextUtils.isEmpty(item.getBindFlagMsg())) {
                        // Copies the merchant's number, name, counts and address into a new
                        // entity, and passes it as "bean" with isCordManage set to true.
                        AggregateCordEntity.ResultBeanBean cordBean = new AggregateCordEntity.ResultBeanBean();
                        Intent intent = new Intent(AggCodeManagerActivity.this, AgentCodeCardBindActivity.class);
                        cordBean.setMchtCd(item.getMchtCd());
                        cordBean.setShopName(item.getNameBusi());
                        cordBean.setBindNum(item.getBindNum());
                        cordBean.setNoBindNum(item.getNoBindNum());
                        cordBean.setProvName(item.getProvName());
                        cordBean.setCityName(item.getCityName());
                        cordBean.setAreaName(item.getAreaName());
                        cordBean.setBusinDetaileAddr(item.getBusinDetaileAddr());
                        intent.putExtra("bean", cordBean);
                        intent.putExtra("isCordManage", true);
                        // Both binding screens use request code 1000, so onActivityResult reloads
                        // after either one without telling them apart.
                        startActivityForResult(intent, 1000);
                    } else {
                        showToast(item.getBindFlagMsg(), false);
                    }

                }
            });
            helper.getView(R.id.tv_cloudspeakerBind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentVoice = new Intent(AggCodeManagerActivity.this, AgentVoiceBoxBindActivity.class);
                    // Passes the row item itself. AgentVoiceBoxBindActivity reads the merchant
                    // number, names and bind counts from it.
                    intentVoice.putExtra("bean", item);
                    startActivityForResult(intentVoice, 1000);
                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcord_manager);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "聚合码终端管理");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initListener();
    }

    private void initView() {
        adapter = new AggCordManagerListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData();
            }
        });
        rv.setAdapter(adapter);
    }

    private void initData() {
        // Needs SfbApplication.mUser to be set before any load. A blank search box sends an empty
        // name, and any other text is sent trimmed.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("nameBusi", TextUtils.isEmpty(etMerchantName.getText()) ? "" : etMerchantName.getText().toString().trim());
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("queryMchtInfoByNo", R.string.progress_dialog_text_loading);
    }

    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing stops debounced text events from calling initData after the activity is
        // destroyed.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> {
                    // A new search starts again at page 1, so the response replaces list instead
                    // of appending to it.
                    pageNum = 1;
                    initData();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // Reloads from page 1 so any binding changes made in the child screen appear in
                // the list.
                pageNum = 1;
                initData();
            }
        }
    }
}
