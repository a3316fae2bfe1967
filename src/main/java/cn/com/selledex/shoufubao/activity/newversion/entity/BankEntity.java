/*
 * Carries a response with a list of banks, each row holding a number, a name and a code. Rows are
 * Serializable, so one can be passed on its own.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class BankEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<WorkBankListBean> workBankList;

        public List<WorkBankListBean> getWorkBankList() {
            return workBankList;
        }

        public static class WorkBankListBean implements Serializable {

            private String bankNum;
            private String bankName;
            private String bankCode;

            /**
             * Creates a row locally from a number and a name. bankCode is left null, so rows built
             * this way return null from getBankCode.
             */
            public WorkBankListBean(String bankNum, String bankName) {
                this.bankNum = bankNum;
                this.bankName = bankName;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankNum() {
                return bankNum;
            }

            public String getBankCode() {
                return bankCode;
            }
        }
    }
}
