/*
 * Models a parsed reply of code, desc and a dataList of card records. Each record exposes only
 * getters, apart from the select flag, which is the one field with a setter. getCardNoLastFour
 * derives a display suffix from cardNo, while status, authStatus and authFlag are kept as raw
 * strings.
 */
package cn.com.selledex.shoufubao.activity.MyJieSuanKa;

import java.util.List;

/**
 * 代理商结算卡列表（queryAgentAllCardHandler）的应答
 */
public class JiesuankaListEntity {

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

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * id is a primitive int, so a record without an id reads as 0 rather than null.
             */
            private int id;
            private String accountName;
            private String idCard;
            private String cardNo;
            private String bankId;
            private String bankName;
            /**
             * 2 默认结算卡
             */
            private String status;
            /**
             * 刷脸认证状态：3 未认证
             */
            private String authStatus;
            private String authStatusDesc;
            /**
             * 1 需补充身份信息，2 当日身份信息验证次数超限
             */
            private String authFlag;
            /**
             * 提现前是否需签署服务协议
             */
            private boolean showAgree;
            /**
             * 提现时是否选中
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getCardNo() {
                return cardNo;
            }

            /**
             * 卡号后四位
             */
            public String getCardNoLastFour() {
                // Returns the last four characters, and null or strings shorter than four come
                // back unchanged; for example "ABCDEFGH" gives "EFGH", and "ABC" gives "ABC".
                return cardNo == null || cardNo.length() < 4 ? cardNo : cardNo.substring(cardNo.length() - 4);
            }

            public String getBankId() {
                return bankId;
            }

            public String getBankName() {
                return bankName;
            }

            public String getStatus() {
                return status;
            }

            public String getAuthStatus() {
                return authStatus;
            }

            public String getAuthStatusDesc() {
                return authStatusDesc;
            }

            public String getAuthFlag() {
                return authFlag;
            }

            /**
             * Returns the raw flag; a reply without showAgree leaves it false.
             */
            public boolean showAgree() {
                return showAgree;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Sets this record alone; nothing here clears select on the other records in dataList.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
