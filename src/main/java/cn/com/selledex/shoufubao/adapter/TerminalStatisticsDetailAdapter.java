/*
 * Binds one row per account in a terminal statistics list with two columns of counts: the
 * unsuffixed views hold the non-custom terminal figures and the views ending in 1 hold the other
 * kind. A row with two activity entries fills both columns in order. A row with one entry labels
 * both columns and fills only the column that matches its flag.
 */
package cn.com.selledex.shoufubao.adapter;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalStatisticsDetailEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TerminalStatisticsDetailAdapter extends BaseQuickAdapter<TerminalStatisticsDetailEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

    public TerminalStatisticsDetailAdapter() {
        super(R.layout.item_terminal_statistics_detai, null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Recycling is turned off after binding because a one-entry row fills only one column, and
        // a reused holder could otherwise keep counts from a previous row in the other column.
        super.onBindViewHolder(holder, position);
        //禁用holder的复用
        holder.setIsRecyclable(false);
    }


    @Override
    protected void convert(BaseViewHolder helper, TerminalStatisticsDetailEntity.ResultBeanBean.DataListBean item) {
        List<TerminalStatisticsDetailEntity.ResultBeanBean.DataListBean.ActListBean> actList = item.getActList();
        // Two entries map by position: index 0 goes to the plain views and index 1 to the
        // 1-suffixed views. Appending "" turns each value into text, so an all count of 12 is
        // shown as "12". A list of any size other than 1 or 2 sets no text at all.
        if (actList.size() == 2) {
            helper.setText(R.id.tv_assefFlag, actList.get(0).getAssefFlag() + "")
                    .setText(R.id.tv_allCount, actList.get(0).getAllCount() + "")
                    .setText(R.id.tv_notActivateCount, actList.get(0).getNotActivateCount() + "")
                    .setText(R.id.tv_activateCount, actList.get(0).getActivateCount() + "")
                    .setText(R.id.tv_accountName, item.getAccountName() + "")
                    .setText(R.id.tv_assefFlag1, actList.get(1).getAssefFlag() + "")
                    .setText(R.id.tv_allCount1, actList.get(1).getAllCount() + "")
                    .setText(R.id.tv_notActivateCount1, actList.get(1).getNotActivateCount() + "")
                    .setText(R.id.tv_activateCount1, actList.get(1).getActivateCount() + "");
        } else if (actList.size() == 1) {

            helper.setText(R.id.tv_accountName, item.getAccountName() + "");
            helper.setText(R.id.tv_assefFlag1, "定制终端");
            helper.setText(R.id.tv_assefFlag, "非定制终端");

            // A single entry flagged 非定制终端 fills the left column; any other flag, including null,
            // fills the 1-suffixed column.
            if ("非定制终端".equals(actList.get(0).getAssefFlag())) {


                helper.setText(R.id.tv_allCount, actList.get(0).getAllCount() + "")
                        .setText(R.id.tv_notActivateCount, actList.get(0).getNotActivateCount() + "")
                        .setText(R.id.tv_activateCount, actList.get(0).getActivateCount() + "");
            } else {
                helper.setText(R.id.tv_allCount1, actList.get(0).getAllCount() + "")
                        .setText(R.id.tv_notActivateCount1, actList.get(0).getNotActivateCount() + "")
                        .setText(R.id.tv_activateCount1, actList.get(0).getActivateCount() + "");

            }


        }
    }
}
