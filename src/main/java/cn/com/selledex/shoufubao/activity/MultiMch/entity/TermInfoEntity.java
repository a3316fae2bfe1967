/*
 * Uses one reply shape for two kinds of results: ResultBean has both terminalList and
 * merchantList. Either list is null unless set, so a reader must check the one it needs.
 * merchantList reuses MyMerchantListEntity.ResultBeanBean.MerchantListBean, so its elements carry
 * that class's fields.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import cn.com.selledex.shoufubao.activity.newversion.entity.MyMerchantListEntity;
import java.util.List;

/**
 * Reply of queryTerminalHandler and queryMyMerchantInfo: the merchant's terminals, or its merchants.
 */
public class TermInfoEntity {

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

        private List<TerminalListBean> terminalList;
        /**
         * The element type is another entity's nested class, so changes to MyMerchantListEntity
         * reach this reply too.
         */
        private List<MyMerchantListEntity.ResultBeanBean.MerchantListBean> merchantList;

        public List<TerminalListBean> getTerminalList() {
            return terminalList;
        }

        public void setTerminalList(List<TerminalListBean> terminalList) {
            this.terminalList = terminalList;
        }

        public List<MyMerchantListEntity.ResultBeanBean.MerchantListBean> getMerchantList() {
            return merchantList;
        }

        public void setMerchantList(List<MyMerchantListEntity.ResultBeanBean.MerchantListBean> merchantList) {
            this.merchantList = merchantList;
        }
    }
}
