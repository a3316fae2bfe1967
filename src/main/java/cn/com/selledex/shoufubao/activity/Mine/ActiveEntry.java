/*
 * Holds a parsed reply as code, desc and a nested object whose only payload is content. Every
 * field has only a getter, so values stay null unless set reflectively, as a JSON mapper does.
 */
package cn.com.selledex.shoufubao.activity.Mine;

/**
 * 政策资讯（queryActivityArticleHandle）的应答
 */
public class ActiveEntry {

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

        private String content;

        public String getContent() {
            return content;
        }
    }
}
