/*
 * Models a response whose resultBean lists records, each with agentName, agentNo, rewardAmt and
 * agentId strings.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class RewardRecordListEntity extends BaseResponseEntity {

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

            private String agentName;
            /**
             * agentNo and agentId are two separate fields; nothing here derives one from the
             * other, so code that looks up a record must use the matching one.
             */
            private String agentNo;
            private String rewardAmt;
            private String agentId;

            public String getAgentName() {
                return agentName;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getRewardAmt() {
                return rewardAmt;
            }

            public String getAgentId() {
                return agentId;
            }
        }
    }
}
