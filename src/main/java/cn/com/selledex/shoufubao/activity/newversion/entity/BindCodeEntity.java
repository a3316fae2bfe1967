/*
 * Holds a bind result: upLimit, which is false unless set, and the bound and unbound counts as
 * strings that need parsing before arithmetic.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class BindCodeEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private boolean upLimit;
        private String bindNum;
        private String noBindNum;

        public boolean isUpLimit() {
            return upLimit;
        }

        public String getBindNum() {
            return bindNum;
        }

        public String getNoBindNum() {
            return noBindNum;
        }
    }
}
