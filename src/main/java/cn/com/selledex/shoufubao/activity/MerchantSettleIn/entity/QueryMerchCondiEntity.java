package cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity;

/**
 * Reply of the settle-in condition query: the merchant number, when the merchant may settle in.
 */
public class QueryMerchCondiEntity {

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

        private String mchtCd;

        public String getMchtCd() {
            return mchtCd;
        }
    }
}
