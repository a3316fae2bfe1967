/*
 * Shows history city entries, one row each, displaying only the entry's name. The adapter is
 * created with null data, which the base adapter treats as an empty list, so entries must be
 * supplied afterwards.
 */
package cn.com.selledex.shoufubao.adapter;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.HistoryCityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HistoryCityAdapter extends BaseQuickAdapter<HistoryCityEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

    public HistoryCityAdapter() {
        super(R.layout.item_rv_history_city, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryCityEntity.ResultBeanBean.DataListBean item) {
        helper.setText(R.id.tv_city, item.getName());
    }
}
