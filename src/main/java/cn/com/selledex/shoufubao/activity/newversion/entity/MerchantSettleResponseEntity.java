package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;

public class MerchantSettleResponseEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean implements Serializable {

        private MerchantBean merchant;
        private String rejectReason;
        private SettleAccountBean settleAccount;

        public MerchantBean getMerchant() {
            return merchant;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public SettleAccountBean getSettleAccount() {
            return settleAccount;
        }
    }
}
