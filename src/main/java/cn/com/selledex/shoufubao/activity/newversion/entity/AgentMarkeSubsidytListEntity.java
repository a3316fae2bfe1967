/*
 * Holds one response of agent subsidy rows. The base class supplies code, desc and isSuccess,
 * resultBean wraps dataList, and each DataListBean carries one agent's account, amounts and profit
 * figures as strings. Only the ischeck flag can be changed after the object is filled, so it acts
 * as per-row selection state held next to the received data.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class AgentMarkeSubsidytListEntity extends BaseResponseEntity {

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
             * Defaults to false for every row. setIscheck and Ischeck are the only way to write
             * and read it, and nothing else in the row changes.
             */
            private boolean ischeck;
            private String diffAmount;
            private String realName;
            private String accountNo;
            private String agentId;
            /**
             * Amounts and counts stay as strings, so any sum or comparison must parse them first,
             * and null stays null.
             */
            private String transAmt;
            private String transCnt;
            private String agentProfit;
            private String upProfit;
            private String marketingAmount;
            private String dealAmount;

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public String getDiffAmount() {
                return diffAmount;
            }

            public String getRealName() {
                return realName;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public String getAgentId() {
                return agentId;
            }

            public String getTransAmt() {
                return transAmt;
            }

            public String getTransCnt() {
                return transCnt;
            }

            public String getAgentProfit() {
                return agentProfit;
            }

            public String getUpProfit() {
                return upProfit;
            }

            public String getMarketingAmount() {
                return marketingAmount;
            }

            public String getDealAmount() {
                return dealAmount;
            }

            public boolean Ischeck() {
                return ischeck;
            }
        }
    }
}
