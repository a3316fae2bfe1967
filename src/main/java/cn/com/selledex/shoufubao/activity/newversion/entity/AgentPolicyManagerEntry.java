/*
 * Holds a response listing agent policies. Each DataListBean has a name, a policy number and two
 * flags, and rows implement Comparable so a list of them can be sorted with the standard
 * collection sort.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class AgentPolicyManagerEntry extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Sorted by policy number, which numbers the rows as 政策1, 政策2...
         */
        public static class DataListBean implements Comparable<DataListBean> {

            private String policyName;
            private boolean addPolicy;
            private boolean enableUpdate;
            private String policyNo;

            public String getPolicyName() {
                return policyName;
            }

            public boolean isAddPolicy() {
                return addPolicy;
            }

            public boolean isEnableUpdate() {
                return enableUpdate;
            }

            public String getPolicyNo() {
                return policyNo;
            }

            @Override
            public int compareTo(DataListBean o) {
                // Shorter policy numbers sort first, so "2" comes before "10", although a plain
                // string compare would put "10" first. A null policyNo on either side throws
                // NullPointerException.
                int byLength = Integer.compare(policyNo.length(), o.policyNo.length());
                return byLength != 0 ? byLength : policyNo.compareTo(o.policyNo);
            }
        }
    }
}
