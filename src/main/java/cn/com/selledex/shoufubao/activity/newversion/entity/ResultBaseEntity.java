/*
 * Models a response whose resultBean carries one step string; the outer getter returns null until
 * resultBean is assigned.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class ResultBaseEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String step;

        public String getStep() {
            return step;
        }
    }
}
