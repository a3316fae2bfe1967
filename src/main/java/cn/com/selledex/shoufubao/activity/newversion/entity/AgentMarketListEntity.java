/*
 * Carries a response listing agent market rows, each with identity fields, level and percent data,
 * an upgrade rule, a date range and a status. Unlike the sibling entities, most row fields have
 * setters, so a row can be edited in place and read back through its getters. accountNo, realName,
 * agentPercent, agentLevel and id have only getters, so they keep what was received.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class AgentMarketListEntity extends BaseResponseEntity {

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
             * status, AFlag and closeTime can each be overwritten. Values are stored as given,
             * with no check that the string is valid.
             */
            private String status;
            private String AFlag;
            private String closeTime;
            private String accountNo;
            private String realName;
            private String agentPercent;
            private String agentLevel;
            private String upLevel;
            private String upRule;
            private String upPercent;
            private String raisePriceMarkFlag;
            /**
             * beginDate and endDate are plain strings, and no order between them is enforced here,
             * so a begin after the end is stored as is.
             */
            private String beginDate;
            private String endDate;
            private String remarks;
            /**
             * id, like accountNo, has no setter, so it still names the received row after other
             * fields are edited.
             */
            private String id;

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAFlag(String AFlag) {
                this.AFlag = AFlag;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public String getRealName() {
                return realName;
            }

            public String getAgentPercent() {
                return agentPercent;
            }

            public String getAgentLevel() {
                return agentLevel;
            }

            public String getUpLevel() {
                return upLevel;
            }

            public String getUpRule() {
                return upRule;
            }

            public String getUpPercent() {
                return upPercent;
            }

            public String getRaisePriceMarkFlag() {
                return raisePriceMarkFlag;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            /**
             * Each setter below overwrites one field and touches nothing else. Passing null clears
             * the field, and the matching getter then returns null.
             */
            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setUpPercent(String upPercent) {
                this.upPercent = upPercent;
            }

            public void setUpLevel(String upLevel) {
                this.upLevel = upLevel;
            }

            public void setUpRule(String upRule) {
                this.upRule = upRule;
            }

            public void setRaisePriceMarkFlag(String raisePriceMarkFlag) {
                this.raisePriceMarkFlag = raisePriceMarkFlag;
            }
        }
    }
}
