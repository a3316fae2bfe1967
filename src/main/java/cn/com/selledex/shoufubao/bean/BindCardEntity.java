/*
 * Holds a response envelope made of a status code, a description and one nested record of account,
 * bank card, region and fee settings. The outer class does not tie code to resultBean, so a
 * non-null record can arrive with any code, and the caller decides which to trust. The nested
 * class is a flat store of independent values with a getter and setter for each field. No method
 * reads another field, validates, converts or derives anything, so a caller reads back exactly
 * what was set. Numbers kept as text have to be parsed by whoever reads them.
 */
package cn.com.selledex.shoufubao.bean;

public class BindCardEntity {

    /**
     * Kept as raw text with no check; an unset instance returns null, so a comparison should be
     * written as "x".equals(code) rather than code.equals("x").
     */
    private String code;
    private String desc;
    /**
     * Stays null until setResultBean runs; reading a nested value without checking it first throws
     * NullPointerException.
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
     * Declared static, so a record can be created without an envelope and is tied to one only
     * through setResultBean. The reference is stored as is, so two envelopes can share one record.
     */
    public static class ResultBeanBean {

        /**
         * The four int fields (id, snImportFlag, profitRate, pwdErrTimes) default to 0, so a zero
         * read back cannot be told apart from an unset value. The String fields default to null.
         */
        private int id;
        /**
         * cardNo and encCardNo are separate fields, as are mobile/encMobile and
         * bankAcctNo/encBankAcctNo. Setting one never updates its partner, so code that relies on
         * both forms must set both.
         */
        private String cardNo;
        /**
         * A String, not a boolean: getIsBindCard returns the raw text, or null when unset, so
         * callers compare values instead of testing true or false.
         */
        private String isBindCard;
        private String bankAcctNo;
        private String bankAcctName;
        private String bankId;
        private String bankName;
        /**
         * provinceId and provCd, like provName and provinceName, are independent fields, and
         * nothing here makes either pair agree.
         */
        private String provinceId;
        private String provCd;
        private String mobile;
        private String cityId;
        private String areaCode;
        private String provName;
        private String provinceName;
        /**
         * The switch and flag fields from ysbRaiseSwt through termFeeSwith are free text. No
         * accepted values are defined, so any string, empty string or null passes through
         * unchanged.
         */
        private String ysbRaiseSwt;
        private String yxbRaiseSwt;
        private String cityName;
        private String bankBranchId;
        private String bankBranchName;
        /**
         * Percent values are held as text, so a value such as "0.5" must be parsed by the caller.
         * Null or non-numeric text is stored without complaint.
         */
        private String ysbRaisePercent;
        private String yxbRaisePercent;
        private String frProfitFlag;
        private String cryMchRewardSwFlag;
        private String roleType;
        private String raisePriceFlag;
        private String dbProfitFlag;
        private String firstLevelAgent;
        private String serviceTypeSwt;
        private String isFaceSign;
        private String cardType;
        private String changePhoneSwith;
        private int snImportFlag;
        /**
         * organizationCode and orgCode are two distinct fields with no link between them.
         */
        private String organizationCode;
        private String orgCode;
        private String mchtFeeSwith;
        /**
         * An int, so it holds whole numbers only; a fractional rate cannot be stored here, unlike
         * the String percent fields.
         */
        private int profitRate;
        private String termFeeSwith;
        private String encCardNo;
        private String encMobile;
        private String bankDeposit;
        private String bankNo;
        private String pwd;
        private String status;
        /**
         * Has no bounds, and nothing in this class increments or caps it, so any count a caller
         * sets, including a negative one, is kept.
         */
        private int pwdErrTimes;
        private String activityType;
        private String accountNo;
        private String realName;

        public String getBankAcctNo() {
            return bankAcctNo;
        }

        public void setBankAcctNo(String bankAcctNo) {
            this.bankAcctNo = bankAcctNo;
        }

        public String getBankDeposit() {
            return bankDeposit;
        }

