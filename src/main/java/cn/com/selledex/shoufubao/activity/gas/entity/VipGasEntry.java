/*
 * Carries the VIP gas card balance reply: code and desc report the outcome, and resultBean holds
 * the balance already formatted as text. The class is read-only, with null for any missing part.
 */
package cn.com.selledex.shoufubao.activity.gas.entity;

/**
 * Reply of gasGetAccountInfoHandler: the VIP gas card's balance as display text.
 */
public class VipGasEntry {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Display text, not a number, so it goes straight into a label with no parsing.
         */
        private String gasCardAmountDesc;

        public String getGasCardAmountDesc() {
            return gasCardAmountDesc;
        }
    }
}
