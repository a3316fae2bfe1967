/*
 * Holds a response whose result gives a total count and a list of devices, each with a brand and a
 * serial number, both as text.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 可分配或可撤回的设备 SN 列表 (queryAssignableTermSn, queryWithdrawTermSn).
 */
public class PowerTermListEntity {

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
         * Text; parse it before any numeric use and allow for null.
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
         * Serializable, so one device entry can be written out whole; the wrappers are not.
         */
        public static class ListBean implements Serializable {

            private String deviceBrand;
            /**
             * The serial number is the entry's only identifier of the device.
             */
            private String serialNum;

            public String getDeviceBrand() {
                return deviceBrand;
            }

            public String getSerialNum() {
                return serialNum;
            }
        }
    }
}
