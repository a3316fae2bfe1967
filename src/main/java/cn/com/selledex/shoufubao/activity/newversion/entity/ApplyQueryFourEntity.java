/*
 * Serializable holder for the fee and settlement options kept as merchantsApplyFourDto: flag, fee,
 * capping and award strings for tZero and tOne debit and credit cards, a D1 flag, a POS transfer
 * flag and online and union scan settings. Every value is stored as a string. Some getters turn a
 * flag into a boolean by testing for the exact string "1", and isNoShowtZeroCreditCardAward parses
 * the award as a number. The only constructor takes three arguments, so there is no no-argument
 * form.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ApplyQueryFourEntity implements Serializable{
    private String flagD1;
    private String posTransfer;
    private String onlineScanTeach;
    private String onlineScanFee;
    private String onlineScanPrefer;
    private String onlineScanType;
    private String unionScanBelow;
    private String unionScanType;
    private String unionScanAbove;
    /**
     * Read as a boolean by gettZeroDebitCardFlag and as the raw string by gettZeroDebitCardFlag2.
     */
    private String tZeroDebitCardFlag;
    private String tZeroDebitCardFee;
    private String tZeroCreditCardFee;

    public String getFlagD1() {
        return flagD1;
    }

    public void setFlagD1(String flagD1) {
        this.flagD1 = flagD1;
    }

    /**
     * Sets only these three fields; every other field starts null until its setter runs.
     */
    public ApplyQueryFourEntity(String tZeroDebitCardFlag, String unionScanType, String onlineScanType) {
        this.tZeroDebitCardFlag = tZeroDebitCardFlag;
        this.unionScanType = unionScanType;
        this.onlineScanType = onlineScanType;
    }

    /**
     * Returns a boolean despite the get prefix: true only for exactly "1". There is no String
     * getter for posTransfer.
     */
    public boolean getPosTransfer() {
        return !TextUtils.isEmpty(posTransfer) && TextUtils.equals("1",posTransfer);
    }

    /**
     * "1" gives true; "0", "", null or "true" give false. Use gettZeroDebitCardFlag2 when the
     * stored string itself is needed.
     */
    public boolean gettZeroDebitCardFlag() {
        return !TextUtils.isEmpty(tZeroDebitCardFlag) &&TextUtils.equals("1",tZeroDebitCardFlag);
    }

    public String gettZeroDebitCardFlag2() {
        return tZeroDebitCardFlag;
    }

    public String gettOneCreditCardFee() {
        return tOneCreditCardFee;
    }

    public void settOneCreditCardFee(String tOneCreditCardFee) {
        this.tOneCreditCardFee = tOneCreditCardFee;
    }

    public String gettOneDebitCardAward() {
        return tOneDebitCardAward;
    }

    public void settOneDebitCardAward(String tOneDebitCardAward) {
        this.tOneDebitCardAward = tOneDebitCardAward;
    }

    private String tOneCreditCardFee;
    private String tOneDebitCardAward;

    public String getOnlineScanType() {
        return onlineScanType;
    }

    public void setOnlineScanType(String onlineScanType) {
        this.onlineScanType = onlineScanType;
    }

    public String getOnlineScanTeach() {
        return onlineScanTeach;
    }

    public void setOnlineScanTeach(String onlineScanTeach) {
        this.onlineScanTeach = onlineScanTeach;
    }

    public String getOnlineScanPrefer() {
        return onlineScanPrefer;
    }

    public void setOnlineScanPrefer(String onlineScanPrefer) {
        this.onlineScanPrefer = onlineScanPrefer;
    }

    public String getUnionScanBelow() {
        return unionScanBelow;
    }

    public void setUnionScanBelow(String unionScanBelow) {
        this.unionScanBelow = unionScanBelow;
    }

    public String gettZeroDebitCardFee() {
        return tZeroDebitCardFee;
    }

    public void settZeroDebitCardFee(String tZeroDebitCardFee) {
        this.tZeroDebitCardFee = tZeroDebitCardFee;
    }

    public String gettZeroCreditCardFee() {
        return tZeroCreditCardFee;
    }

    public void settZeroCreditCardFee(String tZeroCreditCardFee) {
        this.tZeroCreditCardFee = tZeroCreditCardFee;
    }

    public String getUnionScanAbove() {
        return unionScanAbove;
    }

    public void setUnionScanAbove(String unionScanAbove) {
        this.unionScanAbove = unionScanAbove;
    }

    public void settZeroDebitCardFlag(String tZeroDebitCardFlag) {
        this.tZeroDebitCardFlag = tZeroDebitCardFlag;
    }

    public void setPosTransfer(String posTransfer) {
        this.posTransfer = posTransfer;
    }

    public String getOnlineScanFee() {
        return onlineScanFee;
    }

    public void setOnlineScanFee(String onlineScanFee) {
        this.onlineScanFee = onlineScanFee;
    }

    public String getUnionScanType() {
        return unionScanType;
    }

    public void setUnionScanType(String unionScanType) {
        this.unionScanType = unionScanType;
    }

    private String tOneDebitCardCapping;
    private String tOneDebitCardFee;
    private String tOneDebitCardFlag;

    public String gettOneDebitCardCapping() {
        return tOneDebitCardCapping;
    }

    public void settOneDebitCardCapping(String tOneDebitCardCapping) {
        this.tOneDebitCardCapping = tOneDebitCardCapping;
    }

    public String gettOneDebitCardFee() {
        return tOneDebitCardFee;
    }

    public void settOneDebitCardFee(String tOneDebitCardFee) {
        this.tOneDebitCardFee = tOneDebitCardFee;
    }

    public String gettOneDebitCardFlag() {
        return tOneDebitCardFlag;
    }

    /**
     * Boolean view of tOneDebitCardFlag under the same exact-"1" rule, while gettOneDebitCardFlag
     * returns the raw string.
     */
    public boolean gettOneDebitCardFlagCheck() {
        return !TextUtils.isEmpty(tOneDebitCardFlag) && TextUtils.equals("1",tOneDebitCardFlag);
    }

    public void settOneDebitCardFlag(String tOneDebitCardFlag) {
        this.tOneDebitCardFlag = tOneDebitCardFlag;
    }

    public String gettZeroCreditCardCapping() {
        return tZeroCreditCardCapping;
    }

    public void settZeroCreditCardCapping(String tZeroCreditCardCapping) {
        this.tZeroCreditCardCapping = tZeroCreditCardCapping;
    }

    public String gettZeroCreditCardAward() {
        return tZeroCreditCardAward;
    }

    /**
     * Returns false only when tZeroCreditCardAward is non-empty and parses to a non-zero double.
     * "0.5" gives false, while "0", "0.00", "" and null give true.
     */
    public boolean isNoShowtZeroCreditCardAward(){
        boolean result = true;
        try {
            // Compares the parsed double rather than the text, so "0", "0.0" and "0.000" all count
            // as zero.
            if (!TextUtils.isEmpty(tZeroCreditCardAward) && 0.00 != Double.parseDouble(tZeroCreditCardAward)){
                result = false;
            }
        } catch (Exception e) {
            result = true;
        }
        return result;
    }

    public void settZeroCreditCardAward(String tZeroCreditCardAward) {
        this.tZeroCreditCardAward = tZeroCreditCardAward;
    }

    private String tZeroCreditCardCapping;
    /**
     * Read as a number only inside isNoShowtZeroCreditCardAward; gettZeroCreditCardAward returns
     * the raw string.
     */
    private String tZeroCreditCardAward;

}
