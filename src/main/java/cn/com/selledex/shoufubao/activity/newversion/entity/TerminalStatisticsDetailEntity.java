/*
 * Models a response whose resultBean lists accounts, each an accountName with a list of
 * ActListBean count rows; the nesting runs response, resultBean, dataList, actList.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class TerminalStatisticsDetailEntity extends BaseResponseEntity {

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
             * A nested list per account; an account with no rows may have actList null rather than
             * empty, since nothing initialises it.
             */
            private List<ActListBean> actList;
            private String accountName;

            public List<ActListBean> getActList() {
                return actList;
            }

            public String getAccountName() {
                return accountName;
            }

            public static class ActListBean {

                private String activateCount;
                private String notActivateCount;
                /**
                 * Counts are strings and nothing enforces allCount as activateCount plus
                 * notActivateCount; with "7" and "3", allCount may still read anything, so totals
                 * that matter must be parsed and summed.
                 */
                private String allCount;
                private String assefFlag;

                public String getActivateCount() {
                    return activateCount;
                }

                public String getNotActivateCount() {
                    return notActivateCount;
                }

                public String getAllCount() {
                    return allCount;
                }

                public String getAssefFlag() {
                    return assefFlag;
                }
            }
        }
    }
}
