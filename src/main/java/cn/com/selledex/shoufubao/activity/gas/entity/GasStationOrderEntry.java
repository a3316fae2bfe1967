package cn.com.selledex.shoufubao.activity.gas.entity;

/**
 * Reply of gasGetOrderInfoHandler: its resultBean carries the orders as a JSON string in data,
 * read again as a GasStationOrder2Entry.
 */
public class GasStationOrderEntry {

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

        private String data;

        public String getData() {
            return data;
        }
    }
}
