/*
 * Holds one decoded response: code and desc, then a ResultBeanBean with two int counters and a
 * list of DataListBean entries. Each entry carries policy name, type and number strings, one
 * PercentBean and a list of DateBean rows. PercentBean.getPercent strips percent signs, so the
 * text can be shown or parsed as a bare number. DateBean turns its four double amounts into show
 * checks that test for a value above zero. It turns its four string flags into enable checks that
 * test for the exact string "1".
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.util.List;

public class AgentModifyEntry {
    private String code;
    private String desc;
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
        private int totalNum;
        private int num;
        /**
         * Null until setDataList stores a list; the setter keeps the given reference rather than a
         * copy.
         */
        private List<DataListBean> dataList;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {
            private String policyName;
            /**
             * policyType is returned raw here, unlike the ActivateTerminalTongjiEntity row getter
             * that swaps null for "".
             */
            private String policyType;
            private String policyNo;
            private String policyAppNo;
            /**
             * There is a single PercentBean per entry, while the list named date holds the
             * DateBean rows. Either one is null until its setter is called.
             */
            private PercentBean percent;
            private List<DateBean> date;

            public String getPolicyName() {
                return policyName;
            }

            public void setPolicyName(String policyName) {
                this.policyName = policyName;
            }

            public String getPolicyType() {
                return policyType;
            }

            public void setPolicyType(String policyType) {
                this.policyType = policyType;
            }

            public String getPolicyNo() {
                return policyNo;
            }

            public void setPolicyNo(String policyNo) {
                this.policyNo = policyNo;
            }

            public String getPolicyAppNo() {
                return policyAppNo;
            }

            public void setPolicyAppNo(String policyAppNo) {
                this.policyAppNo = policyAppNo;
            }

            public PercentBean getPercent() {
                return percent;
            }

            public void setPercent(PercentBean percent) {
                this.percent = percent;
            }

            public List<DateBean> getDate() {
                return date;
            }

            public void setDate(List<DateBean> date) {
                this.date = date;
            }

            public static class PercentBean {
                private String policyName;
                /**
                 * limitAmt is an int but maxAmt is a long, so maxAmt can hold values past
                 * Integer.MAX_VALUE (2147483647) that limitAmt cannot.
                 */
                private int limitAmt;
                private long maxAmt;
                private String percent;

                public String getPolicyName() {
                    return policyName;
                }

                public void setPolicyName(String policyName) {
                    this.policyName = policyName;
                }

                public int getLimitAmt() {
                    return limitAmt;
                }

                public void setLimitAmt(int limitAmt) {
                    this.limitAmt = limitAmt;
                }

                public long getMaxAmt() {
                    return maxAmt;
                }

                public void setMaxAmt(long maxAmt) {
                    this.maxAmt = maxAmt;
                }

                public String getPercent() {
                    // Null or empty gives "". Otherwise every "%" is removed, so "0.6%" becomes
                    // "0.6", "5%%" becomes "5", and "0.6" is returned unchanged. The contains
                    // check only skips the replace call; the result is the same either way.
                    return !TextUtils.isEmpty(percent) ? percent.contains("%") ? percent.replace("%", "") : percent : "";
                }

                public void setPercent(String percent) {
                    this.percent = percent;
                }
            }

            public static class DateBean {
                private String agentId;
                private String mccTypeCode;
                private String mccTypeName;
                private String policyType;
                /**
                 * Each double amount here pairs with a String flag of the same name plus Flag,
                 * such as maxFee with maxFeeFlag and profitSettleRate with profitSettleRateFlag.
                 * priceSharePercent has no pair and no check method.
                 */
                private double maxFee;
                private String maxFeeFlag;
                private double profitFee;
                private String profitFeeFlag;
                private double merchantMinFee;
                private String merchantMinFeeFlag;
                private String priceSharePercent;
                private double profitSettleRate;
                private String profitSettleRateFlag;

                //分润结算费率 是否有值
                public boolean isShowProfitSettleRate() {
                    // The test is strictly greater than zero. An unset field reads as 0.0 and
                    // gives false, as does any negative value, while 0.38 gives true.
                    return profitSettleRate > 0;
                }

                //封顶费率 是否有值
                public boolean isShowMaxFee() {
                    // Same test on maxFee: 0.0 or any negative value gives false, and any positive
                    // value gives true.
                    return maxFee > 0;
                }

                //保底费率 是否有值
                public boolean isShowProfitFee() {
                    // Same positive-only test on profitFee, so a stored 0.0 and a never-set field
                    // cannot be told apart here.
                    return profitFee > 0;
                }

                //最低商户服务费 是否有值
                public boolean isShowMerchantMinFee() {
                    return merchantMinFee > 0;
                }

                public boolean isEnableProfitSettleRateFlag() {
                    // True only for the exact string "1". TextUtils.equals accepts null, so a
                    // missing flag gives false, as do "0", "true" and " 1".
                    return TextUtils.equals("1", profitSettleRateFlag);
                }

                public boolean isEnableMaxFeeFlag() {
                    return TextUtils.equals("1", maxFeeFlag);
                }

                public boolean isEnableProfitFeeFlag() {
                    return TextUtils.equals("1", profitFeeFlag);
                }

                public boolean isEnableMerchantMinFeeFlag() {
                    return TextUtils.equals("1", merchantMinFeeFlag);
                }

                /**
                 * The four Flag fields have no getter or setter in this class; they are read only
                 * through the isEnable methods above.
                 */
                public double getProfitSettleRate() {
                    return profitSettleRate;
                }

                public void setProfitSettleRate(double profitSettleRate) {
                    this.profitSettleRate = profitSettleRate;
                }

                public String getAgentId() {
                    return agentId;
                }

                public void setAgentId(String agentId) {
                    this.agentId = agentId;
                }

                public double getMaxFee() {
                    return maxFee;
                }

                public void setMaxFee(double maxFee) {
                    this.maxFee = maxFee;
                }

                /**
                 * priceSharePercent is returned as stored, with no percent-sign stripping, unlike
                 * PercentBean.getPercent.
                 */
                public String getPriceSharePercent() {
                    return priceSharePercent;
                }

                public void setPriceSharePercent(String priceSharePercent) {
                    this.priceSharePercent = priceSharePercent;
                }

                public String getMccTypeCode() {
                    return mccTypeCode;
                }

                public void setMccTypeCode(String mccTypeCode) {
                    this.mccTypeCode = mccTypeCode;
                }

                public String getMccTypeName() {
                    return mccTypeName;
                }

                public void setMccTypeName(String mccTypeName) {
                    this.mccTypeName = mccTypeName;
                }

                public String getPolicyType() {
                    return policyType;
                }

                public void setPolicyType(String policyType) {
                    this.policyType = policyType;
                }

                public double getProfitFee() {
                    return profitFee;
                }

                public void setProfitFee(double profitFee) {
                    this.profitFee = profitFee;
                }

                public double getMerchantMinFee() {
                    return merchantMinFee;
                }

                public void setMerchantMinFee(double merchantMinFee) {
                    this.merchantMinFee = merchantMinFee;
                }
            }
        }
    }
}
