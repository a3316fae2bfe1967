/*
 * Models a nested product-opening response. An envelope with code and desc wraps a result that
 * holds the merchant number and a fee-change object. That object holds a list of products, and
 * each product has its own list of fee models. All nested classes are static, so each level can be
 * created and filled without an outer instance. Every value, including fees and flags, is kept as
 * a string. Nothing here parses, validates or defaults these values, so absent lists stay null
 * rather than empty.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import java.util.List;

public class ApplyProdOpenDtoBean {
    /**
     * code and desc are stored as received; this class does not decide which code means success.
     */
    private String code;
    private String desc;
    /**
     * Null unless set. A caller reaching the product list must null-check each level from here
     * down to mchtFeeModels.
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

    public static class ResultBeanBean {
        private String mchtCd;              //商户号
        /**
         * Second link of the chain resultBean, applyChangeFeeDto, mchbizProdList, mchtFeeModels.
         */
        private ApplyChangeFeeDtoBean applyChangeFeeDto;

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public ApplyChangeFeeDtoBean getApplyChangeFeeDto() {
            return applyChangeFeeDto;
        }

        public void setApplyChangeFeeDto(ApplyChangeFeeDtoBean applyChangeFeeDto) {
            this.applyChangeFeeDto = applyChangeFeeDto;
        }

        public static class ApplyChangeFeeDtoBean {
            /**
             * The getter returns the stored list itself, so any change a caller makes to it shows
             * up in this object.
             */
            private List<MchbizProdListBean> mchbizProdList;

            public List<MchbizProdListBean> getMchbizProdList() {
                return mchbizProdList;
            }

            public void setMchbizProdList(List<MchbizProdListBean> mchbizProdList) {
                this.mchbizProdList = mchbizProdList;
            }

            public static class MchbizProdListBean {
                private String prodCd;              //一级，支付汇总\线上支付\开通服务
                private String prodName;             //名称
                /**
                 * Kept as a raw string; no method here turns it into a boolean.
                 */
                private String bindFlag;             //是否绑定服务
                /**
                 * Fee models of this product. Each model carries its own prodCd, and nothing here
                 * ties it to the parent's prodCd.
                 */
                private List<MchtFeeModelsBean> mchtFeeModels;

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

                public static class MchtFeeModelsBean {
                    private String prodCd;
                    private String bizCd;
                    private String prodCdName;
                    /**
                     * Held as text, so any arithmetic needs parsing by the caller, which must
                     * handle null or non-numeric strings.
                     */
                    private String fee;
                    /**
                     * A string despite the name; if it is used for ordering, string comparison
                     * puts "10" before "9".
                     */
                    private String moduleIndex;
                    private String subBizCd;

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

                    public String getFee() {
                        return fee;
                    }

                    public void setFee(String fee) {
                        this.fee = fee;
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
                }
            }
        }
    }
}
