/*
 * Holds a change-application id and a merchant status string for a contract-termination request,
 * each with a plain getter and setter and no checks.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

public class ApplyTerminateContractDtoBean {
    private String changeApplyId;
    private String mchtStatus;

    public String getMchtStatus() {
        return mchtStatus;
    }

    public void setMchtStatus(String mchtStatus) {
        this.mchtStatus = mchtStatus;
    }

    public String getChangeApplyId() {
        return changeApplyId;
    }

    public void setChangeApplyId(String changeApplyId) {
        this.changeApplyId = changeApplyId;
    }
}
