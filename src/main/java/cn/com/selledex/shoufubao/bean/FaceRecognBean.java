/*
 * Answer whose resultBean carries one authToken string. Both are null when absent.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.io.Serializable;

public class FaceRecognBean extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean implements Serializable {

        private String authToken;

        public String getAuthToken() {
            return authToken;
        }
    }
}
