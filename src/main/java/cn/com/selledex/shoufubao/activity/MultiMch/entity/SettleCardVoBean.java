/*
 * Holds a settlement card number and a desensCardNo string. getDesensCardNo returns "" in place of
 * null or empty.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class SettleCardVoBean implements Serializable {

    private String desensCardNo;

    public String getDesensCardNo() {
        return TextUtils.isEmpty(desensCardNo)?"":desensCardNo;
    }

    public void setDesensCardNo(String desensCardNo) {
        this.desensCardNo = desensCardNo;
    }

    private String settleCardNo;

    public String getSettleCardNo() {
        return settleCardNo;
    }

    /**
     * True when settleCardNo is non-null and non-empty, regardless of desensCardNo.
     */
    public boolean existCardmNo(){
        return !TextUtils.isEmpty(settleCardNo);
    }

    public void setSettleCardNo(String settleCardNo) {
        this.settleCardNo = settleCardNo;
    }
}
