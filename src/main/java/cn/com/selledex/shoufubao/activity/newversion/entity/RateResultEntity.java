/*
 * Nests two fields named resultBean: the outer holds ResultBeanBean, the inner a String, read as
 * getResultBean().getResultBean().
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class RateResultEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String resultBean;

        public String getResultBean() {
            return resultBean;
        }
    }
}
