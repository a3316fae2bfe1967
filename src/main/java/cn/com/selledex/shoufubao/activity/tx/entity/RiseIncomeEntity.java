/*
 * Holds one answer whose resultBean combines two sums (incomeVo), a totals string and a list of
 * records. Only ListBean is Serializable, so one record can be passed as an Intent or Bundle
 * extra, but the result bean and the sums bean cannot. Every amount, date and status is a String,
 * so any arithmetic or date handling is left to the caller.
 */
package cn.com.selledex.shoufubao.activity.tx.entity;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of queryRiseIncome: the raise-price income totals and a page of its records; a record goes on to RisePriceDetailAc.
 */
public class RiseIncomeEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    /**
     * Not Serializable: putting it into a Bundle as a Serializable would fail when the Bundle is
     * written.
     */
    public static class ResultBeanBean {

        private IncomeVoBean incomeVo;
        private String totals;
        /**
         * Returns the bean's own list rather than a copy, so changes made through it show in this
         * bean; it is null if the answer had no list.
         */
        private List<ListBean> list;

        public IncomeVoBean getIncomeVo() {
            return incomeVo;
        }

        public String getTotals() {
            return totals;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class IncomeVoBean {

            private String balanceSum;
            private String profitSum;

            public String getBalanceSum() {
                return balanceSum;
            }

            public String getProfitSum() {
                return profitSum;
            }
        }

        /**
         * Serializable by default because every field is a String. With no serialVersionUID
         * declared, adding or removing fields changes the computed id, and forms written before
         * the change can no longer be read.
         */
        public static class ListBean implements Serializable {

            private String typeName;
            private String date;
            /**
             * Amounts are text, so compare or add them only after conversion. Compared as strings,
             * "10.00" sorts before "9.00".
             */
            private String money;
            private String balance;
            private String status;
            private String statusDesc;
            private String fee;
            private String bankName;
            private String bankAcctNo;
            private String bankAcctName;
            private String uniquePipelineNumber;
            private String taxMoney;
            private String vatMoney;
            private String vatAddMoney;
            private String receivedMoney;

            public String getTypeName() {
                return typeName;
            }

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }

            public String getBalance() {
                return balance;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getFee() {
                return fee;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankAcctNo() {
                return bankAcctNo;
            }

            public String getBankAcctName() {
                return bankAcctName;
            }

            public String getUniquePipelineNumber() {
                return uniquePipelineNumber;
            }

            public String getTaxMoney() {
                return taxMoney;
            }

            public String getVatMoney() {
                return vatMoney;
            }

            public String getVatAddMoney() {
                return vatAddMoney;
            }

            public String getReceivedMoney() {
                return receivedMoney;
            }
        }
    }
}
