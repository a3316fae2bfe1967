/*
 * Lists city names to choose from, one per row, with a divider line shown on every row except the
 * first.
 */
package cn.com.selledex.shoufubao.adapter;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ProvinceCityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChooseCityAdapter extends BaseQuickAdapter<ProvinceCityEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

    public ChooseCityAdapter() {
        super(R.layout.item_rv_choosecity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceCityEntity.ResultBeanBean.DataListBean item) {
        helper.setText(R.id.tv_city, item.getName());
        int layoutPosition = helper.getLayoutPosition();
        // setVisible switches between shown and invisible, so the first row keeps the divider's
        // space but draws nothing there.
        if (layoutPosition == 0) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }
    }
}
