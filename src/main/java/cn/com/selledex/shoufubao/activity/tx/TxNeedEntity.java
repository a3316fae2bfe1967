package cn.com.selledex.shoufubao.activity.tx;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

/**
 * Answer of queryUserArticleByTypeHandle: the article of the asked type (its HTML content).
 */
public class TxNeedEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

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
