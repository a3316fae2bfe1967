/*
 * Answer whose resultBean carries one mobile string, null when absent.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

public class ForGotPwdEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
