/*
 * Wraps the province and city lookup reply: code and desc report the outcome, and resultBean's
 * dataList holds the top-level provinces, each carrying its own cities. Every field is read-only
 * and is null until filled reflectively.
 */
package cn.com.selledex.shoufubao.activity.debitCard.entity;

import java.util.List;

/**
 * 开户省市查询（queryBankAreaHandle）的应答
 */
public class VipProCityResult {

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
         * Only the first level sits here; the cities come from getList on each province.
         */
        private List<VipBCProCityEntity> dataList;

        public List<VipBCProCityEntity> getDataList() {
            return dataList;
        }
    }
}
