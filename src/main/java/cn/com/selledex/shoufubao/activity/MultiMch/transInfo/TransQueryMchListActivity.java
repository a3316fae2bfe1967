/*
 * Loads the merchant list for one transaction query and lets the user open one merchant's records.
 * onCreate reads the TransQueryEntity passed under the extra "transQuery", builds the list, then
 * sends a request tagged "queryTransMchtList". The reply arrives in onSuccess, which fills the
 * adapter or shows the empty view. Tapping a row's tv_look control writes that merchant's code
 * into the same transQuery object and starts one of three query screens, chosen by the query
 * title. The adapter must exist before the reply arrives, so initView has to run before getData.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.transInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.MutilTermListEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TransQueryEntity;
import cn.com.selledex.shoufubao.activity.T1AndRepayQuery.VipRepayQueryActivity;
import cn.com.selledex.shoufubao.activity.T1AndRepayQuery.VipT1PayqueryActivity;
import cn.com.selledex.shoufubao.activity.VipDealQuery.VipDealQueryListActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 查询商户列表数据
 */

public class TransQueryMchListActivity extends AbstractBaseActivity {

    TextView tv_startDate;
    TextView tv_endDate;
    RecyclerView rv_list;
    TextView tvEmpty;
    /**
     * Comes from the launching intent and is shared by every row's click listener. Each tap
     * overwrites its merchant code before the object is passed on.
     */
    private TransQueryEntity transQuery;
    private MultiTermListAdapter adapter;
    /**
     * Starts empty, so both lookup helpers return null until a successful reply replaces the whole
     * list.
     */
    private List<MutilTermListEntity.ResultBeanBean.MerchantListBean> merchantList = new ArrayList<>();


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The base class sees every reply first. Only the merchant-list tag is handled here.
        if ("queryTransMchtList".equals(tag)) {
            MutilTermListEntity queryInfo = new Gson().fromJson(jsonData.toString(), MutilTermListEntity.class);
            // Only code "0000" counts as success, and its merchant list replaces the adapter data.
            // Any other code hides the list and shows tvEmpty instead.
            if ("0000".equals(queryInfo.getCode())) {
                merchantList = queryInfo.getResultBean().getMerchantList();
                adapter.setNewData(merchantList);
            } else {
                showEmptyLayout();
            }
        }
    }

    /**
     * Scans in list order and returns the first non-null merchant whose xwFlag is "0". It returns
     * null when the list is empty or nothing matches.
     */
    private MutilTermListEntity.ResultBeanBean.MerchantListBean get850Merchant() {
        MutilTermListEntity.ResultBeanBean.MerchantListBean tempSelect = null;
        for (int i = 0; i < merchantList.size(); i++) {
            if (merchantList.get(i) != null && TextUtils.equals("0", merchantList.get(i).getXwFlag())) {
                tempSelect = merchantList.get(i);
                break;
            }
        }
        return tempSelect;
    }

    /**
     * Same scan as the method above, but it matches status "1". The first match wins and null
     * means none.
     */
    private MutilTermListEntity.ResultBeanBean.MerchantListBean getSelectBean() {
        MutilTermListEntity.ResultBeanBean.MerchantListBean tempSelect = null;
        for (int i = 0; i < merchantList.size(); i++) {
            if (merchantList.get(i) != null && TextUtils.equals("1", merchantList.get(i).getStatus())) {
                tempSelect = merchantList.get(i);
                break;
            }
        }
        return tempSelect;
    }

    private void showEmptyLayout() {
        tvEmpty.setVisibility(View.VISIBLE);
        rv_list.setVisibility(View.GONE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Parameters come from the logged-in user and from transQuery. sendRequestForCallback later
     * routes the reply to onSuccess under the tag given here.
     */
    private void getData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("商户号", transQuery.getTradeType() + "");
        addParams("start时间", transQuery.getStartDate());
        addParams("时间", transQuery.getEndDate());
        addParams("fdsafa", transQuery.getTradeType());
        sendRequestForCallback("queryTransMchtList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedIstanceState) {
        super.onCreate(savedIstanceState);
        setContentView(R.layout.activity_transquery_mchlist);
        ButterKnife.bind(this);
        // The extra must be present: its title is read on the next line, and the object is reused
        // for every row tap.
        transQuery = (TransQueryEntity) getIntent().getSerializableExtra("transQuery");
        initCustomActionBar(R.layout.include_header, transQuery.getTitle());
        setLeftPreShow(true);
        setIvRightShow(false);
        // initView creates the adapter that onSuccess fills, so it runs before the request goes
        // out.
        initView();
        getData();
    }


    private void initView() {
        adapter = new MultiTermListAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
    }

    /**
     * Starts with no data; onSuccess supplies the rows through setNewData.
     */
    private class MultiTermListAdapter extends BaseQuickAdapter<MutilTermListEntity.ResultBeanBean.MerchantListBean, BaseViewHolder> {
        public MultiTermListAdapter() {
            super(R.layout.item_transquery_mchlist_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MutilTermListEntity.ResultBeanBean.MerchantListBean item) {
            View tv_look = helper.getView(R.id.tv_look);
            // The listener is set again on each bind and captures the bound item, so a recycled
            // row always opens the merchant it currently shows.
            tv_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    transQuery.setMchtCd(item.getMchtCd());
                    // The exact title text picks the target: "T1到账查询" opens VipT1PayqueryActivity
                    // and "实时到账查询" opens VipRepayQueryActivity. Any other title falls through to
                    // VipDealQueryListActivity.
                    if (TextUtils.equals("T1到账查询", transQuery.getTitle())) {
                        intent.setClass(TransQueryMchListActivity.this, VipT1PayqueryActivity.class);
                    } else if (TextUtils.equals("实时到账查询", transQuery.getTitle())) {
                        intent.setClass(TransQueryMchListActivity.this, VipRepayQueryActivity.class);
                    } else {
                        intent.setClass(TransQueryMchListActivity.this, VipDealQueryListActivity.class);
                    }

                    // Uses the same "transQuery" key this screen read, so the next screen gets the
                    // original query plus the merchant code set above.
                    intent.putExtra("transQuery", transQuery);
                    startActivity(intent);
                }
            });
        }
    }
}
