/*
 * Models a response whose resultBean holds four strings: authStatus, authName, context1 and
 * context2.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity.TermInfo;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.io.Serializable;

public class TermPosAuthEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    /**
     * Only this nested class is Serializable; since every field is a String, an instance
     * serializes whole on its own, apart from the response that carries it.
     */
    public static class ResultBeanBean implements Serializable {

        private String authStatus;
        private String context2;
        private String context1;
        private String authName;

        public String getAuthStatus() {
            return authStatus;
        }

        public String getContext2() {
            return context2;
        }

        public String getContext1() {
            return context1;
        }

        public String getAuthName() {
            return authName;
        }
    }
}
