/*
 * Shows the fee settings of a change application as a two-level list. dealData copies the product
 * entries into a shared backing list and gives them to an outer ServiceChargeAdapter, or hides the
 * section when the DTO is null. Each outer row binds a nested RecyclerView to a new ItemAdapter
 * holding that product's fee models. Inside each fee row, the fee, the max and the separator
 * between them are shown or hidden depending on which values are present.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeFeeDtoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExtraChangeServiceChargeLayout extends LinearLayout {


    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ServiceChargeAdapter codeAdapter;
    private ItemAdapter itemAdapter;
    /**
     * Backing list reused across dealData calls; it is cleared and then refilled so the adapter
     * sees only the latest products.
     */
    private List<ApplyChangeFeeDtoBean.MchbizProdListBean> mChangeMchbizProdList = new ArrayList<>();

    /**
     * Kept for building layout managers for both the outer list and every nested list.
     */
    private Context mContext;

    public ExtraChangeServiceChargeLayout(Context context) {

        this(context, null);
    }

    public ExtraChangeServiceChargeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ExtraChangeServiceChargeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.extra_servicecharge_lv, this);
        ButterKnife.bind(this);
    }


    /**
     * A new outer adapter is created on every call, so earlier rows are discarded rather than
     * merged.
     */
    public void dealData(ApplyChangeFeeDtoBean serviceBean) {
        if (serviceBean != null) {

            codeAdapter = new ServiceChargeAdapter();
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(codeAdapter);

            mChangeMchbizProdList.clear();
            mChangeMchbizProdList.addAll(serviceBean.getMchbizProdList());

            codeAdapter.setNewData(mChangeMchbizProdList);

        } else {
            rl_layout.setVisibility(GONE);
        }
    }


    public class ServiceChargeAdapter extends BaseQuickAdapter<ApplyChangeFeeDtoBean.MchbizProdListBean, BaseViewHolder> {

        public ServiceChargeAdapter() {
            super(R.layout.item_change_service_charge_adapter, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, ApplyChangeFeeDtoBean.MchbizProdListBean item) {
            helper.setIsRecyclable(false);
            // Name and description are each hidden when empty, so a product with neither shows
            // only its fee list.
            helper.getView(R.id.tv_prodName).setVisibility(TextUtils.isEmpty(item.getProdName()) ? GONE : VISIBLE);
            helper.setText(R.id.tv_prodName, item.getProdName());

            helper.getView(R.id.ll_desc).setVisibility(TextUtils.isEmpty(item.getDesc()) ? GONE : VISIBLE);
            helper.setText(R.id.tv_desc, item.getDesc());

            RecyclerView rv_item = helper.getView(R.id.rv_item);

            // A new nested adapter is built on every bind; the field ends up holding only the
            // adapter of the most recently bound row.
            itemAdapter = new ItemAdapter();
            rv_item.setLayoutManager(new LinearLayoutManager(mContext));
            rv_item.setAdapter(itemAdapter);

            // The product's fee-model list is handed over as is, so each nested list shows exactly
            // that product's entries.
            itemAdapter.setNewData(item.getMchtFeeModels());
        }
    }


    public class ItemAdapter extends BaseQuickAdapter<ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean, BaseViewHolder> {

        public ItemAdapter() {
            super(R.layout.item_change_servicecharge_detail_adapter, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, ApplyChangeFeeDtoBean.MchbizProdListBean.MchtFeeModelsBean item) {
            // Non-recyclable holders stop a fee row's visibility settings from carrying over to
            // another item.
            helper.setIsRecyclable(false);

            // The divider is hidden above the first fee row only: position 0 is gone, positions 1
            // and up are visible.
            helper.getView(R.id.view_item).setVisibility(helper.getAdapterPosition() == 0 ? GONE : VISIBLE);
            helper.setText(R.id.tv_prodName, item.getProdCdName());//产品名

            LinearLayout ll_fee = helper.getView(R.id.ll_fee);
            // The fee and max groups are hidden independently when their value is empty.
            if (TextUtils.isEmpty(item.getFee())) {
                ll_fee.setVisibility(GONE);
            } else {
                ll_fee.setVisibility(VISIBLE);
                helper.setText(R.id.et_feeOld, item.getFee());
            }


            LinearLayout llMaxOld = helper.getView(R.id.ll_maxOld);


            if (TextUtils.isEmpty(item.getMax())) {
                llMaxOld.setVisibility(GONE);
            } else {
                llMaxOld.setVisibility(VISIBLE);
                helper.setText(R.id.et_maxOld, item.getMax());
            }


            TextView tv_line = helper.getView(R.id.tv_line);

            // The separator appears only when both values exist. For example, fee "0.38" with an
            // empty max shows the fee alone, without the separator.
            if (TextUtils.isEmpty(item.getFee()) || TextUtils.isEmpty(item.getMax())) {

                tv_line.setVisibility(GONE);

            } else {

                tv_line.setVisibility(VISIBLE);
            }


        }
    }
}
