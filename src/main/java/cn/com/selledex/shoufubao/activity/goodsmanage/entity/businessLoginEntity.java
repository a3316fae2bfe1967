package cn.com.selledex.shoufubao.activity.goodsmanage.entity;

/**
 * Reply of businessLogin: the marketing page of the merchant signed in to.
 */
public class businessLoginEntity {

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

        private String marketingUrl;

        public String getMarketingUrl() {
            return marketingUrl;
        }
    }
}
