/*
 * Holds a merchant's application and review details as strings: names and codes, applyDate,
 * rejectedDesc, status, ylStatus with its description text, and termShowFlag. Only isTermShowFlag
 * and getYlStatusDesc add logic. Every other accessor reads or writes its field as stored, so
 * those getters may return null.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class MchtXwInfoVoBean implements Serializable {

    /**
     * termShowFlag:0可以开通/关闭 1已自动开通，不能关闭
     * ylStatusDesc 可用作status=5的提示文字
     * 小微商户商户状态  0-正常
     * 	1-未审核
     * 	2-审核中
     * 	3-预审核拒绝
     * 	4-审核拒绝
     * 	5-审核失败，如：进件请求参数错误
     * 	6-注销
     */

    private String applyDate;
    private String rejectedDesc;
    /**
     * Holds one of the codes 0 to 6 listed above, as a string. No method here checks that the
     * value falls in that range.
     */
    private String status;
    private String termShowFlag;
    private String ylStatus;//小微业务审核状态
    private String ylStatusDesc;//小微失败时的提示文字

    /**
     * True only when termShowFlag is exactly "1". "0", null, empty or any other text gives false.
     */
    public boolean isTermShowFlag() {
        return TextUtils.equals("1",termShowFlag);
    }

    public String getTermShowFlag() {
        return termShowFlag;
    }

    public void setTermShowFlag(String termShowFlag) {
        this.termShowFlag = termShowFlag;
    }

    public String getYlStatus() {
        return ylStatus;
    }

    public String getYlStatusDesc() {
        // Returns "" for null or empty, so the text can be put straight into a view. getYlStatus,
        // by contrast, returns its raw value, which may be null.
        return TextUtils.isEmpty(ylStatusDesc)?"":ylStatusDesc;
    }

    public void setYlStatusDesc(String ylStatusDesc) {
        this.ylStatusDesc = ylStatusDesc;
    }

    public void setYlStatus(String ylStatus) {
        this.ylStatus = ylStatus;
    }

    private String mchtName;

    public String getMchtName() {
        return mchtName;
    }

    public void setMchtName(String mchtName) {
        this.mchtName = mchtName;
    }

    private String mchtCd;

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getRejectedDesc() {
        return rejectedDesc;
    }

    public void setRejectedDesc(String rejectedDesc) {
        this.rejectedDesc = rejectedDesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
