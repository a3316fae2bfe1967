/*
 * Serializable record of a merchant's bank type change, holding the merchant number, the current
 * value and the previous value.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import java.io.Serializable;

public class ApplyChangeBankTypeDtoBean implements Serializable {
    private String mchtCd;
    private String bankType;//现有值
    /**
     * Kept beside bankType so a view can show the old value next to the new one; nothing here
     * compares the two.
     */
    private String old;//历史（老）值

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }
}
