/*
 * Exposes the reply only through getters, with no setters or constructors, so nothing in these
 * classes changes a value once it is set. Any getter returns null when that key was absent.
 */
package cn.com.selledex.shoufubao.activity.MerActivePolicyQuery;

import java.util.List;

/**
 * Reply of effectiveActivationHandler for the direct agents: per agent its terminal counts
 * (bound, reached, not reached, not yet due), in the first dataList entry.
 */
public class ZsDlsQueryEntry {

    /**
     * Nothing here checks code, so the caller decides whether resultBean holds usable data.
     */
    private String code;
    private String desc;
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

        /**
         * May be null or empty, so a reader must check its size before taking the first entry.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String agentName;
                private String agentNo;
                /**
                 * The counts arrive as strings, so a caller needing arithmetic must parse them and
                 * handle null or non-numeric text itself.
                 */
                private String sumNum;
                private String dbSumNum;
                private String wdbSumNum;
                private String zwdbSumNum;

                public String getAgentName() {
                    return agentName;
                }

                public String getAgentNo() {
                    return agentNo;
                }

                public String getSumNum() {
                    return sumNum;
                }

                public String getDbSumNum() {
                    return dbSumNum;
                }

                public String getWdbSumNum() {
                    return wdbSumNum;
                }

                public String getZwdbSumNum() {
                    return zwdbSumNum;
                }
            }
        }
    }
}
