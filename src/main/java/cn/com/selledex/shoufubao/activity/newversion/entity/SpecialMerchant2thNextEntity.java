/*
 * Wraps a response with a code, desc and a result object whose string flags are exposed as
 * booleans. Each of the three flag methods returns true only for the exact string "1". Null, empty
 * or any other value, such as "0" or " 1", gives false.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

public class SpecialMerchant2thNextEntity {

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
         * Readable only through isEducationFlag. The setter stores raw text, and the "1" check
         * runs again on every call.
         */
        private String educationFlag;
        private String accountType;
        private String tmpMerNo;

        /**
         * These two flags have no setter or getter in this class and are read only through the
         * show methods below.
         */
        private String tZeroCreditCardAwardFlag;
        private String tOneDebitCardAwardFlag;

        public boolean isEducationFlag() {
            return !TextUtils.isEmpty(educationFlag) && TextUtils.equals("1", educationFlag);
        }

        public boolean showtOneDebitCardAwardFlag() {
            return !TextUtils.isEmpty(tOneDebitCardAwardFlag) && TextUtils.equals("1", tOneDebitCardAwardFlag);
        }

        public boolean showtZeroCreditCardAwardFlag() {
            return !TextUtils.isEmpty(tZeroCreditCardAwardFlag) && TextUtils.equals("1", tZeroCreditCardAwardFlag);
        }

        public void setEducationFlag(String educationFlag) {
            this.educationFlag = educationFlag;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getTmpMerNo() {
            return tmpMerNo;
        }

        public void setTmpMerNo(String tmpMerNo) {
            this.tmpMerNo = tmpMerNo;
        }
    }
}
