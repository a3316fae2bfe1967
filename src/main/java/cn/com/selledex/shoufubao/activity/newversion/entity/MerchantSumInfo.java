/*
 * Models a response whose resultBean lists entries, each pairing MONTH and MONEY strings; no field
 * is assigned here, so unset values read as null.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class MerchantSumInfo extends BaseResponseEntity {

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

            /**
             * Upper-case field names, kept as they stand in getMONTH and getMONEY; anything that
             * finds fields by name must match this case.
             */
            private String MONTH;
            private String MONEY;

            public String getMONTH() {
                return MONTH;
            }

            public String getMONEY() {
                return MONEY;
            }
        }
    }
}
