/*
 * Holds a response whose result carries a total count as text and a list of accounts, each giving
 * a sub-account number and a real name.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 直属下级账户列表，设备分配、撤回的对象 (queryDirectAgent).
 */
public class PowerBankMerchEntity {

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
         * Kept as a string, so a caller needing a number must parse it and handle null or
         * non-numeric text.
         */
        private String totalNum;
        private List<ListBean> list;

        public String getTotalNum() {
            return totalNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Only the entry type is Serializable, so a single account can be written out but the
         * wrappers cannot.
         */
        public static class ListBean implements Serializable {

            private String subAccountNo;
            private String realName;

            public String getSubAccountNo() {
                return subAccountNo;
            }

            public String getRealName() {
                return realName;
            }
        }
    }
}
