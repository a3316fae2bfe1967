/*
 * Models a response holding a result with a total count plus a list of rows, and each row is a set
 * of string fields for a merchant and terminal. All fields are private with getters only, so
 * nothing in these classes assigns them. They keep null or 0 unless filled reflectively, for
 * example by a JSON parser.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class ActivateTerminalSearchListEntity extends BaseResponseEntity {

    /**
     * Null unless assigned from outside, so check it before calling its getters.
     */
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * An int, so it reads 0 both when the count is zero and when it was never set.
         */
        private int totalNum;
        private List<DataListBean> dataList;

        public int getTotalNum() {
            return totalNum;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String accountNo;
            private String mchtName;
            private String mobilNo;
            private String mchtCd;
            private String serialNum;
            private String brandDt;
            private String actDate;
            private String policyTypeStr;
            /**
             * Kept as a string like the other row fields, and any conversion is up to the caller.
             */
            private String assetFlag;

            public String getAccountNo() {
                return accountNo;
            }

            public String getMchtName() {
                return mchtName;
            }

            public String getMobilNo() {
                return mobilNo;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public String getBrandDt() {
                return brandDt;
            }

            public String getActDate() {
                return actDate;
            }

            public String getPolicyTypeStr() {
                return policyTypeStr;
            }

            public String getAssetFlag() {
                return assetFlag;
            }
        }
    }
}
