/*
 * Pages through merchant records returned by the "queryZsMerchantHandle" request and opens
 * RateModifyNewActivity for a tapped row. initData builds the query from the typed or passed
 * merchant number plus name, terminal and phone extras from the launching Intent. onSuccess parses
 * the reply and either replaces or appends rows depending on pageNum. pageNum is shared state:
 * search and cleared text reset it to 1, load-more increments it before requesting, and a failed
 * later page decrements it again. pageSize is sent with the request and also decides whether
 * another page may exist.
 */
package cn.com.selledex.shoufubao.activity.MerchantRateModify;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.RateModifyNewActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantRateModifyEntity;
import cn.com.selledex.shoufubao.adapter.MerchantRateModifyAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description：商户费率变更
 */
public class MerchantRateModifyListActivity extends AbstractBaseActivity {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private MerchantRateModifyAdapter merchantRateModifyAdapter;
    /**
     * Rows loaded so far, kept apart from the adapter's own data; it is cleared whenever page 1 is
     * requested or loaded.
     */
    private List<MerchantRateModifyEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Starts from the "merchantNo" Intent extra and is then overwritten by every edit of the
     * search box.
     */
    private String merchantNo;   //查询用商户号

    /**
     * Only replies tagged "queryZsMerchantHandle" are handled; code "0000" is success, and any
     * other code shows the reply's "desc" as a toast.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("商户费率变更:" + jsonData.toString());
        if (tag.equals("queryZsMerchantHandle")) {
            try {
                Gson gson = new Gson();
                MerchantRateModifyEntity entity = gson.fromJson(jsonData.toString(), MerchantRateModifyEntity.class);
                String code = entity.getCode();
                if (TextUtils.equals("0000", code)) {
                    MerchantRateModifyEntity.ResultBeanBean resultBean = entity.getResultBean();
                    if (resultBean != null) {
                        List<MerchantRateModifyEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                        // Page 1 replaces everything, so rows from an earlier search do not
                        // survive.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        // A null dataList shows the empty view on the first page and ends loading more on later pages.
                        if (dataList != null) {
                            list.addAll(dataList);
                        } else if (pageNum == 1) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        } else {
                            merchantRateModifyAdapter.loadMoreEnd(false);
                        }
                        if (dataList != null) {
                            //获取当次请求的分页数量
                            int size = dataList.size();
                            // An empty page 1 shows the empty text instead of the list; an empty
                            // later page just ends loading more.
                            if (size == 0) {
                                if (pageNum == 1) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("暂无数据");
                                    rv.setVisibility(View.GONE);
                                } else {
                                    merchantRateModifyAdapter.loadMoreEnd(false);
                                }
                            } else {
                                tvEmpty.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                                // A page shorter than pageSize is taken as the last and ends
                                // loading more, while a full page allows another request; e.g.
                                // with pageSize 20, 20 rows keep load-more open and 7 rows end it.
                                // Page 1 replaces the adapter data and passes true to loadMoreEnd,
                                // while later pages append and pass false.
                                if (size < pageSize) {
                                    if (pageNum == 1) {
                                        merchantRateModifyAdapter.setNewData(dataList);
                                        //第一页如果不够一页就显示没有更多数据布局
                                        merchantRateModifyAdapter.loadMoreEnd(true);
                                    } else {
                                        merchantRateModifyAdapter.addData(dataList);
                                        //如果不够一页,显示没有更多数据布局
                                        merchantRateModifyAdapter.loadMoreEnd(false);
                                    }
                                } else {
                                    if (pageNum == 1) {
                                        merchantRateModifyAdapter.setNewData(dataList);
                                        //满一页，可继续加载更多
                                        merchantRateModifyAdapter.loadMoreComplete();
                                    } else {
                                        merchantRateModifyAdapter.addData(dataList);
                                        merchantRateModifyAdapter.loadMoreComplete();
                                    }
                                }
                            }
                        }
                    } else {
                        // Without a result body, both the list and the empty text are made
                        // visible.
                        rv.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                    }
                } else {
                    // A failed later page rolls pageNum back, so the next load-more asks for the
                    // same page again; a failed first page leaves pageNum at 1.
                    if (pageNum > 1) {
                        pageNum -= 1;
                        merchantRateModifyAdapter.loadMoreFail();
                    }
                    showToast(jsonData.getString("desc"), true);
                }
            } catch (JSONException e) {
                // getString throws JSONException when the reply has no "desc"; the exception is
                // only printed.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_rate_modify_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户费率变更");
        setLeftPreShow(true);
        setIvRightShow(false);
        merchantNo = getIntent().getStringExtra("merchantNo");
        initView();
        initData();

        // Searching clears the rows and restarts at page 1 with the merchantNo last typed.
        tv_search.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                list.clear();
                merchantRateModifyAdapter.notifyDataSetChanged();
                pageNum = 1;
                initData();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text only tints the search button, and nothing is sent until it is
                // tapped. Clearing the text reloads page 1 at once without a merchant number
                // filter, because initData skips an empty merchantNo.
                merchantNo = s.toString();
                if (!TextUtils.isEmpty(merchantNo)) {
                    tv_search.setTextColor(Color.parseColor("#3096FF"));
                } else {
                    list.clear();
                    merchantRateModifyAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    initData();
                    tv_search.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initView() {
        merchantRateModifyAdapter = new MerchantRateModifyAdapter();
        merchantRateModifyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onSuccess moves it back if the reply
                // carries a code other than "0000".
                pageNum += 1;
                initData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(merchantRateModifyAdapter);
        // Points the adapter's footer at a custom layout, supplying its loading, failure and end
        // view ids.
        merchantRateModifyAdapter.setLoadMoreView(new LoadMoreView() {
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

        merchantRateModifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, RateModifyNewActivity.class);
                Merchant merchant = new Merchant();
                //存入需要的商户号
                MerchantRateModifyEntity.ResultBeanBean.DataListBean item = (MerchantRateModifyEntity.ResultBeanBean.DataListBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                merchant.setMchtCd(item.getMchtCd());
                intent.putExtra("checkMerchant", merchant);
                startActivity(intent);
            }
        });
    }

    /**
     * Name, terminal and phone filters are read again from the launching Intent on every page,
     * while merchantNo comes from the field, and each filter is sent only when non-empty. pageNum,
     * pageSize and the logged-in user's account number are always sent. The request tag must match
     * the one checked in onSuccess.
     */
    private void initData() {
        String merchantName = getIntent().getStringExtra("merchantName");
        String terminalNo = getIntent().getStringExtra("terminalNo");
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(merchantNo)) {
            addParams("mchtCd", "" + merchantNo);
        }
        if (!TextUtils.isEmpty(merchantName)) {
            addParams("mchtName", "" + merchantName);
        }
        if (!TextUtils.isEmpty(terminalNo)) {
            addParams("serialNum", "" + terminalNo);

        }

        if (!TextUtils.isEmpty(phone)) {
            addParams("phoneNo", "" + phone);

        }
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryZsMerchantHandle", R.string.progress_dialog_text_loading);
    }
}
