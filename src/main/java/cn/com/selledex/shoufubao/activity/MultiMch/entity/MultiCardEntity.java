/*
 * Wraps a reply as code, desc and a ResultBean holding limitDesc text, one defaultCard and a list
 * of cards. The default card and the list entries are both typed as CardListBean, so the same
 * fields and the same isDefaultCardNull check apply to each.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import java.util.List;

/**
 * Reply of queryCardListByAccount: the account's settlement cards, the current merchant's default card and
 * the limit text.
 */
public class MultiCardEntity {

    private String code;
    private String desc;
    private ResultBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBean {

        private String limitDesc;
        /**
         * Null when absent. A present object can still have no desenAccount, which
         * CardListBean.isDefaultCardNull reports.
         */
        private CardListBean defaultCard;
        private List<CardListBean> list;

        public String getLimitDesc() {
            return limitDesc;
        }

        public void setLimitDesc(String limitDesc) {
            this.limitDesc = limitDesc;
        }

        public CardListBean getDefaultCard() {
            return defaultCard;
        }

        public void setDefaultCard(CardListBean defaultCard) {
            this.defaultCard = defaultCard;
        }

        public List<CardListBean> getList() {
            return list;
        }

        public void setList(List<CardListBean> list) {
            this.list = list;
        }
    }
}
