/*
 * Gson target for the "merchantNoAward" reply: a top-level code and desc, plus a resultBean
 * holding a text total and a list of rows. Gson fills the private fields by name, so each field
 * name must match its JSON key; a renamed field is simply left null. The nested static classes
 * mirror the nesting of the JSON. The list screen reads code first, then resultBean, then total
 * and list.
 */
package cn.com.selledex.shoufubao.activity.mernoreword.bean;

import java.util.List;

public class MerNoRewordBean {


    /**
     * Left null when the reply has no result object; the list screen then shows its empty view.
     */
    private ResultBeanBean resultBean;
    private String code;
    private String desc;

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
         * Kept as text; the list screen parses it with Double.parseDouble and treats a missing or
         * unparsable value as -1.
         */
        private String total;
        /**
         * Has no setter; Gson fills it directly from the "list" key.
         */
        private List<DataListBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<DataListBean> getList() {
            return list;
        }

        /**
         * One result row. Every field is a string shown as-is by the list adapter, which hides the
         * policy and terminal rows when policyName or snNo is empty.
         */
        public static class DataListBean {

            private String mobileNo;
            private String mchtCd;
            private String cardNo;
            private String snNo;
            private String registerData;
            private String policyName;
            private String awardStatusName;

            public String getMobileNo() {
                return mobileNo;
            }

            public void setMobileNo(String mobileNo) {
                this.mobileNo = mobileNo;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public void setMchtCd(String mchtCd) {
                this.mchtCd = mchtCd;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getSnNo() {
                return snNo;
            }

            public void setSnNo(String snNo) {
                this.snNo = snNo;
            }

            public String getRegisterData() {
                return registerData;
            }

            public void setRegisterData(String registerData) {
                this.registerData = registerData;
            }

            public String getPolicyName() {
                return policyName;
            }

            public void setPolicyName(String policyName) {
                this.policyName = policyName;
            }

            public String getAwardStatusName() {
                return awardStatusName;
            }

            public void setAwardStatusName(String awardStatusName) {
                this.awardStatusName = awardStatusName;
            }
        }
    }
}
