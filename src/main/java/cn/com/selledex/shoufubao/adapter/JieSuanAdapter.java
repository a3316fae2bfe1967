/*
 * Lists cards as rows labelled with the bank name and the card's last four digits. Entries whose
 * isSelect is true get the selected text state and a visible check mark. The adapter only displays
 * the flag; changing selection is done by updating the beans and rebinding.
 */
package cn.com.selledex.shoufubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MyJieSuanKa.JiesuankaListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JieSuanAdapter extends BaseQuickAdapter<JiesuankaListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

    public JieSuanAdapter() {
        super(R.layout.rate_set_item, null);

    }

    private List<JiesuankaListEntity.ResultBeanBean.DataListBean> list;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This runs after the base binding, so every bound holder is kept out of the recycling
        // pool.
        holder.setIsRecyclable(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiesuankaListEntity.ResultBeanBean.DataListBean bean) {

        TextView tv_rate = (TextView) helper.getView(R.id.tv_rate);
        ImageView rate_set_select = (ImageView) helper.getView(R.id.rate_set_select);

        // For example, bank name "ABC" and last four "1234" show as "ABC(1234)".
        tv_rate.setText(bean.getBankName() + "(" + bean.getCardNoLastFour() + ")");
        tv_rate.setSelected(bean.isSelect());
        if (bean.isSelect()) {
            rate_set_select.setVisibility(View.VISIBLE);
        } else {
            rate_set_select.setVisibility(View.GONE);
        }


    }

    /**
     * Ids equal positions, so an item's id changes when rows are inserted or removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
