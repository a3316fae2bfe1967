/*
 * Holds a parsed reply as code, desc and a ResultBean with two summary fields, allSumTransAt and
 * allSumTransCount, both kept as strings with getters and setters.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

/**
 * Reply of queryHisAllMchntTradingHandle: the sums of the deals found.
 */
public class TransQueryCountEntity {

    private String code;
    private String desc;
    private ResultBean resultBean;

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

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBean {

        /**
         * Both totals stay strings, so any arithmetic or formatting needs parsing first, and a
         * null or non-numeric value must be handled at that point.
         */
        private String allSumTransAt;
        private String allSumTransCount;

        public String getAllSumTransAt() {
            return allSumTransAt;
        }

        public void setAllSumTransAt(String allSumTransAt) {
            this.allSumTransAt = allSumTransAt;
        }

        public String getAllSumTransCount() {
            return allSumTransCount;
        }

        public void setAllSumTransCount(String allSumTransCount) {
            this.allSumTransCount = allSumTransCount;
        }
    }
}
