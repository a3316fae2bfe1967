/*
 * Holds the reply to the bank lookup as read-only data: code and desc describe the outcome, and
 * resultBean wraps the list of Bank rows. The class has no setters or constructor arguments, so
 * every field stays null unless something fills it reflectively, such as a JSON parser.
 */
package cn.com.selledex.shoufubao.activity.debitCard.entity;

import cn.com.selledex.shoufubao.bean.Bank;

import java.util.List;

/**
 * 开户行查询（queryHeadBankHandler）的应答
 */
public class VipBCBranchEntity {

    private String code;
    private String desc;
    private ResultBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean {

        /**
         * Null when the reply has no resultBean body, so callers should check before iterating.
         */
        private List<Bank> dataList;

        public List<Bank> getDataList() {
            return dataList;
        }
    }
}
