/*
 * Serializable response shape for an apply query: a code and description wrap a ResultBeanBean.
 * That bean carries the audit result, the bound bank code and name, the current step, the shop
 * name, a temporary merchant number and one nested DTO for each of five apply steps. Flag strings
 * in the result become booleans by an exact comparison with "1", and isExistShopTerminalNumber
 * parses the terminal count on each call.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ApplyQueryEntity implements Serializable{

    private String code;
    private String desc;
    /**
     * Stays null until setResultBean runs, so callers of getResultBean must handle null.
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
     * Static nested and Serializable, so it can be created and serialized without an outer
     * ApplyQueryEntity instance.
     */
    public static class ResultBeanBean implements Serializable {

        private String auditResults;
        /**
         * bankCodeBind, bankCodeNameBind and merchantsType have getters but no setters in this
         * class.
         */
        private String bankCodeBind;
        private String bankCodeNameBind;
        private String educationFlag;
        private ApplyQueryFiveEntity merchantsApplyFiveDto;
        private ApplyQueryFourEntity merchantsApplyFourDto;
        private ApplyQueryOneEntity merchantsApplyOneDto;
        private ApplyQueryThreeEntity merchantsApplyThreeDto;
        private ApplyQueryTwoEntity merchantsApplyTwoDto;
        private String merchantsType;

        /**
         * True only when terminalNumber is non-empty and parses to more than 1: "2" gives true,
         * while "1", "0", null and "" give false. A non-numeric value such as "a" makes
         * Integer.parseInt throw NumberFormatException, which this method does not catch.
         */
        public boolean isExistShopTerminalNumber(){
            if (!TextUtils.isEmpty(terminalNumber) && Integer.parseInt(terminalNumber)>1){
                return true;
            }
            return false;
        }

        public String getBankCodeBind() {
            return bankCodeBind;
        }

        public String getMerchantsType() {
            return merchantsType;
        }

        public String getBankCodeNameBind() {
            return bankCodeNameBind;
        }

        private String shopName;
        /**
         * Kept as a string; no numeric check is done on it here.
         */
        private String step;
        /**
         * Stored as a string and parsed again on every call to isExistShopTerminalNumber.
         */
        private String terminalNumber;
        private String tmpMerNo;
        /**
         * These two award flags have no getters or setters; they are read only through
         * showtOneDebitCardAwardFlag and showtZeroCreditCardAwardFlag.
         */
        private String tOneDebitCardAwardFlag;
        private String tZeroCreditCardAwardFlag;

        public String getAuditResults() {
            return auditResults;
        }

        public void setAuditResults(String auditResults) {
            this.auditResults = auditResults;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTmpMerNo() {
            return tmpMerNo;
        }

        public void setTmpMerNo(String tmpMerNo) {
            this.tmpMerNo = tmpMerNo;
        }

        public String getStep() {
            return step;
        }

        /**
         * Only the exact string "1" gives true; "0", "", null, " 1" and "true" all give false.
         */
        public boolean showtOneDebitCardAwardFlag(){
            return !TextUtils.isEmpty(tOneDebitCardAwardFlag) && TextUtils.equals("1",tOneDebitCardAwardFlag);
        }

        public boolean showtZeroCreditCardAwardFlag(){
            return !TextUtils.isEmpty(tZeroCreditCardAwardFlag) && TextUtils.equals("1",tZeroCreditCardAwardFlag);
        }

        public void setStep(String step) {
            this.step = step;
        }

        /**
         * Same exact-"1" rule as the award flags, so values such as "01" or "true" yield false.
         */
        public boolean isEducationFlag() {
            return !TextUtils.isEmpty(educationFlag) && TextUtils.equals("1",educationFlag);
        }

        public void setEducationFlag(String educationFlag) {
            this.educationFlag = educationFlag;
        }

        public ApplyQueryFiveEntity getMerchantsApplyFiveDto() {
            return merchantsApplyFiveDto;
        }

        public void setMerchantsApplyFiveDto(ApplyQueryFiveEntity merchantsApplyFiveDto) {
            this.merchantsApplyFiveDto = merchantsApplyFiveDto;
        }

        public ApplyQueryThreeEntity getMerchantsApplyThreeDto() {
            return merchantsApplyThreeDto;
        }

        public void setMerchantsApplyThreeDto(ApplyQueryThreeEntity merchantsApplyThreeDto) {
            this.merchantsApplyThreeDto = merchantsApplyThreeDto;
        }

        public ApplyQueryFourEntity getMerchantsApplyFourDto() {
            return merchantsApplyFourDto;
        }

        public void setMerchantsApplyFourDto(ApplyQueryFourEntity merchantsApplyFourDto) {
            this.merchantsApplyFourDto = merchantsApplyFourDto;
        }

        public ApplyQueryOneEntity getMerchantsApplyOneDto() {
            return merchantsApplyOneDto;
        }

        public void setMerchantsApplyOneDto(ApplyQueryOneEntity merchantsApplyOneDto) {
            this.merchantsApplyOneDto = merchantsApplyOneDto;
        }

        public ApplyQueryTwoEntity getMerchantsApplyTwoDto() {
            return merchantsApplyTwoDto;
        }

        public void setMerchantsApplyTwoDto(ApplyQueryTwoEntity merchantsApplyTwoDto) {
            this.merchantsApplyTwoDto = merchantsApplyTwoDto;
        }
    }
}
