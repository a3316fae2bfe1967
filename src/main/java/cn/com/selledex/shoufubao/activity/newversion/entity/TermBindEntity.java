/*
 * Models a response whose resultBean holds two strings, msg and alertMsg, each read through its
 * own getter and null until assigned.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class TermBindEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String msg;
        private String alertMsg;

        public String getMsg() {
            return msg;
        }

        public String getAlertMsg() {
            return alertMsg;
        }
    }
}
