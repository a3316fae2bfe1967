/*
 * Shows one merchant's details and fee-rate groups. onCreate reads the merchant code from the
 * launching Intent, binds the views and sets up the outer list, then sends the
 * "queryMerchantDetailByAccountNo" request with the logged-in account number. The base class
 * routes the response to onSuccess by tag. onSuccess parses it with Gson into VipMerchantInfo,
 * fills the line views and gives the fee-percent list to the outer adapter. Each outer row then
 * builds its own nested RecyclerView and inner adapter for that group's fee entries.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.bean.VipMerchantInfo;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.LineView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MerchantInfoNewPolicyActivity extends AbstractBaseActivity {

    @BindView(R.id.line_merchant_info_merchno)
    LineView mlineViewMerchno;
    @BindView(R.id.line_merchant_info_mechName)
    LineView mlineViewName;
    @BindView(R.id.line_merchant_info_phone)
    LineView mlineViewPhone;
    @BindView(R.id.line_merchant_info_personNo)
    LineView mlineViewPersonNo;
    @BindView(R.id.line_merchant_info_cardno)
    LineView mlineViewCardno;
    @BindView(R.id.line_merchant_info_snServFee)
    LineView line_merchant_info_snServFee;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Merchant code from the "mchtCd" Intent extra; it is sent unchanged, including null when the
     * extra is absent.
     */
    private String mchtCd;
    private merInfoAdapter adapter;
    /**
     * Reassigned on every outer row bind, so it refers only to the inner adapter of the most
     * recently bound row.
     */
    private merInfoItemAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info_update);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户信息");
        setLeftPreShow(true);
        setIvRightShow(false);
        mchtCd = getIntent().getStringExtra("mchtCd");

        // initView must run before the request so that the adapter exists when onSuccess calls
        // setNewData on it.
        initView();
        requestMerchInfo();

    }

    /**
     * Parameters collected with addParams go out with the next sendRequestForCallback; the tag
     * string must match the one checked in onSuccess.
     */
    private void requestMerchInfo() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("queryMerchantDetailByAccountNo", R.string.text_loading_more);
    }

    private void initView() {
        adapter = new merInfoAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryMerchantDetailByAccountNo".equals(tag)) {
            LogUtils.loge("one下一步" + jsonData.toString());
            VipMerchantInfo en = new Gson().fromJson(jsonData.toString(), VipMerchantInfo.class);
            // Only response code "0000" with a non-null result fills the screen; a "0000" response
            // without a result bean shows a toast instead.
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                VipMerchantInfo.ResultBeanBean resultBean = en.getResultBean();
                if (resultBean != null) {
                    // The merchant code goes into the center text view, while every other row uses
                    // the right text view.
                    mlineViewMerchno.getCenterTextView().setText(resultBean.getMchtCd());
                    mlineViewName.getRightTextView().setText(resultBean.getName());
                    mlineViewPhone.getRightTextView().setText(resultBean.getContactPhoneno());
                    mlineViewPersonNo.getRightTextView().setText(resultBean.getCertifNo());
                    mlineViewCardno.getRightTextView().setText(resultBean.getSettleAccount());
                    // The service-fee row is hidden only when the flag is false; its text is set
                    // in either case.
                    if (!resultBean.isShowSnServFee()){
                        line_merchant_info_snServFee.setVisibility(View.GONE);
                    }
                    line_merchant_info_snServFee.getRightTextView().setText(resultBean.getSnServFee());
                    // Replaces the outer list data; each MchtFeePercentBean becomes one titled
                    // group.
                    adapter.setNewData(resultBean.getMchtFeePercent());
                } else {
                    showToast("暂无数据",false);
                }
            } else {
                showToast(en.getDesc(),false);
            }
        }
    }


    @Override
    protected void onBack(JSONObject jsonData, String tag) {

    }

    /**
     * Outer adapter with one row per fee group; it starts with null data and is filled through
     * setNewData.
     */
    public class merInfoAdapter extends BaseQuickAdapter<VipMerchantInfo.ResultBeanBean.MchtFeePercentBean, BaseViewHolder> {

        public merInfoAdapter() {
            super(R.layout.item_settleinfo_fragment, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipMerchantInfo.ResultBeanBean.MchtFeePercentBean item) {
            // Rows are not recycled, so each bind creates a fresh nested list and inner adapter.
            helper.setIsRecyclable(false);
            // The group's title bar is hidden when its title is empty.
            helper.getView(R.id.ll_title).setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);

            TextView tvTitle = helper.getView(R.id.tv_title);
            // Only the first group's title is marked selected, so the layout's selector can style
            // it differently.
            tvTitle.setSelected(helper.getAdapterPosition() == 0);
            tvTitle.setText(item.getTitle());

            RecyclerView rv_item = helper.getView(R.id.item_rv);
            itemAdapter = new merInfoItemAdapter();
            rv_item.setLayoutManager(new LinearLayoutManager(context));
            rv_item.setAdapter(itemAdapter);
            itemAdapter.setNewData(item.getFee());
        }
    }

    /**
     * Inner adapter with one row per fee entry: the fee mode name and its full percentage text.
     */
    public class merInfoItemAdapter extends BaseQuickAdapter<VipMerchantInfo.ResultBeanBean.MchtFeePercentBean.FeeBean, BaseViewHolder> {

        public merInfoItemAdapter() {
            super(R.layout.itemchild_settleinfo_fragment, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipMerchantInfo.ResultBeanBean.MchtFeePercentBean.FeeBean item) {
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_name, item.getMchtFeeMd());
            helper.setText(R.id.tv_desc, item.getFullFeePercent());
        }
    }

}
