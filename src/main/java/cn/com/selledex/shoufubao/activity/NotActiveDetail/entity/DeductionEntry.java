/*
 * Models the reply as a status code, a description and a nested page whose dataList holds one row
 * per entry, each with a creation time text, an amount and a display text, all kept as strings.
 */
package cn.com.selledex.shoufubao.activity.NotActiveDetail.entity;

import java.util.List;

/**
 * One page of deductions or collections of the inactive-terminal payments
 * (agentDeductionsDeatilHandler, agentCollectionDeatilHandler).
 */
public class DeductionEntry {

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

    /**
     * Any level may be null when never populated, so callers reach a row through
     * getResultBean().getDataList() with a check at each step.
     */
    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String createTimeStr;
            private String sendersAmount;
            private String appShowWz;

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public String getSendersAmount() {
                return sendersAmount;
            }

            public String getAppShowWz() {
                return appShowWz;
            }
        }
    }
}
