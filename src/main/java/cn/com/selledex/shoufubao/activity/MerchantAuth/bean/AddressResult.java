/*
 * Holds a status code, a description and a nested result carrying two lists of AddressBean. The
 * class has no setters or constructors, so its private fields can only be filled by reflection, as
 * a field-writing JSON mapper does.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth.bean;

import java.util.List;

/**
 * The answer of an address field's query: the address tree under list (or dataList).
 */
public class AddressResult {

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

        private List<AddressBean> list;
        /**
         * Either list, both, or neither may be present; nothing here prefers one over the other.
         */
        private List<AddressBean> dataList;

        public List<AddressBean> getList() {
            return list;
        }

        public List<AddressBean> getDataList() {
            return dataList;
        }
    }
}
