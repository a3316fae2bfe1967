/*
 * Holds a parsed reply with code, desc and a nested object whose only payload is signH5Url. Every
 * field has only a getter, so values stay null unless filled reflectively, as a JSON mapper does.
 */
package cn.com.selledex.shoufubao.activity.MyJieSuanKa;

/**
 * 结算卡刷脸授权（agentSignUserFaceHandler）的应答
 */
public class FaceAuthInfoEntity {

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

        /**
         * 刷脸授权的 H5 页面地址
         */
        private String signH5Url;

        public String getSignH5Url() {
            return signH5Url;
        }
    }
}
