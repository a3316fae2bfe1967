/*
 * Models a response whose resultBean pairs a count string, num, with a list of ListBean records of
 * six string fields. Only ListBean implements Serializable, so single records can go through Java
 * serialization, while the wrapper ResultBeanBean does not implement it.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class MerchantSettleListEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Kept apart from list, and nothing here ties its value to list.size(), so a list of 20
         * records may come with a num of any value.
         */
        private String num;
        private List<ListBean> list;

        public String getNum() {
            return num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String regName;
            private String settleDate;
            /**
             * status, statusName and statusLook are three independent strings; no method derives
             * one from another, so they can disagree.
             */
            private String statusName;
            private String status;
            private String statusLook;
            private String merchantCode;

            public String getRegName() {
                return regName;
            }

            public String getSettleDate() {
                return settleDate;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusLook() {
                return statusLook;
            }

            public String getMerchantCode() {
                return merchantCode;
            }
        }
    }
}
