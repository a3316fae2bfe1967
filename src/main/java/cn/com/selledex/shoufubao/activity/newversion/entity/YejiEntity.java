/*
 * Wraps a response with a code, desc and a result object of twenty-six string figures. Every
 * figure is stored and returned unchanged, with no parsing, defaulting or placeholder. A reader
 * therefore gets null for any field never set and must convert numbers itself. The envelope uses
 * the same code, desc and resultBean shape as the other response entities in this package.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class YejiEntity {

    /**
     * Kept as plain strings; nothing in this class interprets code or compares it to any value.
     */
    private String code;
    private String desc;
    /**
     * Null until set, so it must be checked before any figure is read through it.
     */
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

    /**
     * All figures are Strings, including those named like counts or sums. Arithmetic needs
     * explicit parsing, and a null or non-numeric value must be handled by the code that reads it.
     */
    public static class ResultBeanBean {

        private String dayActivation;
        private String dayJhProfit;
        private String allProfit;
        private String monthProfit;
        private String dayAgentNum;
        private String snStock;
        private String monthMchtNum;
        private String transUpMonthZSum;
        private String dayDb;
        /**
         * accountNo and id are held as text, so their exact characters are kept. No other member
         * here reads them.
         */
        private String accountNo;
        private String allActivation;
        private String id;
        private String dayProfit;
        private String transDaySum;
        private String transDayZSum;
        private String dayMchtNum;
        private String allAgentNum;
        private String dayDbProfit;
        private String monthActivation;
        private String transAllSum;
        private String allMchtNum;
        private String dayFrProfit;
        private String monthAgentNum;
        private String transMonthSum;
        private String snAllocation;
        private String transUpMonthSum;

        /**
         * Like every getter in this class, returns the raw field, which is null until the matching
         * setter runs.
         */
        public String getDayActivation() {
            return dayActivation;
        }

        /**
         * Like every setter here, stores the value without checks; empty or non-numeric text is
         * accepted as is.
         */
        public void setDayActivation(String dayActivation) {
            this.dayActivation = dayActivation;
        }

        public String getDayJhProfit() {
            return dayJhProfit;
        }

        public void setDayJhProfit(String dayJhProfit) {
            this.dayJhProfit = dayJhProfit;
        }

        public String getAllProfit() {
            return allProfit;
        }

        public void setAllProfit(String allProfit) {
            this.allProfit = allProfit;
        }

        public String getMonthProfit() {
            return monthProfit;
        }

        public void setMonthProfit(String monthProfit) {
            this.monthProfit = monthProfit;
        }

        public String getDayAgentNum() {
            return dayAgentNum;
        }

        public void setDayAgentNum(String dayAgentNum) {
            this.dayAgentNum = dayAgentNum;
        }

        public String getSnStock() {
            return snStock;
        }

        public void setSnStock(String snStock) {
            this.snStock = snStock;
        }

        public String getMonthMchtNum() {
            return monthMchtNum;
        }

        public void setMonthMchtNum(String monthMchtNum) {
            this.monthMchtNum = monthMchtNum;
        }

        /**
         * Returned raw. Nothing here relates this value to transUpMonthSum or to the day and month
         * sums; any totals must be computed outside.
         */
        public String getTransUpMonthZSum() {
            return transUpMonthZSum;
        }

        public void setTransUpMonthZSum(String transUpMonthZSum) {
            this.transUpMonthZSum = transUpMonthZSum;
        }

        public String getDayDb() {
            return dayDb;
        }

        public void setDayDb(String dayDb) {
            this.dayDb = dayDb;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getAllActivation() {
            return allActivation;
        }

        public void setAllActivation(String allActivation) {
            this.allActivation = allActivation;
        }

        /**
         * Text, not a number, so comparing two ids needs equals rather than a numeric comparison.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDayProfit() {
            return dayProfit;
        }

        public void setDayProfit(String dayProfit) {
            this.dayProfit = dayProfit;
        }

        public String getTransDaySum() {
            return transDaySum;
        }

        public void setTransDaySum(String transDaySum) {
            this.transDaySum = transDaySum;
        }

        public String getTransDayZSum() {
            return transDayZSum;
        }

        public void setTransDayZSum(String transDayZSum) {
            this.transDayZSum = transDayZSum;
        }

        public String getDayMchtNum() {
            return dayMchtNum;
        }

        public void setDayMchtNum(String dayMchtNum) {
            this.dayMchtNum = dayMchtNum;
        }

        public String getAllAgentNum() {
            return allAgentNum;
        }

        public void setAllAgentNum(String allAgentNum) {
            this.allAgentNum = allAgentNum;
        }

        /**
         * Returned raw. This class never adds the day profit figures together, so no sum of them
         * is kept here.
         */
        public String getDayDbProfit() {
            return dayDbProfit;
        }

        public void setDayDbProfit(String dayDbProfit) {
            this.dayDbProfit = dayDbProfit;
        }

        public String getMonthActivation() {
            return monthActivation;
        }

        public void setMonthActivation(String monthActivation) {
            this.monthActivation = monthActivation;
        }

        /**
         * Returned raw. It is not checked against the day or month sums, so mismatched figures
         * pass through unchanged.
         */
        public String getTransAllSum() {
            return transAllSum;
        }

        public void setTransAllSum(String transAllSum) {
            this.transAllSum = transAllSum;
        }

        public String getAllMchtNum() {
            return allMchtNum;
        }

        public void setAllMchtNum(String allMchtNum) {
            this.allMchtNum = allMchtNum;
        }

        public String getDayFrProfit() {
            return dayFrProfit;
        }

        public void setDayFrProfit(String dayFrProfit) {
            this.dayFrProfit = dayFrProfit;
        }

        public String getMonthAgentNum() {
            return monthAgentNum;
        }

        public void setMonthAgentNum(String monthAgentNum) {
            this.monthAgentNum = monthAgentNum;
        }

        public String getTransMonthSum() {
            return transMonthSum;
        }

        public void setTransMonthSum(String transMonthSum) {
            this.transMonthSum = transMonthSum;
        }

        /**
         * snAllocation and snStock are independent strings with no cross-check between them.
         */
        public String getSnAllocation() {
            return snAllocation;
        }

        public void setSnAllocation(String snAllocation) {
            this.snAllocation = snAllocation;
        }

        public String getTransUpMonthSum() {
            return transUpMonthSum;
        }

        /**
         * Last of the plain setters. As with the rest, a later call simply overwrites the earlier
         * value.
         */
        public void setTransUpMonthSum(String transUpMonthSum) {
            this.transUpMonthSum = transUpMonthSum;
        }
    }
}
