/*
 * Holds a response whose result lists merchants as picker options, each giving a merchant code and
 * a name; the picker shows the name.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 已入驻的商户，铺货时可选 (querySettleMerchant).
 */
public class SettleMerchEntity {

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

        public static class ListBean implements IPickerViewData {

            /**
             * The code is what identifies the merchant; the name is only what the user sees.
             */
            private String mchtCd;
            private String name;

            public String getMchtCd() {
                return mchtCd;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getPickerViewText() {
                // Returns name, so a null name gives the picker null text for that row.
                return name;
            }
        }
    }
}
