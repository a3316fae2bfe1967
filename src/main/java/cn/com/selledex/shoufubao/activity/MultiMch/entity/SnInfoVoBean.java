/*
 * Holds merchant and terminal identifiers as strings. The only constructor takes mchtCd, ylMchtCd,
 * termNo and snNo, leaving mchtName null until setMchtName is called.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class SnInfoVoBean implements Serializable {

    private String mchtName;
    private String mchtCd;
    private String ylMchtCd;
    private String snNo;
    private String termNo;

    /**
     * The parameter order puts termNo before snNo, unlike the field order. Both are Strings, so
     * swapped arguments still compile.
     */
    public SnInfoVoBean(String mchtCd, String ylMchtCd, String termNo, String snNo) {
        this.mchtCd = mchtCd;
        this.ylMchtCd = ylMchtCd;
        this.termNo = termNo;
        this.snNo = snNo;
    }

    public String getYlMchtCd() {
        return ylMchtCd;
    }

    public void setYlMchtCd(String ylMchtCd) {
        this.ylMchtCd = ylMchtCd;
    }

    public String getMchtName() {
        return mchtName;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getSnNo() {
        return snNo;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    public String getTermNo() {
        return termNo;
    }

    /**
     * True when snNo is non-null and non-empty, so an empty snNo given to the constructor counts
     * as absent.
     */
    public boolean existSnNo(){
        return !TextUtils.isEmpty(snNo);
    }

    public void setTermNo(String termNo) {
        this.termNo = termNo;
    }
}
