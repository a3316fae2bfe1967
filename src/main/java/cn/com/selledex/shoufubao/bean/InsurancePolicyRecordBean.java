/*
 * Models a paged list of insurance policies in three levels: an envelope with code and desc, a
 * ResultBean holding counts and the list, and one InsurancePolicy per entry. Data is reached outer
 * to inner through getResultBean and then getDataList, and either level may be null if it was
 * never set. Only InsurancePolicy adds logic: getTxFee formats the fee and isFree reads freeFlag.
 * Every other accessor returns its field unchanged.
 */
package cn.com.selledex.shoufubao.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class InsurancePolicyRecordBean {

    private String code;
    private String desc;
    private ResultBean resultBean;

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

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * num and totalNum are separate ints that are never checked against each other or against
     * dataList.size(), and both read 0 when unset.
     */
    public static class ResultBean {

        private int num;
        private int totalNum;
        private List<InsurancePolicy> dataList;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Returns the stored list reference itself, so a caller that adds or removes entries
         * changes this bean's list. It is null until setDataList is called.
         */
        public List<InsurancePolicy> getDataList() {
            return dataList;
        }

        public void setDataList(List<InsurancePolicy> dataList) {
            this.dataList = dataList;
        }

    }

    /**
     * Only this nested class is Serializable, so a single policy can be written out on its own.
     * Serializing ResultBean or the envelope with standard Java serialization throws
     * NotSerializableException.
     */
    public static class InsurancePolicy implements Serializable {

        private String insuranceName;
        private String insuranceCode;
        private String txPosType;
        private String txOrderAmount;
        private String txFee;
        private String insurancePeriod;
        private String insuranceDesc;
        private String pgOrderNum;
        private String trnTxDate;
        private String trnTxTime;
        // 货款免赔标志：0支持货款免赔，1不支持货款免赔
        private String freeFlag;
        private String insurancePhone;
        private String certif;

        /**
         * insuranceName, insuranceCode and insurancePhone have getters only, and nothing in this
         * class assigns them.
         */
        public String getInsuranceName() {
            return insuranceName;
        }

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public String getInsurancePhone() {
            return insurancePhone;
        }

        public String getInsurancePeriod() {
            return insurancePeriod;
        }

        public void setInsurancePeriod(String insurancePeriod) {
            this.insurancePeriod = insurancePeriod;
        }

        public String getInsuranceDesc() {
            return insuranceDesc;
        }

        public void setInsuranceDesc(String insuranceDesc) {
            this.insuranceDesc = insuranceDesc;
        }

        public String getPgOrderNum() {
            return pgOrderNum;
        }

        public void setPgOrderNum(String pgOrderNum) {
            this.pgOrderNum = pgOrderNum;
        }

        public String getTrnTxDate() {
            return trnTxDate;
        }

        public void setTrnTxDate(String trnTxDate) {
            this.trnTxDate = trnTxDate;
        }

        public String getTrnTxTime() {
            return trnTxTime;
        }

        public void setTrnTxTime(String trnTxTime) {
            this.trnTxTime = trnTxTime;
        }

        public String getTxPosType() {
            return txPosType;
        }

        public void setTxPosType(String txPosType) {
            this.txPosType = txPosType;
        }

        public String getTxOrderAmount() {
            return txOrderAmount;
        }

        public void setTxOrderAmount(String txOrderAmount) {
            this.txOrderAmount = txOrderAmount;
        }

        /**
         * Returns "" when txFee is null or empty, otherwise the stored text with a ¥ sign in
         * front, so "2.50" gives "¥2.50". setTxFee stores raw text, so passing this getter's
         * result back into it yields "¥¥2.50" on the next read.
         */
        public String getTxFee() {
            return TextUtils.isEmpty(txFee) ? "" : "¥" + txFee;
        }

        public void setTxFee(String txFee) {
            this.txFee = txFee;
        }

        public String getFreeFlag() {
            return freeFlag;
        }

        public void setFreeFlag(String freeFlag) {
            this.freeFlag = freeFlag;
        }

        public String getCertif() {
            return certif;
        }

        public void setCertif(String certif) {
            this.certif = certif;
        }

        /**
         * Uses "0".equals, so a null freeFlag gives false without throwing. Only the exact string
         * "0" counts, so " 0" and "00" both give false.
         */
        public boolean isFree() {
            return "0".equals(freeFlag);
        }
    }
}
