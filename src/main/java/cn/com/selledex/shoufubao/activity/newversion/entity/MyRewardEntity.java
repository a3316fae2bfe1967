/*
 * Models a response whose resultBean lists records, each holding two groups of three strings:
 * customSN, customStaDate and customRewardAmt, and carrySN, carryStaDate and carryRewardAmt. The
 * groups share no fields and nothing here links them, so one group can be set while the other is
 * null.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class MyRewardEntity extends BaseResponseEntity {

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

            private String customSN;
            private String customStaDate;
            /**
             * Amounts are text; a caller adding customRewardAmt to carryRewardAmt must parse both
             * first, since joining the Strings "1" and "2" gives "12", not 3.
             */
            private String customRewardAmt;
            private String carrySN;
            private String carryStaDate;
            private String carryRewardAmt;

            public String getCustomSN() {
                return customSN;
            }

            public String getCustomStaDate() {
                return customStaDate;
            }

            public String getCustomRewardAmt() {
                return customRewardAmt;
            }

            public String getCarrySN() {
                return carrySN;
            }

            public String getCarryStaDate() {
                return carryStaDate;
            }

            public String getCarryRewardAmt() {
                return carryRewardAmt;
            }
        }
    }
}
