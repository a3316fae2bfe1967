/*
 * Lists merchants with their code and name, one row each, starting with no data until entries are
 * supplied.
 */
package cn.com.selledex.shoufubao.adapter;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantRateModifyEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MerchantRateModifyAdapter extends BaseQuickAdapter<MerchantRateModifyEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

    public MerchantRateModifyAdapter() {
        super(R.layout.item_merchant_rate_modify_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantRateModifyEntity.ResultBeanBean.DataListBean item) {
        String name = item.getName();
        // The name must not be null. Names over 15 UTF-16 units keep the first 15 followed by
        // "...", so a 20-unit name shows as 18.
        if (name.length() > 15) {
            name = name.substring(0, 15) + "...";
        }
        helper.setText(R.id.tv_mchtCd, item.getMchtCd())
                .setText(R.id.tv_name, name);
    }
}
