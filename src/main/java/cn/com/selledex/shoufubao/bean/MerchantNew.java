/*
 * Models an answer whose resultBean holds dataList, a list of merchant rows. Each row carries the
 * merchant code, business name, serial number, a date description, a status description and an
 * aggregate serial. All values are text and null when absent.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class MerchantNew extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Null when the answer has no dataList. An empty list means there are no merchants.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String mchtCd;
            private String nameBusi;
            private String serialNum;
            private String dateDesc;
            private String statusDesc;
            private String aggregateSn;

            public String getMchtCd() {
                return mchtCd;
            }

            public String getNameBusi() {
                return nameBusi;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public String getDateDesc() {
                return dateDesc;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getAggregateSn() {
                return aggregateSn;
            }
        }
    }
}
