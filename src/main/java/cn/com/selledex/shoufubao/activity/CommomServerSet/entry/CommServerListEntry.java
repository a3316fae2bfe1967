package cn.com.selledex.shoufubao.activity.CommomServerSet.entry;

import java.util.List;

/**
 * Reply of queryTerminalServiceHandler: the terminals of a serial-number range whose general
 * service is open or closed, one page at a time, with their total count.
 */
public class CommServerListEntry {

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

            public String getSerialNum() {
                return serialNum;
            }

            public String getPosName() {
                return posName;
            }
        }
    }
}
