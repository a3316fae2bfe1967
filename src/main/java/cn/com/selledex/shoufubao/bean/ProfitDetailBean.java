/*
 * Holds a profit-detail server response as plain data: a code and desc pair plus a nested result
 * carrying summary totals and a list of per-item rows. Nothing here computes or validates; every
 * value is stored and returned exactly as set, so parsing amounts and checking the code is left to
 * callers. Readers go through getResultBean, then getProfitSumList, then the row getters, checking
 * each level for null on the way.
 */
package cn.com.selledex.shoufubao.bean;

import java.util.List;

public class ProfitDetailBean {


    /**
     * Status code of the response, kept as text; the class gives no meaning to any particular
     * value.
     */
    private String code;
    private String desc;
    private ResultBeanBean resultBean;        //返回服务器结果实体类

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns null until setResultBean is called, so callers must check it before reaching the
     * totals or the row list.
     */
    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Summary block of the response: three totals held as strings plus the row list. Amounts are
     * never parsed here, so a non-numeric value passes through unchanged.
     */
    public static class ResultBeanBean {

        private String merfeesum;
        private String profitReal;
        private String withdrawAmount;
        /**
         * Null until set; an empty list is kept as it is and is not replaced by anything.
         */
        private List<ProfitSumListBean> profitSumList;

        public String getMerfeesum() {
            return merfeesum;
        }

        public void setMerfeesum(String merfeesum) {
            this.merfeesum = merfeesum;
        }

        public String getProfitReal() {
            return profitReal;
        }

        public void setProfitReal(String profitReal) {
            this.profitReal = profitReal;
        }

        public String getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setWithdrawAmount(String withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }

        public List<ProfitSumListBean> getProfitSumList() {
            return profitSumList;
        }

        public void setProfitSumList(List<ProfitSumListBean> profitSumList) {
            this.profitSumList = profitSumList;
        }

        /**
         * One row of the detail list. Every field but realMerfee is a String and stays null when
         * never set, while realMerfee, a primitive double, reads 0.0 in that case, so code that
         * sums rows must handle the two defaults differently.
         */
        public static class ProfitSumListBean {

            private String prodCd;
            private String createDate;
            private String amtSum;
            private String sCount;
            private String merFee;
            /**
             * Shares its name with the summary-level withdrawAmount but is a separate per-row
             * field; nothing here links or sums the two.
             */
            private String withdrawAmount;
            private double realMerfee;
            private String accountNo;
            private String percent;
            private String realName;
            private String cardClass; // 卡类型

            public String getAccountNo() {
                return accountNo;
            }

            public void setAccountNo(String accountNo) {
                this.accountNo = accountNo;
            }

            public String getAmtSum() {
                return amtSum;
            }

            public void setAmtSum(String amtSum) {
                this.amtSum = amtSum;
            }

            public String getCardClass() {
                return cardClass;
            }

            public void setCardClass(String cardClass) {
                this.cardClass = cardClass;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getMerFee() {
                return merFee;
            }

            public void setMerFee(String merFee) {
                this.merFee = merFee;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getProdCd() {
                return prodCd;
            }

            public void setProdCd(String prodCd) {
                this.prodCd = prodCd;
            }

            public double getRealMerfee() {
                return realMerfee;
            }

            public void setRealMerfee(double realMerfee) {
                this.realMerfee = realMerfee;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            /**
             * Under JavaBeans naming this accessor pair names the property SCount while the field
             * is sCount, so mapping by accessors and mapping by fields see different names; keep
             * both spellings in step when renaming.
             */
            public String getSCount() {
                return sCount;
            }

            public void setSCount(String sCount) {
                this.sCount = sCount;
            }

            public String getWithdrawAmount() {
                return withdrawAmount;
            }

            public void setWithdrawAmount(String withdrawAmount) {
                this.withdrawAmount = withdrawAmount;
            }
        }
    }
}
