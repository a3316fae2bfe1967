/*
 * Models a response whose resultBean holds three strings, accountName, tmpMerNo and accountType,
 * exposed through getters only.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class SpecialMerchant3rdEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String accountName;
        private String tmpMerNo;
        /**
         * A String, not an enum; any branching on it is a text comparison.
         */
        private String accountType;

        public String getAccountName() {
            return accountName;
        }

        public String getTmpMerNo() {
            return tmpMerNo;
        }

        public String getAccountType() {
            return accountType;
        }
    }
}
