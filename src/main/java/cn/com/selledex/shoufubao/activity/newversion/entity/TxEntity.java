/*
 * Wraps a response with a code, desc and a result object of amounts held as strings. The three
 * isShow* methods parse balanceAmt, falseBalanceAmt or goodsBalanceAmt with Double.parseDouble and
 * report whether the value is above zero. This lets a view decide on a tip from text the object
 * already holds. Parse failures are caught and read as false.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class TxEntity {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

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

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Every amount is kept and returned as the raw string; only the three tip checks parse any
         * of them.
         */
        private String balanceAmt;
        private String deductionRatio;
        private String id;
        private String paidAmt;
        private String setTotalAmt;
        private String totalAmt;
        private String totalSn;
        private String falseBalanceAmt;
        private String goodsBalanceAmt;

        public void setFalseBalanceAmt(String falseBalanceAmt) {
            this.falseBalanceAmt = falseBalanceAmt;
        }

        public String getFalseBalanceAmt() {
            return falseBalanceAmt;
        }

        public String getGoodsBalanceAmt() {
            return goodsBalanceAmt;
        }

        public void setGoodsBalanceAmt(String goodsBalanceAmt) {
            this.goodsBalanceAmt = goodsBalanceAmt;
        }

        /**
         * parseDouble throws NullPointerException for null and NumberFormatException for
         * non-numeric text. Both are caught, so the result is false rather than an error. "12.5"
         * gives true, while "0", "-3" and "abc" give false.
         */
        public boolean isShowFalseBalanceAmtTip(){
            try {
                return Double.parseDouble(falseBalanceAmt) > 0;
            }catch (Exception e){
                return false;
            }
        }

        /**
         * Same rule applied to balanceAmt. parseDouble trims surrounding whitespace, so " 5 "
         * gives true, and "NaN" gives false because NaN is never greater than 0.
         */
        public boolean isShowBalanceTip(){
            try {
                return Double.parseDouble(balanceAmt) > 0;
            }catch (Exception e){
                return false;
            }
        }

        /**
         * Same parse-and-compare rule for goodsBalanceAmt, with the same false result on null or
         * unparseable text.
         */
        public boolean isShowGoodsBalanceTip(){
            try {
                return Double.parseDouble(goodsBalanceAmt) > 0;
            }catch (Exception e){
                return false;
            }
        }

        public String getBalanceAmt() {
            return balanceAmt;
        }

        public void setBalanceAmt(String balanceAmt) {
            this.balanceAmt = balanceAmt;
        }

        public String getDeductionRatio() {
            return deductionRatio;
        }

        public void setDeductionRatio(String deductionRatio) {
            this.deductionRatio = deductionRatio;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPaidAmt() {
            return paidAmt;
        }

        public void setPaidAmt(String paidAmt) {
            this.paidAmt = paidAmt;
        }

        public String getSetTotalAmt() {
            return setTotalAmt;
        }

        public void setSetTotalAmt(String setTotalAmt) {
            this.setTotalAmt = setTotalAmt;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public String getTotalSn() {
            return totalSn;
        }

        public void setTotalSn(String totalSn) {
            this.totalSn = totalSn;
        }
    }
}
