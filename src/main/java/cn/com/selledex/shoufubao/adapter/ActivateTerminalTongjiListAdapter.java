/*
 * Fills one statistics row per agent. It formats the activation and account-opening dates with
 * slashes, shortens long agent names, and writes counts, policy, type and day and month amounts as
 * labelled text in one chained setText call.
 */
package cn.com.selledex.shoufubao.adapter;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ActivateTerminalTongjiEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActivateTerminalTongjiListAdapter extends BaseQuickAdapter<ActivateTerminalTongjiEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

    public ActivateTerminalTongjiListAdapter() {
        super(R.layout.item_activate_terminal_tongji_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivateTerminalTongjiEntity.ResultBeanBean.DataListBean item) {
        StringBuffer sb1 = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();

        sb1.append(item.getActDate());
        // The second slash goes at index 7 because the first insert shifted the later digits by
        // one: 20190315 becomes 2019/0315, then 2019/03/15. The input needs at least 7 characters
        // or insert throws.
        sb1.insert(4, "/").insert(7, "/");
        String actDate = sb1.toString();//激活日期

        sb2.append(item.getCreateDate());
        sb2.insert(4, "/").insert(7, "/");
        String createDate = sb2.toString();//开账日期

        String agentName = item.getAgentName();

        // Names of 10 or more characters show their first 10 plus "...", so a name of exactly 10
        // characters still gains the ellipsis.
        if (agentName.length() > 9) {
            agentName = item.getAgentName().substring(0, 10) + "...";
        }
        helper.setText(R.id.tv_agentName, "" + agentName)
                .setText(R.id.tv_agentAccount, "" + item.getAgentAccount())
                .setText(R.id.tv_termCount, "终端总数:" + item.getTermCount())
                .setText(R.id.tv_termActCount, "总激活数:" + item.getTermActCount())
                .setText(R.id.tv_termpolicy, "终端政策:" + item.getPolicyType())
                .setText(R.id.tv_termtype, "终端类型:" + item.getSnType())
                .setText(R.id.tv_amtMonth, "本月交易量:" + item.getAmtMonth())
                .setText(R.id.tv_amtDay, "当日交易量:" + item.getAmtDay())
                .setText(R.id.tv_termActMonth, "本月激活数:" + item.getTermActMonth())
                .setText(R.id.tv_termActDay, "当日激活数:" + item.getTermActDay())
                .setText(R.id.tv_actDate, "激活日期:" + actDate)
                .setText(R.id.tv_createDate, "账号开通日期:" + createDate);


    }
}
