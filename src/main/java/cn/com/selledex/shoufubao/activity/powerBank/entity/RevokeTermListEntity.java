/*
 * Holds a response whose result gives a total count and a list of devices, each with a serial
 * number and a business name.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import java.util.List;

/**
 * 可撤机的设备 (queryRevokeTermList).
 */
public class RevokeTermListEntity {

    private String code;
    private String desc;
    private ResultBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean {

        /**
         * Text; a caller must parse it and handle null or non-numeric values.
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
         * Not Serializable, so an entry cannot be written out whole with Java serialization.
         */
        public static class ListBean {

            private String serialNum;
            private String businessName;

            public String getSerialNum() {
                return serialNum;
            }

            public String getBusinessName() {
                return businessName;
            }
        }
    }
}
