/*
 * Fills the settlement tab from the merchant-detail response JSON it receives as an argument.
 * onCreate reads the string, and onCreateView binds the views, creates the adapter and then
 * parses. Gson maps the JSON to LegalMerchantInfo; on code "0000" the bank, account and
 * service-fee rows are set and the fee groups go to a RecyclerView. Each fee group row holds its
 * own nested RecyclerView listing that group's fee entries.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.bean.LegalMerchantInfo;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.views.CommondItemView2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

public class SettleInfoFragment extends Fragment {
    CommondItemView2 commAccountType;
    CommondItemView2 commAccountBankName;
    CommondItemView2 commAccountName;
    CommondItemView2 commSettlementCardNumber;
    CommondItemView2 commSettlementType;
    RecyclerView rv;
    private String json;
    /**
     * Outer list adapter; it must exist before initView, which hands it the fee groups.
     */
    private merInfoAdapter adapter;
    CommondItemView2 comm_account_snServFee;
    /**
     * Replaced on every outer bind, so it only refers to the nested adapter created most recently.
     */
    private merInfoItemAdapter itemAdapter;

    public static SettleInfoFragment newInstance(String json) {
        SettleInfoFragment fragment = new SettleInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString("json");
        }
    }

    private void initAdapter() {
        adapter = new merInfoAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    private void initView(String json) {
        LegalMerchantInfo en = new Gson().fromJson(json, LegalMerchantInfo.class);
        // A null parse or any code other than "0000" shows a toast with the code and description.
        // When the parse itself is null, the toast shows the "no data" text instead of a
        // description.
        if (en != null && TextUtils.equals("0000", en.getCode())) {
            LegalMerchantInfo.ResultBeanBean resultBean = en.getResultBean();
            if (resultBean != null) {
                commAccountBankName.getRightTag().setText(resultBean.getBankName());
                commAccountName.getRightTag().setText(resultBean.getSettleAccountName());
                commSettlementCardNumber.getRightTag().setText(resultBean.getSettleAccount());
                // The service-fee row is hidden when the flag is false, but its text is still set,
                // so it is ready if the row is shown again.
                if (!resultBean.isShowSnServFee()) {
                    comm_account_snServFee.setVisibility(View.GONE);
                }
                comm_account_snServFee.getRightTag().setText(resultBean.getSnServFee());
                // Each element becomes one outer row with a title and its own nested fee list.
                adapter.setNewData(resultBean.getMchtFeePercent());
            } else {
                ((AbstractBaseActivity) getActivity()).showToastComm(en.getCode(), "暂无数据", true);
            }
        } else {
            ((AbstractBaseActivity) getActivity()).showToastComm(en != null ? en.getCode() : null, en != null ? en.getDesc() : "暂无数据", true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_settleinfo, null);
        ButterKnife.bind(SettleInfoFragment.this, mRootView);
        // Must run before initView, which calls adapter.setNewData; the other order would
        // dereference a null adapter.
        initAdapter();
        initView(json);
        return mRootView;
    }

    public class merInfoAdapter extends BaseQuickAdapter<LegalMerchantInfo.ResultBeanBean.MchtFeePercentBean, BaseViewHolder> {

        public merInfoAdapter() {
            super(R.layout.item_settleinfo_fragment, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, LegalMerchantInfo.ResultBeanBean.MchtFeePercentBean item) {
            // Each outer row owns a nested RecyclerView and adapter, so the holder is kept out of
            // the recycling pool and is never rebound with another group's data.
            helper.setIsRecyclable(false);
            // A group with an empty or null title hides its whole title bar, though its fee list
            // still shows.
            helper.getView(R.id.ll_title).setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
            TextView tv_title = helper.getView(R.id.tv_title);
            // Only the row at adapter position 0 puts its title in the selected state, letting the
            // layout style the first group apart from the rest.
            tv_title.setSelected(helper.getAdapterPosition() == 0 ? true : false);
            tv_title.setText(item.getTitle());

            RecyclerView rv_item = helper.getView(R.id.item_rv);
            // A new nested adapter and layout manager are created on every bind; item.getFee()
            // supplies that group's entries.
            itemAdapter = new merInfoItemAdapter();
            rv_item.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_item.setAdapter(itemAdapter);
            itemAdapter.setNewData(item.getFee());
        }
    }

    public class merInfoItemAdapter extends BaseQuickAdapter<LegalMerchantInfo.ResultBeanBean.MchtFeePercentBean.FeeBean, BaseViewHolder> {

        public merInfoItemAdapter() {
            super(R.layout.itemchild_settleinfo_fragment, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, LegalMerchantInfo.ResultBeanBean.MchtFeePercentBean.FeeBean item) {
            helper.setIsRecyclable(false);
            // Each fee row shows the fee method on the left and its full percentage text as the
            // description.
            helper.setText(R.id.tv_name, item.getMchtFeeMd());
            helper.setText(R.id.tv_desc, item.getFullFeePercent());
        }
    }
}
