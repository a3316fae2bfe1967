/*
 * Holds the policy query reply as code, desc and resultBean.data. Each DataBean is both a policy
 * (code plus name) and an entry the picker view can show.
 */
package cn.com.selledex.shoufubao.activity.policyswitch.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Reply of the terminal-policy query: the policies a terminal can switch to.
 */
public class PolicySwitchBean {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Implementing IPickerViewData lets a list of DataBean be handed straight to the picker
         * view, which labels each item through getPickerViewText.
         */
        public static class DataBean implements IPickerViewData {

            private String policyCode;
            private String policyName;

            public String getPolicyCode() {
                return policyCode;
            }

            public String getPolicyName() {
                return policyName;
            }

            @Override
            public String getPickerViewText() {
                // The picker label is the policy name, so a null name gives a null label.
                return policyName;
            }
        }
    }
}
