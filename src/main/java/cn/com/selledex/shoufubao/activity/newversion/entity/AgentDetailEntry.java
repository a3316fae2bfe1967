/*
 * Describes a result listing entries that each pair a policy name and sequence with three groups
 * of strings: a list of titled rate groups and two wrapper objects that each hold one string list.
 * Every field is private and read through getters only. Nothing here assigns them, so a missing
 * part reads as null.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class AgentDetailEntry extends BaseResponseEntity {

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

            private PercentBean percent;
            private String policyName;
            private PriceSharePercentBean priceSharePercent;
            /**
             * Unlike the other two groups, this is a list, and each element carries its own title
             * along with its strings.
             */
            private List<RateBean> rate;
            private String appPolicySeq;

            public PercentBean getPercent() {
                return percent;
            }

            public String getPolicyName() {
                return policyName;
            }

            public PriceSharePercentBean getPriceSharePercent() {
                return priceSharePercent;
            }

            public List<RateBean> getRate() {
                return rate;
            }

            public String getAppPolicySeq() {
                return appPolicySeq;
            }

            public static class RateBean {

                private String title;
                private List<String> lists;

                public String getTitle() {
                    return title;
                }

                public List<String> getLists() {
                    return lists;
                }
            }

            /**
             * The percent and price-share wrappers have the same shape, a single string list, but
             * stay distinct types.
             */
            public static class PercentBean {

                private List<String> lists;

                public List<String> getLists() {
                    return lists;
                }
            }

            public static class PriceSharePercentBean {

                private List<String> lists;

                public List<String> getLists() {
                    return lists;
                }
            }
        }
    }
}
