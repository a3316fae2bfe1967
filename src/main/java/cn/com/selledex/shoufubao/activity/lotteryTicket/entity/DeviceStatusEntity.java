/*
 * Holds a device-status response: code and desc at the top, and a nested list of options under
 * resultBean. Each option carries a code and a text. That text is what a picker from the
 * pickerview library displays.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 设备状态的选项 (queryLotteryDeviceStatusList).
 */
public class DeviceStatusEntity {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements IPickerViewData {

            private String code;
            private String desc;

            /**
             * Lets code build an option by hand. The response classes above cannot be built this
             * way, as they have no setters.
             */
            public ListBean(String code, String desc) {
                this.code = code;
                this.desc = desc;
            }

            public String getCode() {
                return code;
            }

            public String getDesc() {
                return desc;
            }

            @Override
            public String getPickerViewText() {
                return desc;
            }
        }
    }
}
