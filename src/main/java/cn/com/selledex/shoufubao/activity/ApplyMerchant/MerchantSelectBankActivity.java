/*
 * Lets the user pick a bank from a paged list fetched by the "queryWorkBank" request, and returns
 * the tapped bank to the caller with RESULT_OK. onCreate builds the list, reads bankNum and
 * parentFlag from the launching intent, then calls initData for page 1. Each load-more request
 * increments pageNum and calls initData again. onSuccess merges that page into mCurDataList, which
 * the adapter displays. A separate selectData list, replaced by results that come back with code
 * 200, is trimmed by one entry and returned with code 200 when the user leaves through the header
 * arrow or the back key.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BankEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MerchantSelectBankActivity extends AbstractBaseActivity {
    @Override
    public void onSuccess(JSONObject jsonData, String reqTag) {
        super.onSuccess(jsonData, reqTag);

        // Only responses tagged "queryWorkBank" are handled here; other tags get just the
        // base-class handling.
        if ("queryWorkBank".equals(reqTag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            BankEntity en = new Gson().fromJson(jsonData.toString(), BankEntity.class);
            // A code of "0000" is treated as success; any other code shows the response's own
            // description in the empty view in place of the list.
            if (en != null && "0000".equals(en.getCode())) {
                BankEntity.ResultBeanBean resultBean = en.getResultBean();
                List<BankEntity.ResultBeanBean.WorkBankListBean> lists = resultBean.getWorkBankList();
                // Page 1 replaces the accumulated rows instead of appending, so loading from the
                // first page again does not duplicate banks.
                if (pageNum == 1) {
                    mCurDataList.clear();
                }
                // A null list shows the empty message whatever the page number, and the paging
                // branch below is skipped.
                if (lists != null) {
                    mCurDataList.addAll(lists);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }

                if (lists != null) {
                    int size = lists.size();
                    // An empty page on page 1 means there are no banks at all; on a later page it
                    // only ends paging.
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
                        // A page shorter than pageSize is taken as the last one. For example, 12
                        // rows on page 1 call loadMoreEnd(true), which hides the end footer, while
                        // 12 rows on page 3 call loadMoreEnd(false), which keeps it.
                        if (size < pageSize) {
                            if (pageNum == 1) {
                                // The whole accumulated mCurDataList is handed over each time, so
                                // the adapter always shows every page loaded so far.
                                adapter.setNewData(mCurDataList);
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.setNewData(mCurDataList);
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            // A full page of 20 rows means more may follow; loadMoreComplete lets
                            // the adapter fire onLoadMoreRequested for the next page.
                            if (pageNum == 1) {
                                adapter.setNewData(mCurDataList);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.setNewData(mCurDataList);
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(en.getDesc());
                rv.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Binds each bank to an item_rv_bank row that shows its name. It starts with no data and is
     * filled through setNewData.
     */
    public class ListAdapter extends BaseQuickAdapter<BankEntity.ResultBeanBean.WorkBankListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankEntity.ResultBeanBean.WorkBankListBean item) {
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv, item.getBankName());
        }
    }

    RecyclerView rv;
    TextView tvEmpty;

    private ListAdapter adapter;
    /**
     * Holds every page loaded so far. Its indexes match adapter positions, which the item click
     * relies on.
     */
    private List<BankEntity.ResultBeanBean.WorkBankListBean> mCurDataList = new ArrayList<>();
    private List<AddressEntity.ResultBeanBean.DataListBean> selectData = new ArrayList<>();
    /**
     * pageNum is 1-based and sent with each request. pageSize is both sent and used as the
     * threshold that detects the last page.
     */
    private int pageNum = 1, pageSize = 20;

    private String bankNum, parentFlag;

    private void initView() {
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header arrow returns the trimmed selectData with code 200 rather than a
                // bank.
                removeSelectData();
            }
        });
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request because initData reads it.
                pageNum++;
                initData();
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes mCurDataList directly, because the adapter displays that
                // same list.
                BankEntity.ResultBeanBean.WorkBankListBean itemBean = mCurDataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("bankBean", itemBean);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // The back key returns selectData the same way as the header arrow.
        removeSelectData();
        super.onBackPressed();
    }

    private void removeSelectData() {
        // Drops the last entry if there is one; an empty list is sent as it is. The list is then
        // serialized to a JSON string, returned with code 200, and the screen closes.
        if (selectData != null && selectData.size() > 0) {
            selectData.remove(selectData.size() - 1);
        }
        Intent intent = new Intent();
        intent.putExtra("selectData", JsonUtils.serialize(selectData));
        setResult(200, intent);
        finish();
    }

    @Override
    protected void onBack(JSONObject resultBean, String reqTag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "请选择");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // These extras are read before initData, which sends them.
        bankNum = getIntent().getStringExtra("bankNum");
        parentFlag = getIntent().getStringExtra("parentFlag");
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // A RESULT_OK from a screen opened here is forwarded unchanged and this screen closes, so
        // the selection passes up to this screen's own caller.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == 200) {
            String selectDataStr = data.getStringExtra("selectData");
            selectData = new Gson().fromJson(selectDataStr, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
            }.getType());
            if (selectData == null) {
                selectData = new ArrayList<>();
            }
        }
    }

    private void initData() {

        // A null or empty bankNum is sent as an empty string. parentFlag is concatenated with "",
        // so a missing extra goes out as the text null.
        addParams("bankNum", TextUtils.isEmpty(bankNum) ? "" : bankNum);
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("parentFlag", parentFlag + "");

        // The reply arrives in onSuccess under the same tag; the string resource is the text of
        // the loading dialog.
        sendRequestForCallback("queryWorkBank", R.string.progress_dialog_text_loading);
    }


}
