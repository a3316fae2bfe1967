/*
 * Holds the parsed reply as code, desc and resultBean, with resultBean.dataList holding
 * DataListBean entries of four int counts and a data list of DataBean merchant rows. Reading page
 * rows means resultBean.getDataList().get(0).getData(), which throws on a null level or an empty
 * dataList, so each level needs a check. Getters return stored objects, so changes to a returned
 * list show up here.
 */
package cn.com.selledex.shoufubao.activity.MerActivePolicyQuery;

import java.util.List;

/**
 * Reply of effectiveActivationHandler for the merchant queries: the first dataList entry carries
 * the terminal counts (bound, reached, not reached, not yet due) and one page of merchants.
 */
public class MerWaringListEntity {

    private String code;
    private String desc;
    /**
     * Null unless assigned, so test it before going deeper.
     */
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

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * The counts are int, so an absent value stays at the Java default 0 and cannot be
             * told apart from a real zero.
             */
            private int sumNum;
            private int dbSumNum;
            private int wdbSumNum;
            private int zwdbSumNum;
            private List<DataBean> data;

            public int getSumNum() {
                return sumNum;
            }

            public int getDbSumNum() {
                return dbSumNum;
            }

            public int getWdbSumNum() {
                return wdbSumNum;
            }

            public int getZwdbSumNum() {
                return zwdbSumNum;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String mchtCd;
                private String remark2;
                private String name;
                /**
                 * isSuccess is text, not a boolean; compare it with TextUtils.equals, which also
                 * accepts null.
                 */
                private String isSuccess;
                private String endDate;
                private String transAmount;
                private String activateDate;
                private String serialNum;
                private String policyType;
                private String snType;
                private String beginDate;
                /**
                 * days, like transAmount and the dates, is a string; parse it with
                 * Integer.parseInt only after checking it is non-empty, since an empty string
                 * throws NumberFormatException.
                 */
                private String days;

                public String getMchtCd() {
                    return mchtCd;
                }

                public String getRemark2() {
                    return remark2;
                }

                public String getName() {
                    return name;
                }

                public String getIsSuccess() {
                    return isSuccess;
                }

                public String getEndDate() {
                    return endDate;
                }

                public String getTransAmount() {
                    return transAmount;
                }

                public String getActivateDate() {
                    return activateDate;
                }

                public String getSerialNum() {
                    return serialNum;
                }

                public String getPolicyType() {
                    return policyType;
                }

                public String getSnType() {
                    return snType;
                }

                public String getBeginDate() {
                    return beginDate;
                }

                public String getDays() {
                    return days;
                }
            }
        }
    }
}
