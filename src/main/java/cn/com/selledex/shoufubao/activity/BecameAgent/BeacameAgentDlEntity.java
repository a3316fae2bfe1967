/*
 * Holds the decoded reply listing people who applied to become agents. A code and desc sit at the
 * top, and under resultBean there is a list of entries, each with id, realName, buyNumber,
 * phoneNo, createDt and applyFlag. Only getters exist, so each value is whatever was written into
 * the private field. Anything absent stays null, or 0 for id.
 */
package cn.com.selledex.shoufubao.activity.BecameAgent;

import java.util.List;

/**
 * 成为代理商申请人列表（queryApplyAgentHandler）的应答
 */
public class BeacameAgentDlEntity {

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
         * Stays null when the reply carries no list, so iterate only after a null check.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private int id;
            private String realName;
            /**
             * Kept as a string, not a number, so it is returned exactly as received.
             */
            private String buyNumber;
            private String phoneNo;
            private String createDt;
            /**
             * 1 已联系
             */
            private String applyFlag;

            public int getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getBuyNumber() {
                return buyNumber;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public String getCreateDt() {
                return createDt;
            }

            /**
             * Returned as text. Compare it with the string "1", not the int 1.
             */
            public String getApplyFlag() {
                return applyFlag;
            }
        }
    }
}
