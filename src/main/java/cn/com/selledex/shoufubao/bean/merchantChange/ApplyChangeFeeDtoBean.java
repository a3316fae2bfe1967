/*
 * Serializable data for fee changes and product opening. It holds a merchant number and a list of
 * products, and each product has a selection flag, a bind flag, names and a list of fee models.
 * Each MchtFeeModelsBean stores current and previous fee and cap. Its getters return the previous
 * value whenever the current one is null, so an unedited model reports its old figures.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import java.io.Serializable;
import java.util.List;

public class ApplyChangeFeeDtoBean implements Serializable {
    private String mchtCd;//商户号
    private List<MchbizProdListBean> mchbizProdList;
    /**
     * Has no accessor in this class, so it can be neither read nor set through it.
     */
    private String mchbizProdListStr;

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public List<MchbizProdListBean> getMchbizProdList() {
        return mchbizProdList;
    }

    public void setMchbizProdList(List<MchbizProdListBean> mchbizProdList) {
        this.mchbizProdList = mchbizProdList;
    }

    public static class MchbizProdListBean implements Serializable {
        /**
         * Selection state for the product list. It defaults to false and is kept apart from
         * bindFlag.
         */
        private boolean isSelect;//用于选择产品
        private String desc;
        private String bindFlag;//是否开通该产品
        private String prodCd;//产品编号
        private String prodName;//产品名称

        private List<MchtFeeModelsBean> mchtFeeModels;//费率列表


        /**
         * Leaves every field null, including mchtFeeModels, and isSelect false.
         */
        public MchbizProdListBean() {

        }

        /**
         * Builds a product without fee models, so getMchtFeeModels returns null until
         * setMchtFeeModels is called.
         */
        public MchbizProdListBean(String bindFlag, String prodCd, String prodName, String desc) {
            this.bindFlag = bindFlag;
            this.prodCd = prodCd;
            this.prodName = prodName;
            this.desc = desc;

        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public String getBindFlag() {
            return bindFlag;
        }

        public void setBindFlag(String bindFlag) {
            this.bindFlag = bindFlag;
        }

        public String getProdCd() {
            return prodCd;
        }

        public void setProdCd(String prodCd) {
            this.prodCd = prodCd;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public List<MchtFeeModelsBean> getMchtFeeModels() {
            return mchtFeeModels;
        }

        public void setMchtFeeModels(List<MchtFeeModelsBean> mchtFeeModels) {
            this.mchtFeeModels = mchtFeeModels;
        }

        public static class MchtFeeModelsBean implements Serializable {


            /**
             * Starts as true, so every new model shows the stay item unless setShowStayFlag(false)
             * is called.
             */
            private boolean showStayFlag = true;//是否显示【滞留项】 默认显示
            /**
             * stayFeeFlag and awardFeeFlag have no accessors in this class.
             */
            private String stayFeeFlag;//滞留手续费
            private String awardFeeFlag;
            private String prodCdName;//产品名称
            private String desc;//名称 费率类型: 交易费率，最低手续费
            private String fee;//费率
            /**
             * feeOld and maxOld have no setters and are only read as fallbacks by getFee and
             * getMax.
             */
            private String feeOld;//费率--历史值
            private String max;//封顶
            private String maxOld;//封顶--历史值

            private String bizCd;
            private String prodCd;
            private String moduleIndex;
            private String subBizCd;

            public boolean isShowStayFlag() {
                return showStayFlag;
            }

            public void setShowStayFlag(boolean showStayFlag) {
                this.showStayFlag = showStayFlag;
            }

            /**
             * If fee is null it falls back to feeOld: with fee null and feeOld "0.38" it returns
             * "0.38", and after setFee("0.60") it returns "0.60". An empty string is not null, so
             * setFee("") returns "" rather than the old value.
             */
            public String getFee() {
                return fee == null ? feeOld : fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            /**
             * Same fallback for the cap: a null max yields maxOld, and any non-null max, even "",
             * is returned as is.
             */
            public String getMax() {
                return max == null ? maxOld : max;
            }

            public void setMax(String max) {
                this.max = max;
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

            public String getProdCdName() {
                return prodCdName;
            }

            public void setProdCdName(String prodCdName) {
                this.prodCdName = prodCdName;
            }

            public String getModuleIndex() {
                return moduleIndex;
            }

            public void setModuleIndex(String moduleIndex) {
                this.moduleIndex = moduleIndex;
            }

            public String getSubBizCd() {
                return subBizCd;
            }

            public void setSubBizCd(String subBizCd) {
                this.subBizCd = subBizCd;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
