/*
 * Binds each activated-terminal search result to one row of item_activate_terminal_search_list. It
 * copies the account number, merchant name and code, phone, serial number, binding and activation
 * dates, policy text and asset flag into their text views, and shortens only the first two.
 */
package cn.com.selledex.shoufubao.adapter;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ActivateTerminalSearchListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActivateTerminalSearchListAdapter extends BaseQuickAdapter<ActivateTerminalSearchListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

    /**
     * Passes no initial list, so rows come from data set on the adapter later.
     */
    public ActivateTerminalSearchListAdapter() {
        super(R.layout.item_activate_terminal_search_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivateTerminalSearchListEntity.ResultBeanBean.DataListBean item) {
        // Account numbers longer than 9 characters keep their first 9 plus an ellipsis, so a
        // 12-character number shows as 9 characters and "...". Merchant names below are cut the
        // same way at 12.
        String accountNo = item.getAccountNo();
        if (accountNo.length() > 9) {
            accountNo = accountNo.substring(0, 9) + "...";
        }
        helper.setText(R.id.tv_accountNo, accountNo);

        String mchtName = item.getMchtName();
        if (mchtName.length() > 12) {
            mchtName = mchtName.substring(0, 12) + "...";
        }
        helper.setText(R.id.tv_mchtName, mchtName);

        String phone = item.getMobilNo();
        helper.setText(R.id.tv_phone, phone);

        String mchtCd = item.getMchtCd();
        helper.setText(R.id.tv_mchtCd, mchtCd);

        String serialNum = item.getSerialNum();
        helper.setText(R.id.tv_serialNum, serialNum);

        String bindDate = item.getBrandDt();
        helper.setText(R.id.tv_bindDate, bindDate);

        String actDate = item.getActDate();
        helper.setText(R.id.tv_activeDate, actDate);

        String policyTypeStr = item.getPolicyTypeStr();
        helper.setText(R.id.tv_terminalPolicy, policyTypeStr);

        String assetFlag = item.getAssetFlag();
        helper.setText(R.id.tv_terminaltype, assetFlag);

    }
}
