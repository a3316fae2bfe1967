package cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity;

import java.util.List;

/**
 * Reply of the merchant-type query: the top level of the type tree.
 */
public class MerchTypeEntity {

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

        private List<ChildrenBean> list;

        public List<ChildrenBean> getList() {
            return list;
        }
    }
}
