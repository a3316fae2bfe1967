/*
 * Holds an answer whose resultBean has five amount strings. Since the class comment names two
 * requests sharing it, a caller should expect only some fields to be filled and the others to be
 * null.
 */
package cn.com.selledex.shoufubao.activity.tx.entity;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

/**
 * Answer of riseCashTradePage (the withdrawable balances) and of acquireServiceAmt (the fee of a withdrawal).
 */
public class ServiceFeeEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    /**
     * Unlike the result beans of CashOrderBankEntity and WithdrawalEntity, this one is not
     * Serializable, so it cannot be put into an Intent as a Serializable extra.
     */
    public static class ResultBeanBean {

        private String withDrawBalanceStr;
        private String rebackWithdrawStr;
        private String discountSum;
        private String deductAmt;
        private String freeAmt;

        public String getWithDrawBalanceStr() {
            return withDrawBalanceStr;
        }

        public String getRebackWithdrawStr() {
            return rebackWithdrawStr;
        }

        public String getDiscountSum() {
            return discountSum;
        }

        public String getDeductAmt() {
            return deductAmt;
        }

        public String getFreeAmt() {
            return freeAmt;
        }
    }
}
