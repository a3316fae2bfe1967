/*
 * Maps a paged service-fee settings response: an outer code and description, a ResultBeanBean with
 * integer counters and a list of DataListBean groups, and within each group a list of DataBean
 * records, one per merchant setting. Two getters read flags instead of returning fields:
 * canOperation reads the group's switchFalg, and isOpened reads a record's servFeeSwt. Everything
 * else is a plain field, so the data comes out by walking resultBean, dataList and data in turn,
 * checking each for null.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.util.List;

public class ComServiceSetEntry {

    private String code;
    private String desc;
    /**
     * Null when the response has no result object; callers must check it before reading the
     * counters or the list.
     */
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Primitive ints, so missing values read as 0.
         */
        private int num;
        private int totalNum;
        private List<DataListBean> dataList;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {

            /**
             * Separate from DataBean's earnAmt of the same name; setting one does not change the
             * other.
             */
            private String earnAmt;
            /**
             * Has no getter or setter here; canOperation is the only code in this class that reads
             * it.
             */
            private String switchFalg;
            private List<DataBean> data;

            /**
             * 是否可以操作
             */
            public boolean canOperation() {
                // Returns false only for exactly "0"; null, empty and any other value all count as
                // operable.
                return !TextUtils.equals("0", switchFalg);
            }

            public String getEarnAmt() {
                return earnAmt;
            }

            public void setEarnAmt(String earnAmt) {
                this.earnAmt = earnAmt;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {

                private String policyCode;
                private String activeDate;
                /**
                 * Primitive int, so a missing value reads as 0.
                 */
                private int agentId;
                private String earnAmt;
                private String mercCode;//商户号
                private String profitRule;
                private String serialNum;
                private String servFeeAmt;
                private String servFeeFlag;
                private String servFeeSwt;
                /**
                 * An int while servfeeEndamt is a String, so the two ends of the range need
                 * different handling when compared; a missing start value reads as 0.
                 */
                private int servfeeBeginamt;//商户的起始交易额度
                private String servfeeDates;
                private String servfeeEndamt;//交易额度
                private String servfeeStatus;

                public String getPolicyCode() {
                    return policyCode;
                }

                public void setPolicyCode(String policyCode) {
                    this.policyCode = policyCode;
                }

                //是否打开了服务费
                public boolean isOpened() {
                    // True only for exactly "1"; null, empty and any other value count as not
                    // opened. servFeeSwt also has a raw getter for the code itself.
                    return TextUtils.equals("1", servFeeSwt);
                }

                public String getActiveDate() {
                    return activeDate;
                }

                public void setActiveDate(String activeDate) {
                    this.activeDate = activeDate;
                }

                public int getAgentId() {
                    return agentId;
                }

                public void setAgentId(int agentId) {
                    this.agentId = agentId;
                }

                public String getEarnAmt() {
                    return earnAmt;
                }

                public void setEarnAmt(String earnAmt) {
                    this.earnAmt = earnAmt;
                }

                public String getMercCode() {
                    return mercCode;
                }

                public void setMercCode(String mercCode) {
                    this.mercCode = mercCode;
                }

                public String getProfitRule() {
                    return profitRule;
                }

                public void setProfitRule(String profitRule) {
                    this.profitRule = profitRule;
                }

                public String getSerialNum() {
                    return serialNum;
                }

                public void setSerialNum(String serialNum) {
                    this.serialNum = serialNum;
                }

                public String getServFeeAmt() {
                    return servFeeAmt;
                }

                public void setServFeeAmt(String servFeeAmt) {
                    this.servFeeAmt = servFeeAmt;
                }

                public String getServFeeFlag() {
                    return servFeeFlag;
                }

                public void setServFeeFlag(String servFeeFlag) {
                    this.servFeeFlag = servFeeFlag;
                }

                public String getServFeeSwt() {
                    return servFeeSwt;
                }

                public void setServFeeSwt(String servFeeSwt) {
                    this.servFeeSwt = servFeeSwt;
                }

                public int getServfeeBeginamt() {
                    return servfeeBeginamt;
                }

                public void setServfeeBeginamt(int servfeeBeginamt) {
                    this.servfeeBeginamt = servfeeBeginamt;
                }

                public String getServfeeDates() {
                    return servfeeDates;
                }

                public void setServfeeDates(String servfeeDates) {
                    this.servfeeDates = servfeeDates;
                }

                public String getServfeeEndamt() {
                    return servfeeEndamt;
                }

                public void setServfeeEndamt(String servfeeEndamt) {
                    this.servfeeEndamt = servfeeEndamt;
                }

                public String getServfeeStatus() {
                    return servfeeStatus;
                }

                public void setServfeeStatus(String servfeeStatus) {
                    this.servfeeStatus = servfeeStatus;
                }
            }
        }
    }
}
