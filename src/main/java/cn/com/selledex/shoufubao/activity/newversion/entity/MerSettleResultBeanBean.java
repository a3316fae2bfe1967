/*
 * Groups a reject reason with a settlement account object and a merchant object, each held as a
 * reference and returned unchanged by plain accessors. Since the class is Serializable,
 * serialising an instance also needs those nested objects, when not null, to be serialisable.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;

public class MerSettleResultBeanBean implements Serializable {

    private String rejectReason;
    private SettleAccountBean settleAccount;
    private MerchantBean merchant;

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public SettleAccountBean getSettleAccount() {
        return settleAccount;
    }

    public void setSettleAccount(SettleAccountBean settleAccount) {
        this.settleAccount = settleAccount;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
    }
}
