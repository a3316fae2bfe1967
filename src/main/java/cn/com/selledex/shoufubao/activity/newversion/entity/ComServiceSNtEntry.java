/*
 * Holds a response listing serial numbers with a total and a lockFlag. Each row's lgxFlag can be
 * replaced after receipt, while serialNum stays as received.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class ComServiceSNtEntry extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * totalNum is an int, so it reads 0 when nothing sets it, and lockFlag reads false.
         */
        private int totalNum;
        private List<DataListBean> dataList;
        private boolean lockFlag;

        public int getTotalNum() {
            return totalNum;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public boolean isLockFlag() {
            return lockFlag;
        }

        public static class DataListBean {

            private String lgxFlag;
            private String serialNum;

            /**
             * Overwrites lgxFlag only, and null is stored as given.
             */
            public void setLgxFlag(String lgxFlag) {
                this.lgxFlag = lgxFlag;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public String getLgxFlag() {
                return lgxFlag;
            }
        }
    }
}
