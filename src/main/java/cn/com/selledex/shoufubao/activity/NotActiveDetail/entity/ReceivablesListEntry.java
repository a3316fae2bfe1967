/*
 * Nested data holder for a receivables-style result: a top-level code and description, a result
 * object with two counts and a list of groups, and in each group some amount strings, a display
 * flag and a list of per-record rows. All amounts stay as strings, so no numeric parsing or
 * rounding happens here. Most getters return the stored field as it is. The exceptions are
 * `noShowGoods`, which turns the flag into a boolean, and two row getters that turn missing values
 * into an empty string.
 */
package cn.com.selledex.shoufubao.activity.NotActiveDetail.entity;

import android.text.TextUtils;

import java.util.List;

public class ReceivablesListEntry {

    private String code;
    private String desc;
    /**
     * May stay null when no result was set, so callers should check it before reading `num`,
     * `totalNum` or `dataList`.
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

    /**
     * Static nested class, so it can be created without an outer `ReceivablesListEntry` instance.
     */
    public static class ResultBeanBean {

        /**
         * Plain ints default to 0 when never set, so 0 can mean either "absent" or a real zero.
         */
        private int num;
        private int totalNum;
        /**
         * May be null or empty. Nothing here sets a default list.
         */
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
             * Has no getter. The flag can only be read through `noShowGoods`.
             */
            private String showFlag;
            private String agentHaveAmt;
            private String agentTotalAmt;
            private String agentSettotalAmt;
            /**
             * Per-record rows for this group. May be null.
             */
            private List<Data> data;

            /**
             * True when `showFlag` is null, empty or exactly "0". For example, null → true, "" →
             * true, "0" → true, "1" → false, " 0" → false, because there is no trimming.
             */
            public boolean noShowGoods(){
                return TextUtils.isEmpty(showFlag) || TextUtils.equals("0",showFlag);
            }

            public void setShowFlag(String showFlag) {
                this.showFlag = showFlag;
            }

            /**
             * Returned unchanged and may be null. Only `getPaidAmt` and `getSetTotalAmt` in the
             * row class map missing values to "".
             */
            public String getAgentSettotalAmt() {
                return agentSettotalAmt;
            }

            public void setAgentSettotalAmt(String agentSettotalAmt) {
                this.agentSettotalAmt = agentSettotalAmt;
            }


            public String getAgentTotalAmt() {
                return agentTotalAmt;
            }

            public void setAgentTotalAmt(String agentTotalAmt) {
                this.agentTotalAmt = agentTotalAmt;
            }


            public String getAgentHaveAmt() {
                return agentHaveAmt;
            }

            public void setAgentHaveAmt(String agentHaveAmt) {
                this.agentHaveAmt = agentHaveAmt;
            }

            public List<Data> getData() {
                return data;
            }

            public void setData(List<Data> data) {
                this.data = data;
            }

            /**
             * One detail row. All fields are strings and none is validated or converted on the way
             * in.
             */
            public static class Data {
                private String accountNo;
                private String agentId;
                private String balanceAmt;
                private String falseTotalAmt;
                private String falseSetTotalAmt;
                private String falsePaidAmt;
                private String goodsAmt;
                private String goodsPaidAmt;
                /**
                 * Kept as the raw string. No percentage or fraction conversion is done here.
                 */
                private String deductionRatio;
                private String paidAmt;
                private String realName;
                private String setTotalAmt;
                private String totalAmt;

                public String getFalseTotalAmt() {
                    return falseTotalAmt;
                }

                public void setFalseTotalAmt(String falseTotalAmt) {
                    this.falseTotalAmt = falseTotalAmt;
                }

                public String getFalseSetTotalAmt() {
                    return falseSetTotalAmt;
                }

                public void setFalseSetTotalAmt(String falseSetTotalAmt) {
                    this.falseSetTotalAmt = falseSetTotalAmt;
                }

                public String getFalsePaidAmt() {
                    return falsePaidAmt;
                }

                public void setFalsePaidAmt(String falsePaidAmt) {
                    this.falsePaidAmt = falsePaidAmt;
                }

                public String getGoodsAmt() {
                    return goodsAmt;
                }

                public void setGoodsAmt(String goodsAmt) {
                    this.goodsAmt = goodsAmt;
                }

                public String getGoodsPaidAmt() {
                    return goodsPaidAmt;
                }

                public void setGoodsPaidAmt(String goodsPaidAmt) {
                    this.goodsPaidAmt = goodsPaidAmt;
                }


                public String getAccountNo() {
                    return accountNo;
                }

                public void setAccountNo(String accountNo) {
                    this.accountNo = accountNo;
                }

                public String getAgentId() {
                    return agentId;
                }

                public void setAgentId(String agentId) {
                    this.agentId = agentId;
                }

                public String getBalanceAmt() {
                    return balanceAmt;
                }

                public void setBalanceAmt(String balanceAmt) {
                    this.balanceAmt = balanceAmt;
                }

                public String getDeductionRatio() {
                    return deductionRatio;
                }

                public void setDeductionRatio(String deductionRatio) {
                    this.deductionRatio = deductionRatio;
                }

                /**
                 * Maps both null and "" to "", so callers can concatenate or display the value
                 * without a null check. Other amount getters such as `getTotalAmt` can still
                 * return null.
                 */
                public String getPaidAmt() {
                    return TextUtils.isEmpty(paidAmt) ? "" : paidAmt;
                }

                public void setPaidAmt(String paidAmt) {
                    this.paidAmt = paidAmt;
                }

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                /**
                 * Same null-to-empty mapping as `getPaidAmt`. A stored value of "12.50" comes back
                 * unchanged, while null comes back as "".
                 */
                public String getSetTotalAmt() {
                    return TextUtils.isEmpty(setTotalAmt) ? "" : setTotalAmt;
                }

                public void setSetTotalAmt(String setTotalAmt) {
                    this.setTotalAmt = setTotalAmt;
                }

                /**
                 * Unlike `getSetTotalAmt`, this getter can return null.
                 */
                public String getTotalAmt() {
                    return totalAmt;
                }

                public void setTotalAmt(String totalAmt) {
                    this.totalAmt = totalAmt;
                }
            }
        }
    }
}
