/*
 * Serializable pair of a branch bank's id and name; both stay null until set.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

public class BankBranch implements Serializable {

    private String branchBankName;
    private String branchBankId;

    public String getBranchBankName() {
        return branchBankName;
    }

    public String getBranchBankId() {
        return branchBankId;
    }

    public void setBranchBankId(String branchBankId) {
        this.branchBankId = branchBankId;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }
}
