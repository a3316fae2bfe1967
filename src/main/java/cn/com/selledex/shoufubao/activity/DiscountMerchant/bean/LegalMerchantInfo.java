/*
 * Holds a response code, a description and one merchant record with its fee tables, all as plain
 * mutable fields. ResultBeanBean carries the record's strings, a list of strings and a list of fee
 * groups. Each MchtFeePercentBean holds a title and a list of FeeBean rows. No method validates,
 * parses or copies anything, so each getter returns exactly what was last set, or null if nothing
 * was. The only derived value is isShowSnServFee.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 法人商户信息
 */
public class LegalMerchantInfo {

    /**
     * Kept as a string; nothing in this class interprets it or compares it against a success
     * value.
     */
    private String code;
    private String desc;
    /**
     * Null until set, so callers reading nested fields must check it first.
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
     * Static, so it can be created without an outer LegalMerchantInfo. It is a separate type from
     * VipMerchantInfo.ResultBeanBean, even though the two share a name and some fields.
     */
    public static class ResultBeanBean {

        /**
         * Area, city and province codes sit in separate fields. Nothing checks that they agree
         * with each other or with belongArea and unionCityDesc.
         */
        private String areaCd;
        private String belongArea;
        private String busiLiceNo;
        private String cityCd;
        private String contactName;
        private String contactPhoneno;
        private String dateDesc;
        private String dvpBy;
        private String encAccount;
        /**
         * encCertifNo and encContactPhoneno are held apart from certifNo and contactPhoneno;
         * setting one never changes the other.
         */
        private String encCertifNo;
        private String mchtCd;
        private String provCd;
        private String name;
        private String nameBusi;
        /**
         * showFee is a string like showSnServFee, but only showSnServFee has a boolean reader.
         */
        private String showFee;
        private String encContactPhoneno;
        private String serialNum;
        private String notCertif;
        private String bankName;
        private String productType;
        private String regAddr;
        private String showSnServFee;
        private String snServFee;
        /**
         * Stored and returned as the same list reference, so changes made through the getter's
         * result show up in this object.
         */
        private List<String> insList;
        private List<MchtFeePercentBean> mchtFeePercent;
        private String certifNo;
        private String certif;
        private String ext1;
        private String unionCityDesc;
        private String ucbccd32;

        /**
         * Derived from showSnServFee. "1" gives true, while null, "", "0", " 1" or "true" give
         * false, because TextUtils.equals compares the exact text and treats a null on one side
         * only as unequal.
         */
        public boolean isShowSnServFee() {
            return TextUtils.equals("1", showSnServFee);
        }

        public String getCityCd() {
            return cityCd;
        }

        /**
         * Setters store null and empty values as given, with no trimming or checks.
         */
        public void setCityCd(String cityCd) {
            this.cityCd = cityCd;
        }

        public String getUcbccd32() {
            return ucbccd32;
        }

        public void setUcbccd32(String ucbccd32) {
            this.ucbccd32 = ucbccd32;
        }

        public String getEncContactPhoneno() {
            return encContactPhoneno;
        }

        public void setEncContactPhoneno(String encContactPhoneno) {
            this.encContactPhoneno = encContactPhoneno;
        }

        public String getNotCertif() {
            return notCertif;
        }

        public void setNotCertif(String notCertif) {
            this.notCertif = notCertif;
        }

        public String getBelongArea() {
            return belongArea;
        }

