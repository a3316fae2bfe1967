/*
 * Models the device query reply: code and desc, plus resultBean with a totalNum and a list of
 * ListBean rows. Every value, including totalNum and the status, is a String. The class has only
 * getters, so it is filled by deserialising the reply.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import java.util.List;

/**
 * 设备查询结果 (queryTermDeviceList).
 */
public class DeviceListEntity {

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
         * totalNum is kept as text, so a caller must parse it to use it as a number.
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
         * One device row; any field absent from the reply stays null.
         */
        public static class ListBean {

            private String brand;
            private String deviceModel;
            private String deviceNumber;
            /**
             * Two separate fields from the reply; nothing here ties deviceStatusDesc to
             * deviceStatus.
             */
            private String deviceStatus;
            private String deviceStatusDesc;
            private String distributionTime;
            private String storeName;
            private String storeNameAddress;
            private String importTime;
            private String subAccountNo;

            public String getBrand() {
                return brand;
            }

            public String getDeviceModel() {
                return deviceModel;
            }

            public String getDeviceNumber() {
                return deviceNumber;
            }

            public String getDeviceStatus() {
                return deviceStatus;
            }

            public String getDeviceStatusDesc() {
                return deviceStatusDesc;
            }

            public String getDistributionTime() {
                return distributionTime;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getStoreNameAddress() {
                return storeNameAddress;
            }

            public String getImportTime() {
                return importTime;
            }

            public String getSubAccountNo() {
                return subAccountNo;
            }
        }
    }
}
