/*
 * Holds the parsed card-list reply through read-only getters. code and desc give the outcome, and
 * resultBean holds the cards and the limit notice. Only the innermost card entries are
 * Serializable, so a single card can be put into a Bundle or an Intent extra, but the reply
 * wrappers cannot. Any field the reply lacks keeps Java's default, which is null for the strings
 * and the list and false for isDefault.
 */
package cn.com.selledex.shoufubao.activity.debitCard.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 结算卡列表（queryMemberCardList）的应答
 */
public class DebitCardListEntity {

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

        private List<ListBean> list;
        /**
         * 不可再添加结算卡时的提示，可添加时为空
         */
        private String limitDesc;

        public List<ListBean> getList() {
            return list;
        }

        public String getLimitDesc() {
            return limitDesc;
        }

        public static class ListBean implements Serializable {

            private String id;
            private String name;
            /**
             * The full number and desensCardNo are stored as separate strings, and nothing in this
             * class derives one from the other.
             */
            private String cardNo;
            private String desensCardNo;
            private String bankName;
            private String bankBranchCode;
            private String mchtCd;
            private String iconUrl;
            /**
             * 是否为默认卡
             */
            private boolean isDefault;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getDesensCardNo() {
                return desensCardNo;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankBranchCode() {
                return bankBranchCode;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public boolean isDefault() {
                return isDefault;
            }
        }
    }
}