        public void setBelongArea(String belongArea) {
            this.belongArea = belongArea;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getDateDesc() {
            return dateDesc;
        }

        public void setDateDesc(String dateDesc) {
            this.dateDesc = dateDesc;
        }

        public String getSnServFee() {
            return snServFee;
        }

        public void setSnServFee(String snServFee) {
            this.snServFee = snServFee;
        }

        public String getRegAddr() {
            return regAddr;
        }

        public void setRegAddr(String regAddr) {
            this.regAddr = regAddr;
        }

        public String getBusiLiceNo() {
            return busiLiceNo;
        }

        public void setBusiLiceNo(String busiLiceNo) {
            this.busiLiceNo = busiLiceNo;
        }

        public String getUnionCityDesc() {
            return unionCityDesc;
        }

        public void setUnionCityDesc(String unionCityDesc) {
            this.unionCityDesc = unionCityDesc;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getCertifNo() {
            return certifNo;
        }

        public void setCertifNo(String certifNo) {
            this.certifNo = certifNo;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        /**
         * Reads a field declared further down. Java allows this, and declaration order has no
         * effect on behaviour.
         */
        public String getSettleAccountName() {
            return settleAccountName;
        }

        public void setSettleAccountName(String settleAccountName) {
            this.settleAccountName = settleAccountName;
        }

        public String getDvpBy() {
            return dvpBy;
        }

        public void setDvpBy(String dvpBy) {
            this.dvpBy = dvpBy;
        }

        public String getEncAccount() {
            return encAccount;
        }

        public void setEncAccount(String encAccount) {
            this.encAccount = encAccount;
        }

        public String getProvCd() {
            return provCd;
        }

        public void setProvCd(String provCd) {
            this.provCd = provCd;
        }

        public String getAreaCd() {
            return areaCd;
        }

        public void setAreaCd(String areaCd) {
            this.areaCd = areaCd;
        }

        public String getCertif() {
            return certif;
        }

        public void setCertif(String certif) {
            this.certif = certif;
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

        public String getNameBusi() {
            return nameBusi;
        }

        public void setNameBusi(String nameBusi) {
            this.nameBusi = nameBusi;
        }

        /**
         * Returns the raw flag text; isShowSnServFee gives the yes/no reading.
         */
        public String getShowSnServFee() {
            return showSnServFee;
        }

        public void setShowSnServFee(String showSnServFee) {
            this.showSnServFee = showSnServFee;
        }

        public String getEncCertifNo() {
            return encCertifNo;
        }

        public void setEncCertifNo(String encCertifNo) {
            this.encCertifNo = encCertifNo;
        }

        public String getSettleAccount() {
            return settleAccount;
        }

        public void setSettleAccount(String settleAccount) {
            this.settleAccount = settleAccount;
        }

        /**
         * Declared after the accessors that use them; like the other fields, they default to null.
         */
        private String settleAccountName;
        private String settleAccount;

        public String getShowFee() {
            return showFee;
        }

        public void setShowFee(String showFee) {
            this.showFee = showFee;
        }

        /**
         * Null when never set, so callers iterating must handle that as well as an empty list.
         */
        public List<String> getInsList() {
            return insList;
        }

        public void setInsList(List<String> insList) {
            this.insList = insList;
        }

        public List<MchtFeePercentBean> getMchtFeePercent() {
            return mchtFeePercent;
        }

        /**
         * Keeps the caller's list itself, not a copy.
         */
        public void setMchtFeePercent(List<MchtFeePercentBean> mchtFeePercent) {
            this.mchtFeePercent = mchtFeePercent;
        }

        /**
         * One titled group of fee rows. The title and the rows are set independently, so a group
         * may carry rows with no title, or a title with a null list.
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

            /**
             * Keeps the caller's list as given, with no ordering or duplicate checks.
             */
            public void setFee(List<FeeBean> fee) {
                this.fee = fee;
            }

            /**
             * One fee row. Every value, including the percentage, is held as text, with no numeric
             * parsing or range check here. Unlike the FeeBean in VipMerchantInfo, this one also
             * carries mchtCd.
             */
            public static class FeeBean {

                private String fullFeePercent;
                private String mchtFeeMd;
                private String bizCd;
                /**
                 * Independent of ResultBeanBean.mchtCd; nothing keeps the two equal.
                 */
                private String mchtCd;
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

                /**
                 * bizCd, subBizCd and prodCd are plain strings, and no link between them is
                 * enforced here.
                 */
                public String getBizCd() {
                    return bizCd;
                }

                public void setBizCd(String bizCd) {
                    this.bizCd = bizCd;
                }

                public String getMchtCd() {
                    return mchtCd;
                }

                public void setMchtCd(String mchtCd) {
                    this.mchtCd = mchtCd;
                }

                /**
                 * Returned as set. A value such as "0.38" stays a string, so any arithmetic needs
                 * the caller to parse it and handle null or malformed text.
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