        public void setBankDeposit(String bankDeposit) {
            this.bankDeposit = bankDeposit;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getFirstLevelAgent() {
            return firstLevelAgent;
        }

        public void setFirstLevelAgent(String firstLevelAgent) {
            this.firstLevelAgent = firstLevelAgent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getServiceTypeSwt() {
            return serviceTypeSwt;
        }

        public void setServiceTypeSwt(String serviceTypeSwt) {
            this.serviceTypeSwt = serviceTypeSwt;
        }

        public String getProvCd() {
            return provCd;
        }

        public void setProvCd(String provCd) {
            this.provCd = provCd;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getPwdErrTimes() {
            return pwdErrTimes;
        }

        public void setPwdErrTimes(int pwdErrTimes) {
            this.pwdErrTimes = pwdErrTimes;
        }

        public String getTermFeeSwith() {
            return termFeeSwith;
        }

        public void setTermFeeSwith(String termFeeSwith) {
            this.termFeeSwith = termFeeSwith;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public void setBankBranchName(String bankBranchName) {
            this.bankBranchName = bankBranchName;
        }

        public String getIsFaceSign() {
            return isFaceSign;
        }

        public void setIsFaceSign(String isFaceSign) {
            this.isFaceSign = isFaceSign;
        }

        public String getMchtFeeSwith() {
            return mchtFeeSwith;
        }

        public void setMchtFeeSwith(String mchtFeeSwith) {
            this.mchtFeeSwith = mchtFeeSwith;
        }

        public String getEncMobile() {
            return encMobile;
        }

        public void setEncMobile(String encMobile) {
            this.encMobile = encMobile;
        }

        public String getRaisePriceFlag() {
            return raisePriceFlag;
        }

        public void setRaisePriceFlag(String raisePriceFlag) {
            this.raisePriceFlag = raisePriceFlag;
        }

        public String getDbProfitFlag() {
            return dbProfitFlag;
        }

        public void setDbProfitFlag(String dbProfitFlag) {
            this.dbProfitFlag = dbProfitFlag;
        }

        public String getYxbRaiseSwt() {
            return yxbRaiseSwt;
        }

        public void setYxbRaiseSwt(String yxbRaiseSwt) {
            this.yxbRaiseSwt = yxbRaiseSwt;
        }

        public String getProvName() {
            return provName;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getBankBranchId() {
            return bankBranchId;
        }

        public void setBankBranchId(String bankBranchId) {
            this.bankBranchId = bankBranchId;
        }

        /**
         * Named with get rather than is because the field is a String, so JavaBeans introspection
         * maps this pair to a property named isBindCard.
         */
        public String getIsBindCard() {
            return isBindCard;
        }

        public void setIsBindCard(String isBindCard) {
            this.isBindCard = isBindCard;
        }

        public String getFrProfitFlag() {
            return frProfitFlag;
        }

        public void setFrProfitFlag(String frProfitFlag) {
            this.frProfitFlag = frProfitFlag;
        }

        public String getYxbRaisePercent() {
            return yxbRaisePercent;
        }

        public void setYxbRaisePercent(String yxbRaisePercent) {
            this.yxbRaisePercent = yxbRaisePercent;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getChangePhoneSwith() {
            return changePhoneSwith;
        }

        public void setChangePhoneSwith(String changePhoneSwith) {
            this.changePhoneSwith = changePhoneSwith;
        }

        public String getEncCardNo() {
            return encCardNo;
        }

        public void setEncCardNo(String encCardNo) {
            this.encCardNo = encCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        /**
         * Reads encBankAcctNo, which is declared further down after setRealName. Java lets methods
         * use a field declared later in the class, so that order has no effect.
         */
        public String getEncBankAcctNo() {
            return encBankAcctNo;
        }

        public void setEncBankAcctNo(String encBankAcctNo) {
            this.encBankAcctNo = encBankAcctNo;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getCryMchRewardSwFlag() {
            return cryMchRewardSwFlag;
        }

        public void setCryMchRewardSwFlag(String cryMchRewardSwFlag) {
            this.cryMchRewardSwFlag = cryMchRewardSwFlag;
        }

        public String getYsbRaisePercent() {
            return ysbRaisePercent;
        }

        public void setYsbRaisePercent(String ysbRaisePercent) {
            this.ysbRaisePercent = ysbRaisePercent;
        }

        public String getBankAcctName() {
            return bankAcctName;
        }

        public void setBankAcctName(String bankAcctName) {
            this.bankAcctName = bankAcctName;
        }

        public int getSnImportFlag() {
            return snImportFlag;
        }

        public void setSnImportFlag(int snImportFlag) {
            this.snImportFlag = snImportFlag;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(int profitRate) {
            this.profitRate = profitRate;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Sits among the accessors rather than with the other fields, but it is an ordinary
         * private field that stays null until setEncBankAcctNo runs.
         */
        private String encBankAcctNo;

        public String getYsbRaiseSwt() {
            return ysbRaiseSwt;
        }

        public void setYsbRaiseSwt(String ysbRaiseSwt) {
            this.ysbRaiseSwt = ysbRaiseSwt;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }
    }
}
