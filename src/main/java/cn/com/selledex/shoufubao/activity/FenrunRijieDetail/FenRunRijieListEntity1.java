/*
 * Maps the agent daily-profit reply as nested holders: resultBean, then dataList, whose elements
 * each carry five total strings and a data list of DataBean rows. Reading a total takes
 * resultBean.getDataList().get(0).getFrSum(), which throws NullPointerException when resultBean or
 * dataList is null and IndexOutOfBoundsException when dataList is empty, so callers test each
 * level first. All holders have getters only and return their lists as stored, so a caller that
 * edits a returned list edits this object.
 */
package cn.com.selledex.shoufubao.activity.FenrunRijieDetail;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import java.util.List;

/**
 * Answer of queryAgentDailyRHandler: the agent's profit totals and a page of balance movements (the first dataList element).
 */
public class FenRunRijieListEntity1 extends BaseResponseEntity {

    /**
     * Null unless something assigns it, for example after a reply that lacks resultBean.
     */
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
             * The five totals arrive as strings; summing them as double can drift, for example 0.1
             * plus 0.2 gives 0.30000000000000004, while BigDecimal keeps 0.3 exactly.
             */
            private String frSum;
            private String bxSum;
            private String fxSum;
            private String incomeSum;
            private String withdrawSum;
            /**
             * May be null or empty, so test it before binding rows to a list.
             */
            private List<DataBean> data;

            public String getFrSum() {
                return frSum;
            }

            public String getBxSum() {
                return bxSum;
            }

            public String getFxSum() {
                return fxSum;
            }

            public String getIncomeSum() {
                return incomeSum;
            }

            public String getWithdrawSum() {
                return withdrawSum;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * One row with twenty-seven string fields and no derived values; every field is
             * returned as stored, so any formatting for display is left to the caller.
             */
            public static class DataBean {

                /**
                 * createTime and transDt are separate strings with no parsing here, so their
                 * formats are whatever the reply sent.
                 */
                private String createTime;
                private String statusName;
                private String status;
                /**
                 * Compare inOrOut with TextUtils.equals or with the constant on the left, since
                 * the field may be null.
                 */
                private String inOrOut;
                /**
                 * The money fields of this row, amount, balance, fee and the rest, are all strings
                 * and follow the same parsing rule as the totals.
                 */
                private String amount;
                private String balance;
                private String bankAcctNo;
                private String bankAcctName;
                private String bankName;
                private String fee;
                private String sendersAgentId;
                private String sendersAmount;
                private String outAmount;
                private String receivedMoney;
                private String taxMoney;
                private String vatMoney;
                private String vatAddMoney;
                private String mchtCd;
                private String trantsAmt;
                private String trantsFee;
                private String keyRsp;
                private String transDt;
                private String serialNum;
                private String policyName;
                private String ext5;
                private String ext6;
                private String ext7;

                public String getCreateTime() {
                    return createTime;
                }

                public String getStatusName() {
                    return statusName;
                }

                public String getStatus() {
                    return status;
                }

                public String getInOrOut() {
                    return inOrOut;
                }

                public String getAmount() {
                    return amount;
                }

                public String getBalance() {
                    return balance;
                }

                public String getBankAcctNo() {
                    return bankAcctNo;
                }

                public String getBankAcctName() {
                    return bankAcctName;
                }

                public String getBankName() {
                    return bankName;
                }

                public String getFee() {
                    return fee;
                }

                public String getSendersAgentId() {
                    return sendersAgentId;
                }

                public String getSendersAmount() {
                    return sendersAmount;
                }

                public String getOutAmount() {
                    return outAmount;
                }

                public String getReceivedMoney() {
                    return receivedMoney;
                }

                public String getTaxMoney() {
                    return taxMoney;
                }

                public String getVatMoney() {
                    return vatMoney;
                }

                public String getVatAddMoney() {
                    return vatAddMoney;
                }

                public String getMchtCd() {
                    return mchtCd;
                }

                public String getTrantsAmt() {
                    return trantsAmt;
                }

                public String getTrantsFee() {
                    return trantsFee;
                }

                public String getKeyRsp() {
                    return keyRsp;
                }

                public String getTransDt() {
                    return transDt;
                }

                public String getSerialNum() {
                    return serialNum;
                }

                public String getPolicyName() {
                    return policyName;
                }

                public String getExt5() {
                    return ext5;
                }

                public String getExt6() {
                    return ext6;
                }

                public String getExt7() {
                    return ext7;
                }
            }
        }
    }
}
