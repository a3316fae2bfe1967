/*
 * Carries a response listing devices by serial number, with xzFlag, an out date and a price
 * difference. All four are read-only strings, and dataList stays null when the response has none.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class ItemNotActiveDetailEntity extends BaseResponseEntity {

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

            private String serialNum;
            private String xzFlag;
            private String outDate;
            /**
             * diffPrice is a string, so sums or comparisons need parsing and a null check first.
             */
            private String diffPrice;

            public String getSerialNum() {
                return serialNum;
            }

            public String getXzFlag() {
                return xzFlag;
            }

            public String getOutDate() {
                return outDate;
            }

            public String getDiffPrice() {
                return diffPrice;
            }
        }
    }
}
