/*
 * Holds a merged-receipt response as plain nested beans with no logic. A status code and
 * description wrap a result that carries overall amount and count totals plus a list of
 * per-merchant entries. Each merchant entry splits its amount into POS and QR-code parts and
 * carries a list of TransType items. Every scalar value, amounts and counts included, is kept as a
 * String, so any numeric parsing or formatting falls to the caller. The *Desc fields sit beside
 * the raw amounts, and nothing here derives one from the other.
 */
package cn.com.selledex.shoufubao.bean.mergereceipt;

import java.util.List;

public class MergeReceiptListEntity {

    /**
     * Status code of the response, held as text; nothing here checks it against any known values.
     */
    private String code;
    /**
     * Null until set, so callers reading nested values need to check it before descending.
     */
    private ResultBeanBean resultBean;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Result body: transAmt and transNum are overall totals, and list holds ListBean entries that
     * each name a merchant by mchtName and mchtCd. The totals are stored as given and are not
     * recomputed from the list.
     */
    public static class ResultBeanBean {

        private String transAmt;
        private String transNum;
        /**
         * May be null or empty. The getter returns the stored reference itself, so changes made
         * through it alter this bean.
         */
        private List<ListBean> list;
        private String transAmtDesc;

        public String getTransAmtDesc() {
            return transAmtDesc;
        }

        public void setTransAmtDesc(String transAmtDesc) {
            this.transAmtDesc = transAmtDesc;
        }

        public String getTransNum() {
            return transNum;
        }

        public void setTransNum(String transNum) {
            this.transNum = transNum;
        }

        public String getTransAmt() {
            return transAmt;
        }

        public void setTransAmt(String transAmt) {
            this.transAmt = transAmt;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entry nested inside ResultBeanBean; its itemList uses TransType, which is declared on
         * the outer class rather than here.
         */
        public static class ListBean {

            private String mchtName;
            private String mchtCd;
            private String transAmt;
            /**
             * The POS and QR-code amounts are independent strings, and no code here ties their sum
             * to transAmt.
             */
            private String posTransAmt;
            private String qrcodeTransAmt;
            private List<TransType> itemList;
            private String transAmtDesc;
            private String posTransAmtDesc;
            private String qrcodeTransAmtDesc;

            public List<TransType> getItemList() {
                return itemList;
            }

            public void setItemList(List<TransType> itemList) {
                this.itemList = itemList;
            }

            public String getTransAmtDesc() {
                return transAmtDesc;
            }

            public void setTransAmtDesc(String transAmtDesc) {
                this.transAmtDesc = transAmtDesc;
            }

            public String getPosTransAmt() {
                return posTransAmt;
            }

            public void setPosTransAmt(String posTransAmt) {
                this.posTransAmt = posTransAmt;
            }

            public String getPosTransAmtDesc() {
                return posTransAmtDesc;
            }

            public void setPosTransAmtDesc(String posTransAmtDesc) {
                this.posTransAmtDesc = posTransAmtDesc;
            }

            public String getMchtName() {
                return mchtName;
            }

            public void setMchtName(String mchtName) {
                this.mchtName = mchtName;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public void setMchtCd(String mchtCd) {
                this.mchtCd = mchtCd;
            }

            public String getQrcodeTransAmt() {
                return qrcodeTransAmt;
            }

            public void setQrcodeTransAmt(String qrcodeTransAmt) {
                this.qrcodeTransAmt = qrcodeTransAmt;
            }

            public String getTransAmt() {
                return transAmt;
            }

            public void setTransAmt(String transAmt) {
                this.transAmt = transAmt;
            }

            public String getQrcodeTransAmtDesc() {
                return qrcodeTransAmtDesc;
            }

            public void setQrcodeTransAmtDesc(String qrcodeTransAmtDesc) {
                this.qrcodeTransAmtDesc = qrcodeTransAmtDesc;
            }
        }
    }


    /**
     * A single item in a merchant's itemList: a type code and display name with the merchant code
     * and amount, again as strings. As a static nested class of the outer entity, it can be built
     * without any enclosing instance.
     */
    public static class TransType {

        /**
         * Free-form text; no set of allowed type values is enforced here.
         */
        private String type;
        private String name;
        private String mchtCd;
        private String transAmt;

        private String transAmtDesc;


        public String getTransAmtDesc() {
            return transAmtDesc;
        }

        public void setTransAmtDesc(String transAmtDesc) {
            this.transAmtDesc = transAmtDesc;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTransAmt() {
            return transAmt;
        }

        public void setTransAmt(String transAmt) {
            this.transAmt = transAmt;
        }
    }

}
