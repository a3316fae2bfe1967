/*
 * Holds a response whose result is a list of options, each with a code, a name and an optional
 * tip. Each option implements the picker library's IPickerViewData, so the list can go straight to
 * a picker, which displays the text from getPickerViewText, here the name.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 品牌、型号、设备状态的选项列表 (queryPosBrand, queryPosModel, queryDeviceStatus, queryOrderLabelList).
 */
public class PowerBankBrandModelEntity {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One option: its code is what is sent, its name what the picker shows.
         */
        public static class ListBean implements IPickerViewData {

            private String code;
            private String name;
            private String tip;

            /**
             * The public constructors also let options be built locally, not only read from a
             * response.
             */
            public ListBean(String code, String name) {
                this.code = code;
                this.name = name;
            }

            /**
             * Delegates to the two-argument constructor so code and name are set in one place; tip
             * stays null when the shorter constructor is used.
             */
            public ListBean(String code, String name, String tip) {
                this(code, name);
                this.tip = tip;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getTip() {
                return tip;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
