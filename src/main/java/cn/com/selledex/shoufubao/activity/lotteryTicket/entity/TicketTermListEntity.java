/*
 * Models one device-list response: code and desc at the top, and under resultBean a total count
 * and the list of devices. Each device entry exposes its fields through plain getters. Its status
 * is also mapped to a color resource for display. Only the device entry is Serializable, so a
 * single device can be put into an Intent extra, while the wrapper classes are not.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket.entity;

import cn.com.selledex.shoufubao.R;

import java.io.Serializable;
import java.util.List;

/**
 * 我的终端 (queryLotteryDeviceList): one page of the agent's lottery devices.
 */
public class TicketTermListEntity {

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
         * Kept as text, so callers must parse it before doing any arithmetic.
         */
        private String totalCount;
        private List<ListBean> list;

        public String getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * deviceStatus is the status code (those of queryLotteryDeviceStatusList), deviceStatusMsg
         * its text.
         */
        public static class ListBean implements Serializable {

            private String deviceId;
            private String address;
            private String deviceBoxNum;
            private String deviceBoxInfo;
            private String deviceStatus;
            private String deviceStatusMsg;
            private String orderTotal;
            private String networkName;
            private String contactsName;
            private String contactsPhone;

            public String getDeviceId() {
                return deviceId;
            }

            public String getAddress() {
                return address;
            }

            public String getDeviceBoxNum() {
                return deviceBoxNum;
            }

            public String getDeviceBoxInfo() {
                return deviceBoxInfo;
            }

            /**
             * A color resource id: "1" (正常) blue, any other status red.
             */
            public int getDeviceStatusColor() {
                // The constant is the receiver, so a null status gives red instead of throwing,
                // and "2" gives red too. The result is a resource id, which must be resolved
                // through a Context before it can be used as a color.
                return "1".equals(deviceStatus) ? R.color.item_role_name_color1 : R.color.red;
            }

            public String getDeviceStatusMsg() {
                return deviceStatusMsg;
            }

            public String getOrderTotal() {
                return orderTotal;
            }

            public String getNetworkName() {
                return networkName;
            }

            public String getContactsName() {
                return contactsName;
            }

            public String getContactsPhone() {
                return contactsPhone;
            }
        }
    }
}
