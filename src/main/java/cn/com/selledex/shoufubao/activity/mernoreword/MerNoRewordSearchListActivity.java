/*
 * Shows the paged results of the query built on the search screen. init reads the four criteria
 * from the intent and wires the adapter, then initData sends a "merchantNoAward" request with
 * pageNum and pageSize 10. onSuccess parses the reply into MerNoRewordBean and decides between the
 * empty view and the list, driving the adapter's load-more state by comparing the accumulated row
 * count with the server total. The load-more listener raises pageNum before each request, and the
 * failure paths lower it again so the next attempt asks for the same page.
 */
package cn.com.selledex.shoufubao.activity.mernoreword;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.mernoreword.bean.MerNoRewordBean;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MerNoRewordSearchListActivity extends AbstractBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;

    private MerchantListAdapter mAdapter;
    /**
     * Holds every row received so far; the whole list is passed to setNewData on each reply rather
     * than appending only the new page.
     */
    private List<MerNoRewordBean.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * 1-based page sent to the server; shared by the load-more listener and the rollback in
     * onSuccess.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Search criteria from the previous screen; any of them is null when that field was left empty
     * there.
     */
    private String mobileNo, mchtCd, cardNo, snNo;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Replies with any other tag are left to the base class.
        if (tag.equals("merchantNoAward")) {
            Gson gson = new Gson();
            MerNoRewordBean searchBean = gson.fromJson(jsonData.toString(), MerNoRewordBean.class);
            String code = searchBean.getCode();

            // Only "0000" is handled as success; any other code hides the list and shows the
            // reply's desc instead.
            if (code.equals("0000")) {
                MerNoRewordBean.ResultBeanBean resultBean = searchBean.getResultBean();

                // On a later page, a missing result rolls pageNum back and marks load-more failed
                // so the next scroll retries that page; the empty view is shown either way.
                if (resultBean == null) {
                    if (pageNum > 1) {
                        pageNum--;
                        mAdapter.loadMoreFail();
                    }
                    showEmpty(true);
                }

                if (resultBean != null) {
                    String num = resultBean.getTotal();
                    // -1 stands for a total that is missing or cannot be parsed; parseDouble
                    // accepts text such as "25" or "25.0".
                    double totalmum = -1;
                    if (!TextUtils.isEmpty(num))
                        try {
                            totalmum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    // A zero or unknown total shows the empty view and leaves list untouched.
                    if (totalmum != -1 && totalmum != 0) {
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<MerNoRewordBean.ResultBeanBean.DataListBean> data = resultBean.getList();
                        // Page 1 starts a fresh result; later pages are appended to what is
                        // already held.
                        if (pageNum == 1)
                            list.clear();
                        list.addAll(data);
                        if (list.size() == 0) {//没有数据
                            showEmpty(true);
                        } else {
                            // With a total of 25 and pages of 10, the list grows to 10 and then
                            // 20, both below 25, so loadMoreComplete keeps paging on; the third
                            // page brings it to 25, which matches the total and ends loading.
                            // loadMoreEnd(true) on the first page hides the end-of-list footer,
                            // while later pages pass false and show it.
                            if (list.size() == totalmum || list.size() > totalmum) {//最后一页
                                mAdapter.setNewData(list);
                                if (pageNum == 1) {
                                    mAdapter.loadMoreEnd(true);
                                } else {
                                    mAdapter.loadMoreEnd(false);
                                }
                            } else {
                                mAdapter.setNewData(list);
                                mAdapter.loadMoreComplete();
                            }
                        }

                    } else {
                        showEmpty(true);
                    }
                }
            } else {
                if (pageNum > 1) {
                    pageNum--;
                    mAdapter.loadMoreFail();
                }
                // The server's desc replaces the placeholder text here, so the user sees why the
                // query failed.
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(searchBean.getDesc());
            }
        }
    }

    /**
     * Toggles between the placeholder and the list, and always resets the text to the fixed
     * placeholder, overwriting any server desc shown earlier.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mernoreword_search_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户无奖励查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        // init must run first so that the criteria are read and the adapter is attached before the
        // first reply arrives.
        init();
        initData();
    }


    public void init() {
        mobileNo = getIntent().getStringExtra("mobileNo");
        mchtCd = getIntent().getStringExtra("mchtCd");
        cardNo = getIntent().getStringExtra("cardNo");
        snNo = getIntent().getStringExtra("snNo");
        mAdapter = new MerchantListAdapter();
        // pageNum is raised before the request is sent; onSuccess lowers it again when that page
        // fails.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }


    /**
     * Criteria are passed exactly as they were read, including nulls. The request tag must match
     * the one onSuccess checks, or the reply is ignored here.
     */
    private void initData() {
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("mobileNo", mobileNo);
        addParams("mchtCd", mchtCd);
        addParams("cardNo", cardNo);
        addParams("snNo", snNo);

        sendRequestForCallback("merchantNoAward", R.string.progress_dialog_text_loading);

    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }


    private class MerchantListAdapter extends BaseQuickAdapter<MerNoRewordBean.ResultBeanBean.DataListBean, BaseViewHolder> {

        public MerchantListAdapter() {
            super(R.layout.item_mernoreword_search_list_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MerNoRewordBean.ResultBeanBean.DataListBean item) {
            // Recycling is turned off for each row holder.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_mobileNo, item.getMobileNo());
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());
            helper.setText(R.id.tv_cardNo, item.getCardNo());
            helper.setText(R.id.tv_snNo, item.getSnNo());
            helper.setText(R.id.tv_registerData, item.getRegisterData());
            helper.setText(R.id.tv_policyName, item.getPolicyName());
            helper.setText(R.id.tv_awardStatusName, item.getAwardStatusName());
            // The policy and terminal-number rows are hidden when the item has no value for them;
            // every other field is always shown.
            helper.getView(R.id.ll_policy).setVisibility(TextUtils.isEmpty(item.getPolicyName())?View.GONE:View.VISIBLE);
            helper.getView(R.id.ll_snNo).setVisibility(TextUtils.isEmpty(item.getSnNo())?View.GONE:View.VISIBLE);
        }


    }
}
