/*
 * Same response shape as LegalMerchantInfo with a smaller merchant record: a code, a description
 * and one ResultBeanBean of nine fields, including a list of fee groups. Fields are plain and
 * mutable, and getters return what was last set or null. isShowSnServFee is the only derived
 * value.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * Not related by type to LegalMerchantInfo, so code handling both must move values field by field.
 */
public class VipMerchantInfo {

    private String code;
    private String desc;
    /**
     * Null until set; check it before reading the nested record.
     */
    private ResultBeanBean resultBean;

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

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Static nested, so it needs no outer instance. It lacks the address, bank, area and serial
     * fields of LegalMerchantInfo.ResultBeanBean.
     */
    public static class ResultBeanBean {

        private String certif;
        private String mchtCd;
        private String contactPhoneno;
        private String name;
        private String showSnServFee;
        private String settleAccount;
        private String snServFee;
        private List<MchtFeePercentBean> mchtFeePercent;
        private String certifNo;


        /**
         * True only for the exact text "1". With showSnServFee "1" it returns true; with null, "0"
         * or "yes" it returns false.
         */
        public boolean isShowSnServFee(){
            return TextUtils.equals("1",showSnServFee);
        }

        public String getCertifNo() {
            return certifNo;
        }

        public void setCertifNo(String certifNo) {
            this.certifNo = certifNo;
        }

        public String getCertif() {
            return certif;
        }

        public void setCertif(String certif) {
            this.certif = certif;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public String getContactPhoneno() {
            return contactPhoneno;
        }

        public void setContactPhoneno(String contactPhoneno) {
            this.contactPhoneno = contactPhoneno;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Raw flag text; isShowSnServFee gives the boolean reading.
         */
        public String getShowSnServFee() {
            return showSnServFee;
        }

        public void setShowSnServFee(String showSnServFee) {
            this.showSnServFee = showSnServFee;
        }

        /**
         * Unlike the legal record, there is no settleAccountName beside this field.
         */
        public String getSettleAccount() {
            return settleAccount;
        }

        public void setSettleAccount(String settleAccount) {
            this.settleAccount = settleAccount;
        }

        public String getSnServFee() {
            return snServFee;
        }

        public void setSnServFee(String snServFee) {
            this.snServFee = snServFee;
        }

        /**
         * Returns the stored list itself, so edits made through it change this record; it is null
         * if never set.
         */
        public List<MchtFeePercentBean> getMchtFeePercent() {
            return mchtFeePercent;
        }

        public void setMchtFeePercent(List<MchtFeePercentBean> mchtFeePercent) {
            this.mchtFeePercent = mchtFeePercent;
        }

        /**
         * A titled group of FeeBean rows. Title and rows are set separately, and either may be
         * null.
         */
        public static class MchtFeePercentBean {

            private String title;
            private List<FeeBean> fee;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<FeeBean> getFee() {
                return fee;
            }

            public void setFee(List<FeeBean> fee) {
                this.fee = fee;
            }

            /**
             * Fee row without a mchtCd field, unlike LegalMerchantInfo's FeeBean; all values are
             * kept as strings.
             */
            public static class FeeBean {

                private String fullFeePercent;
                private String mchtFeeMd;
                private String bizCd;
                private String prodCd;
                private String subBizCd;

                public String getMchtFeeMd() {
                    return mchtFeeMd;
                }

                public void setMchtFeeMd(String mchtFeeMd) {
                    this.mchtFeeMd = mchtFeeMd;
                }

                public String getProdCd() {
                    return prodCd;
                }

                public void setProdCd(String prodCd) {
                    this.prodCd = prodCd;
                }

                public String getBizCd() {
                    return bizCd;
                }

                public void setBizCd(String bizCd) {
                    this.bizCd = bizCd;
                }

                /**
                 * Text as set, not parsed. A caller doing arithmetic must parse it and handle null
                 * or malformed values.
                 */
                public String getFullFeePercent() {
                    return fullFeePercent;
                }

                public void setFullFeePercent(String fullFeePercent) {
                    this.fullFeePercent = fullFeePercent;
                }

                public String getSubBizCd() {
                    return subBizCd;
                }

                public void setSubBizCd(String subBizCd) {
                    this.subBizCd = subBizCd;
                }
            }
        }
    }
}
