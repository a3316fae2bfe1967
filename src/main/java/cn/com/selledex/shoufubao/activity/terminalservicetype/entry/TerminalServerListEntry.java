/*
 * Adds to BaseResponseEntity a result giving an int total count and a list of terminals, each with
 * a serial number, a name and a switch value kept as raw text.
 */
package cn.com.selledex.shoufubao.activity.terminalservicetype.entry;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

/**
 * Answer of queryTerminalServiceTypeHandler: the terminals of an SN range or search with their service type.
 */
public class TerminalServerListEntry extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * An int, unlike the text counts in other responses, so an absent value reads as 0 rather
         * than null.
         */
        private int totalNum;
        private List<DataListBean> dataList;

        public int getTotalNum() {
            return totalNum;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String serialNum;
            private String posName;
            /**
             * The raw text from the response; this class does not interpret it.
             */
            private String unCareChosSwt;

            public String getSerialNum() {
                return serialNum;
            }

            public String getPosName() {
                return posName;
            }

            public String getUnCareChosSwt() {
                return unCareChosSwt;
            }
        }
    }
}
