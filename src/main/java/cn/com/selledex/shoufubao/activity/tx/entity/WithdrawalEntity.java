/*
 * Collects the details of one withdrawal in one mutable object: type name and flag, holder name,
 * bank, card number, amount and two fee figures. Each is a String with a plain getter and setter.
 * Because the class is Serializable, it can be passed whole as an Intent extra between screens.
 */
package cn.com.selledex.shoufubao.activity.tx.entity;

import java.io.Serializable;

/**
 * The withdrawal that ZjTxFirstAc fills in and hands on to ZjTxSecondAc.
 */
public class WithdrawalEntity implements Serializable {

    private String typeName;
    private String typeFlag;
    private String name;
    private String bankName;
    private String cardNo;
    private String withdrawlAmount;
    /**
     * deductAmt and freeAmt share their names with fields of ServiceFeeEntity's result, so values
     * from that answer can be copied straight across.
     */
    private String deductAmt;
    private String freeAmt;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getWithdrawlAmount() {
        return withdrawlAmount;
    }

    public void setWithdrawlAmount(String withdrawlAmount) {
        this.withdrawlAmount = withdrawlAmount;
    }

    public String getDeductAmt() {
        return deductAmt;
    }

    public void setDeductAmt(String deductAmt) {
        this.deductAmt = deductAmt;
    }

    public String getFreeAmt() {
        return freeAmt;
    }

    public void setFreeAmt(String freeAmt) {
        this.freeAmt = freeAmt;
    }
}
