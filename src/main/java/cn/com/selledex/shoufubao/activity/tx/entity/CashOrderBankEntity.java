/*
 * Holds one server answer whose resultBean carries a bank account and a status. The account has a
 * holder name, two card-number fields, the bank and branch with their codes, and three region
 * codes. Only getters are declared, so every value is a String, and any field never filled reads
 * as null.
 */
package cn.com.selledex.shoufubao.activity.tx.entity;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import java.io.Serializable;

/**
 * Answer of invoicingWithdrawalFirst: the bank account of the agent's invoice withdrawal and its status.
 */
public class CashOrderBankEntity extends BaseResponseEntity {

    /**
     * Null when the answer carried no resultBean.
     */
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    /**
     * Serializable, and all its fields are Strings, so the whole bean can be passed as a
     * Serializable extra in an Intent or Bundle.
     */
    public static class ResultBeanBean implements Serializable {

        private String status;
        private String bankAcctName;
        private String desensityCardNo;
        private String cardNo;
        private String bankName;
        private String bankCode;
        private String bankBranchName;
        private String bankBranchCode;
        private String provinceCode;
        private String cityCode;
        private String provCityCode;

        public String getStatus() {
            return status;
        }

        public String getBankAcctName() {
            return bankAcctName;
        }

        public String getDesensityCardNo() {
            return desensityCardNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getBankBranchCode() {
            return bankBranchCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getProvCityCode() {
            return provCityCode;
        }
    }
}
