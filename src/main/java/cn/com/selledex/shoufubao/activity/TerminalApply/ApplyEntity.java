/*
 * Holds a terminal order query answer: the answer wraps a ResultBeanBean, whose list holds
 * DataListBean entries, and each entry pairs three order counts with its own list of DataBean
 * orders. All values are Strings reached only through getters, and any never filled read as null.
 */
package cn.com.selledex.shoufubao.activity.TerminalApply;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

/**
 * Answer of terminalOrderQueryHandler and terminalMyOrderHandler: the order counts and a page of orders.
 */
public class ApplyEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Reading the counts needs an entry from this list, so a caller must check that it is
         * non-null and non-empty before taking, say, index 0.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * The counts are text, for example "5", and need parsing before any comparison or sum.
             */
            private String orderTotalNumber;
            private String orderSendNumber;
            private String orderHaveNumber;
            /**
             * Orders nest inside a count entry, so two entries would each carry their own order
             * list.
             */
            private List<DataBean> data;

            public String getOrderTotalNumber() {
                return orderTotalNumber;
            }

            public String getOrderSendNumber() {
                return orderSendNumber;
            }

            public String getOrderHaveNumber() {
                return orderHaveNumber;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String orderNo;
                private String agentId;
                private String createDt;
                private String terminalType;
                private String terminalNumber;
                /**
                 * status is kept as received; mapping it to a label is left to the caller.
                 */
                private String status;

                public String getOrderNo() {
                    return orderNo;
                }

                public String getAgentId() {
                    return agentId;
                }

                public String getCreateDt() {
                    return createDt;
                }

                public String getTerminalType() {
                    return terminalType;
                }

                public String getTerminalNumber() {
                    return terminalNumber;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
