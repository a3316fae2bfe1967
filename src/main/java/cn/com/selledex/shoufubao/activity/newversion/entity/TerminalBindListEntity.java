/*
 * Models a response whose resultBean lists bound terminals, each with nine strings: terminal id,
 * serial number, brand and model codes with their names, merchant code, and a holder name and
 * phone number.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class TerminalBindListEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String termId;
            private String serialNum;
            /**
             * brand and model are kept apart from brandName and modelName; no method maps one to
             * the other, so both must come from the same entry.
             */
            private String brand;
            private String model;
            private String mchtCd;
            private String brandName;
            private String modelName;
            private String name;
            /**
             * Every field is a String, so a phone number keeps a leading zero that a numeric type
             * would drop; "0123" stays four characters.
             */
            private String phoneNo;

            public String getTermId() {
                return termId;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public String getBrand() {
                return brand;
            }

            public String getModel() {
                return model;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getModelName() {
                return modelName;
            }

            public String getName() {
                return name;
            }

            public String getPhoneNo() {
                return phoneNo;
            }
        }
    }
}
