/*
 * Holds a response made of a code, a description and a result bean whose dataList groups rows of
 * DataBean, and each row carries its amounts as strings. Each Convert method parses one of those
 * strings to a double and returns -1 on any parse failure, including null. The no-prefixed
 * predicates compare those parsed values to decide whether an action is blocked. The New fields
 * let a caller store a locally computed amount: each setter stores the value and raises a matching
 * flag, and each getter returns the stored value unless it is still -1, when it falls back to the
 * parsed string field.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response. Nothing here inspects code or desc, so callers decide what counts as a
 * usable response before reading resultBean.
 */
public class ItemNotActiveSetListEntity {

    private String code;
    private String desc;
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
     * Page of rows. num and totalNum are plain ints kept as given and are 0 when never set.
     * dataList stays null until set, and getDataList returns that same list reference.
     */
    public static class ResultBeanBean {

        private int num;
        private int totalNum;
        private List<DataListBean> dataList;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One group of DataBean rows with agent-level amount strings. Both predicates read fields
         * that default to null, so an unset showFlag counts as hidden while an unset showFalse
         * does not.
         */
        public static class DataListBean {
            private String agentHaveAmt;
            private String agentSettotalAmt;
            private String agentTotalAmt;
            private List<DataBean> data;
            /**
             * Unlike DataBean.deductionRatio, which is a single string, this one is a list of
             * strings.
             */
            private List<String> deductionRatio;
            private String showFlag;
            private String showFalse;

            public List<String> getDeductionRatio() {
                return deductionRatio;
            }

            public void setDeductionRatio(List<String> deductionRatio) {
                this.deductionRatio = deductionRatio;
            }

            /**
             * True for null, empty or exactly "0". Any other value, such as "1" or " 0", gives
             * false, because the comparison is exact and untrimmed.
             */
            public boolean noShowGoods(){
                return TextUtils.isEmpty(showFlag)|| TextUtils.equals("0",showFlag);
            }

            /**
             * TextUtils.equals is null-safe, so a null showFalse returns false. Only the exact
             * lowercase string "false" returns true, so "FALSE" gives false.
             */
            public boolean noShowFalse(){
                return TextUtils.equals("false",showFalse);
            }

            public void setShowFlag(String showFlag) {
                this.showFlag = showFlag;
            }

            public String getAgentHaveAmt() {
                return agentHaveAmt;
            }

            public void setAgentHaveAmt(String agentHaveAmt) {
                this.agentHaveAmt = agentHaveAmt;
            }

            public String getAgentSettotalAmt() {
                return agentSettotalAmt;
            }

            public void setAgentSettotalAmt(String agentSettotalAmt) {
                this.agentSettotalAmt = agentSettotalAmt;
            }

            public String getAgentTotalAmt() {
                return agentTotalAmt;
            }

