/*
 * Carries a response whose only payload is toManFlag, which reads false when nothing sets it.
 * resultBean itself stays null if absent.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class BaseEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private boolean toManFlag;

        public boolean isToManFlag() {
            return toManFlag;
        }
    }
}
