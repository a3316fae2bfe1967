/*
 * Shows a paged list of banks from the "queryWorkBank" request and lets the user pick one across
 * two levels, both run by this same activity. With no "secendBank" extra, tapping a bank opens a
 * new instance with that bank as secendBank and parentFlag "0", and that instance's request sends
 * the bank's number. Tapping on the second level returns the first bank's code and the chosen bean
 * with RESULT_OK, and the first level passes any RESULT_OK straight to its own caller. initData,
 * the load-more listener and onSuccess share the paging state pageNum and mCurDataList. Leaving by
 * back instead returns result code 200 with a trimmed selectData list.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class MerchantSelectBank2Activity extends AbstractBaseActivity {
    RecyclerView rv;
    private ListAdapter adapter;
    TextView tvEmpty;
    /**
     * Holds every row received so far across pages. Page 1 clears it and later pages append to it,
     * and the whole list goes to the adapter after each response, so item clicks index into it by
     * position.
     */
    private List<BankEntity.ResultBeanBean.WorkBankListBean> mCurDataList = new ArrayList<>();
    /**
     * A page counter that starts at 1. The load-more listener increments it before calling
     * initData, so onSuccess sees the page that was just requested.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Null on the first level and set from the intent on the second. It decides both the request's
     * bankNum and what an item click does.
     */
    private BankEntity.ResultBeanBean.WorkBankListBean secendBank;
    private String parentFlag;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryWorkBank".equals(tag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            BankEntity en = new Gson().fromJson(jsonData.toString(), BankEntity.class);
            // Only a parsed response whose code equals "0000" is read as a list; any other code
            // shows the response's desc text in the empty view.
            if (en != null && "0000".equals(en.getCode())) {
                BankEntity.ResultBeanBean resultBean = en.getResultBean();
                List<BankEntity.ResultBeanBean.WorkBankListBean> lists = resultBean.getWorkBankList();
                // A first-page response replaces the accumulated rows instead of appending to
                // them.
                if (pageNum == 1) {
                    mCurDataList.clear();
                }
                if (lists != null) {
                    mCurDataList.addAll(lists);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }
                if (mCurDataList != null) {
                    // size counts only this response's rows, not the accumulated list, so it tells
                    // whether more pages may follow.
                    int size = lists == null ? 0 : lists.size();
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
                        // A page shorter than pageSize ends paging. With pageSize 20, a first page
                        // of 12 rows calls loadMoreEnd(true), which hides the end footer, while a
                        // third page of 20 calls loadMoreComplete and allows a request for page 4.
                        if (size < pageSize) {
                            if (pageNum == 1) {
                                adapter.setNewData(mCurDataList);
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.setNewData(mCurDataList);
                                adapter.loadMoreEnd(false);
                            }
                        } else {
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

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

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
        // initData needs secendBank and parentFlag, so it must stay after these two reads from the
        // intent.
        secendBank = (BankEntity.ResultBeanBean.WorkBankListBean) getIntent().getSerializableExtra("secendBank");
        parentFlag = getIntent().getStringExtra("parentFlag");
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // A RESULT_OK from the child level carries firstBankCode and bankBean. Forwarding the
            // same intent and finishing passes the pick to whoever opened this level; the request
            // code is not checked.
            if (RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK, data);
                finish();
            } else if (resultCode == 200) {
                String selectDataStr = data.getStringExtra("selectData");
                selectData = new Gson().fromJson(selectDataStr, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
                }.getType());
                if (null == selectData) {
                    selectData = new ArrayList<>();
                }
            }
        }
    }

    private List<AddressEntity.ResultBeanBean.DataListBean> selectData = new ArrayList<>();

    @Override
    public void onBackPressed() {
        removeSelectData();
        super.onBackPressed();
    }

    /**
     * Drops the last entry of selectData if there is one, returns the rest as JSON under result
     * code 200, and closes the screen. Both the hardware back button and the header's back icon
     * reach this.
     */
    private void removeSelectData() {
        if (null != selectData && selectData.size() > 0) {
            selectData.remove(selectData.size() - 1);
        }
        Intent intent = new Intent();
        intent.putExtra("selectData", JsonUtils.serialize(selectData));
        setResult(200, intent);
        finish();
    }

    private void initView() {
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeSelectData();
            }
        });
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is bumped before the request, so onSuccess treats the response
                // as a later page and appends to the list.
                pageNum++;
                initData();
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mCurDataList, which matches the adapter's rows because
                // setNewData is always given this same list.
                BankEntity.ResultBeanBean.WorkBankListBean itemBean = mCurDataList.get(position);
                if (secendBank == null) {
                    Intent intent = new Intent(MerchantSelectBank2Activity.this, MerchantSelectBank2Activity.class);
                    intent.putExtra("secendBank", itemBean);
                    intent.putExtra("parentFlag", "0");
                    startActivityForResult(intent, 1001);
                } else {
                    endActivity(itemBean, secendBank.getBankCode());
                }
            }
        });
    }

    void endActivity(BankEntity.ResultBeanBean.WorkBankListBean itemBean, String firstCode) {
        Intent intent = new Intent();
        intent.putExtra("firstBankCode", firstCode);
        intent.putExtra("bankBean", itemBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initData() {
        // On the first level bankNum is an empty string. parentFlag is joined with "", so a
        // missing extra is sent as the text "null".
        addParams("bankNum", secendBank == null ? "" : secendBank.getBankNum());
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("parentFlag", parentFlag + "");
        sendRequestForCallback("queryWorkBank", R.string.progress_dialog_text_loading);
    }

    public class ListAdapter extends BaseQuickAdapter<BankEntity.ResultBeanBean.WorkBankListBean, BaseViewHolder> {

        /**
         * Starts with no data; rows arrive through setNewData in onSuccess.
         */
        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankEntity.ResultBeanBean.WorkBankListBean item) {
            // Marks each holder as not recyclable, so RecyclerView does not reuse that row view
            // for other items.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv, item.getBankName());
        }
    }
}