            public void setAgentTotalAmt(String agentTotalAmt) {
                this.agentTotalAmt = agentTotalAmt;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * A single row of string amounts. As a Serializable object, every field that is not
             * static or transient goes with it when serialized, including the override doubles and
             * their flags, so a serialized row keeps its locally set amounts.
             */
            public static class DataBean implements Serializable {
                private String deductionRatio;
                private String totalAmt;
                private String setTotalAmt;
                private String realName;
                private String paidAmt;
                private String balanceAmt;
                private String agentId;
                private String accountNo;
                private String ext1;
                private String goodsAmt;
                private String goodsPaidAmt;
                private String ext3;

                /**
                 * These three strings are read only through their Convert methods, which feed
                 * noCanAleaySetPseudoact, noCanSetPseudoact and two of the New getters.
                 */
                private String falseTotalAmt;
                private String falseSetTotalAmt;
                private String falsePaidAmt;

                // 是否可以提交
                private boolean isEnableSubmit = false;
                // 生成的全额激活金额（新的补差金额）
                private double setTotalAmtNew = -1;
                /**
                 * Each is-flag turns true when its setter is called and is never reset in this
                 * class. It records that the setter ran, whatever the value, so a setter called
                 * with -1 raises the flag while the getter still falls back to the parsed string.
                 */
                private boolean isSetTotalAmtNew = false;
                // 生成的伪激活剩余金额（新的补差金额）
                private double FalsePaidAmtNew = -1;
                private boolean isFalsePaidAmtNew = false;
                // 生成伪激活累计金额
                private double FalseSetAmtNew = -1;
                private boolean isFalseSetAmtNew = false;
                // 生成补差金额
                private double paidAmtNew = -1;
                private boolean isPaidAmtNew = false;
                // 生成商品类的补差
                private double goodsAmtNew = -1 ;
                private boolean isSetGoodsAmtNew = false;


               /**
                * Double.parseDouble throws on null, on empty text and on text such as "1,000".
                * Each such case is caught and mapped to -1, so "12.50" gives 12.5 but "" gives -1.
                * Every other Convert method follows the same rule for its own field.
                */
               public double getFalseTotalAmtConvert(){
                 try {
                     return Double.parseDouble(falseTotalAmt);
                 }catch (Exception e){
                     return -1;
                 }
               }

                public double getFalseSetTotalAmtConvert(){
                    try {
                        return Double.parseDouble(falseSetTotalAmt);
                    }catch (Exception e){
                        return -1;
                    }
                }

                public double getFalsePaidAmtConvert(){
                    try {
                        return Double.parseDouble(falsePaidAmt);
                    }catch (Exception e){
                        return -1;
                    }
                }


                public String getExt3() {
                    return ext3;
                }

                public void setExt3(String ext3) {
                    this.ext3 = ext3;
                }

                public boolean isEnableSubmit() {
                    return isEnableSubmit;
                }

                public void setEnableSubmit(boolean enableSubmit) {
                    isEnableSubmit = enableSubmit;
                }

                /**
                 * Stores the override and raises isSetTotalAmtNew, which is later read through
                 * getSetTotalAmtNew and isSetTotalAmtNew.
                 */
                public void setSetTotalAmtNew(double setTotalAmtNew) {
                    this.setTotalAmtNew = setTotalAmtNew;
                    this.isSetTotalAmtNew = true;
                }

                /**
                 * Returns the override when anything other than -1 is stored, otherwise the parsed
                 * setTotalAmt. For example, with setTotalAmt "80" it returns 80.0 before any
                 * setter call, and after setSetTotalAmtNew(95) it returns 95.0.
                 */
                public double getSetTotalAmtNew() {
                    if(setTotalAmtNew != -1){
                        return setTotalAmtNew;
                    }
                    return getSetTotalAmtConvert();
                }



                public boolean isFalsePaidAmtNew() {
                    return isFalsePaidAmtNew;
                }

                public void setFalsePaidAmtNew(double FalsePaidAmtNew) {
                    this.FalsePaidAmtNew = FalsePaidAmtNew;
                    this.isFalsePaidAmtNew = true;
                }

                /**
                 * While the override is still -1 this falls back to falsePaidAmt, not to
                 * falseSetTotalAmt.
                 */
                public double getFalsePaidAmtNew() {
                    if(FalsePaidAmtNew != -1){
                        return FalsePaidAmtNew;
                    }
                    return getFalsePaidAmtConvert();
                }

                public boolean isFalseSetAmtNew() {
                    return isFalseSetAmtNew;
                }

                public void setFalseSetAmtNew(double FalseSetAmtNew) {
                    this.FalseSetAmtNew = FalseSetAmtNew;
                    this.isFalseSetAmtNew = true;
                }

                /**
                 * Falls back to falseSetTotalAmt while the override is still -1. If that string is
                 * also unparseable the result is -1, so -1 here means neither source gave a
                 * number.
                 */
                public double getFalseSetAmtNew() {
                    if(FalseSetAmtNew != -1){
                        return FalseSetAmtNew;
                    }
                    return getFalseSetTotalAmtConvert();
                }

                public void setPaidAmtNew(double paidAmtNew) {
                    this.paidAmtNew = paidAmtNew;
                    this.isPaidAmtNew = true;
                }

                /**
                 * Same override-or-parse rule, with paidAmt as the fallback.
                 */
                public double getPaidAmtNew() {
                    if(paidAmtNew != -1){
                        return paidAmtNew;
                    }
                    return getPaidAmtConvert();
                }

                public void setGoodsAmtNew(double goodsAmtNew) {
                    this.goodsAmtNew = goodsAmtNew;
                    this.isSetGoodsAmtNew = true;
                }

                /**
                 * Same override-or-parse rule, with goodsAmt as the fallback through
                 * getGoodsAmtConvert.
                 */
                public double getGoodsAmtNew() {
                    if(goodsAmtNew != -1){
                        return goodsAmtNew;
                    }
                    return getGoodsAmtConvert();
                }

                public boolean isSetTotalAmtNew() {
                    return isSetTotalAmtNew;
                }

                public boolean isPaidAmtNew() {
                    return isPaidAmtNew;
                }

                public boolean isSetGoodsAmtNew() {
                    return isSetGoodsAmtNew;
                }

                public String getGoodsAmt() {
                   return goodsAmt;
                }

               public double  getGoodsAmtConvert() {
                   try {
                       return Double.parseDouble(goodsAmt);
                   }catch (Exception e){
                       return -1;
                   }
                }

                public void setGoodsAmt(String goodsAmt) {
                    this.goodsAmt = goodsAmt;
                }

                public String getGoodsPaidAmt() {
                    return goodsPaidAmt;
                }

               /**
                * goodsPaidAmt has a Convert method but no New override, unlike goodsAmt.
                */
               public double getGoodsPaidAmtConvert() {
                   try {
                       return Double.parseDouble(goodsPaidAmt);
                   }catch (Exception e){
                       return -1;
                   }
                }

                public void setGoodsPaidAmt(String goodsPaidAmt) {
                    this.goodsPaidAmt = goodsPaidAmt;
                }



                public String getAccountNo() {
                    return accountNo;
                }

                public void setAccountNo(String accountNo) {
                    this.accountNo = accountNo;
                }

                public String getAgentId() {
                    return agentId;
                }

                public void setAgentId(String agentId) {
                    this.agentId = agentId;
                }

                public String getBalanceAmt() {
                    return balanceAmt;
                }

                public void setBalanceAmt(String balanceAmt) {
                    this.balanceAmt = balanceAmt;
                }

                public String getDeductionRatio() {
                    return deductionRatio;
                }

                public void setDeductionRatio(String deductionRatio) {
                    this.deductionRatio = deductionRatio;
                }

                public String getPaidAmt() {
                    return paidAmt;
                }

                public void setPaidAmt(String paidAmt) {
                    this.paidAmt = paidAmt;
                }

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public String getSetTotalAmt() {
                    return setTotalAmt;
                }
                public double getSetTotalAmtConvert() {
                    try {
                        return Double.parseDouble(setTotalAmt);
                    }catch (Exception e){
                        return -1;
                    }
                }

                public double getPaidAmtConvert() {
                    try {
                        return Double.parseDouble(paidAmt);
                    }catch (Exception e){
                        return -1;
                    }
                }


                public void setSetTotalAmt(String setTotalAmt) {
                    this.setTotalAmt = setTotalAmt;
                }

                public String getTotalAmt() {
                    return totalAmt;
                }

                /**
                 * true,不可全额激活
                 */
                public boolean noCanAleaySetPseudoact(){
                    // Compares parsed values, not strings, so "100.00" and "100" count as equal.
                    // If both fields are missing or unparseable, both sides are -1 and this also
                    // returns true.
                    return getFalseSetTotalAmtConvert() == getFalseTotalAmtConvert();
                }

                /**
                 * true,不可生成补差
                 */
                public boolean noCanSetPseudoact(){
                    // Same parsed comparison, here of falseSetTotalAmt against falsePaidAmt. For
                    // example, "30" and "30.0" give true, while "30" and "20" give false.
                    return getFalseSetTotalAmtConvert() == getFalsePaidAmtConvert();
                }

                /**
                 * true,不可生成补差
                 */
                public boolean noCanSetBuCha(){
                  // Uses >= rather than equality. A setTotalAmt of "50" against a totalAmt of "50"
                  // or "40" gives true, and against "60" gives false. An unparseable totalAmt
                  // becomes -1, so any parsed setTotalAmt of 0 or more gives true.
                  return getSetTotalAmtConvert()>= getTotalAmtConvert();
                }

                /**
                 * true,不可生成补差
                 */
                public boolean noCanBuCha(){
                    // Exact double equality of the parsed setTotalAmt and paidAmt. It reads the
                    // string fields, not the New overrides, so calling setSetTotalAmtNew or
                    // setPaidAmtNew does not change the result.
                    return getSetTotalAmtConvert()== getPaidAmtConvert();
                }


                public double getTotalAmtConvert() {
                    try {
                        return Double.parseDouble(totalAmt);
                    }catch (Exception e){
                        return -1;
                    }
                }

                /**
                 * Never returns null: a null or empty ext1 becomes "", and other values pass
                 * through unchanged. The other getters return their raw fields.
                 */
                public String getExt1() {
                    return TextUtils.isEmpty(ext1)?"":ext1;
                }

                public void setExt1(String ext1) {
                    this.ext1 = ext1;
                }

                public void setTotalAmt(String totalAmt) {
                    this.totalAmt = totalAmt;
                }

                public String getFalseTotalAmt() {
                    return falseTotalAmt;
                }

                public void setFalseTotalAmt(String falseTotalAmt) {
                    this.falseTotalAmt = falseTotalAmt;
                }

                public String getFalseSetTotalAmt() {
                    return falseSetTotalAmt;
                }

                public void setFalseSetTotalAmt(String falseSetTotalAmt) {
                    this.falseSetTotalAmt = falseSetTotalAmt;
                }

                public String getFalsePaidAmt() {
                    return falsePaidAmt;
                }

                public void setFalsePaidAmt(String falsePaidAmt) {
                    this.falsePaidAmt = falsePaidAmt;
                }

            }
        }
    }
}
