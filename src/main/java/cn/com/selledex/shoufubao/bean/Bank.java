package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

public class Bank implements Serializable {

    private String bankId;
    private String bankName;

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}
