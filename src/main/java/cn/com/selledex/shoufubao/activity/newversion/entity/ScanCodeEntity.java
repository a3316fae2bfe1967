/*
 * Models a response whose resultBean holds one qrcodeNum string; both getters return null until
 * their fields are assigned.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class ScanCodeEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String qrcodeNum;

        public String getQrcodeNum() {
            return qrcodeNum;
        }
    }
}
