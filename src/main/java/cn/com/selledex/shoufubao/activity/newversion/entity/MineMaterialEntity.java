/*
 * Models a server reply for an account's settings: a code and desc pair plus one ResultBeanBean of
 * text values. The nested bean keeps every value as a String and adds one method per value that
 * turns it into an Android visibility constant. A view layer can read a value through its getter
 * and pass the matching *Gone() result to View.setVisibility. None of the methods depend on each
 * other or on call order; each reads only its own field.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;
import android.view.View;

/**
 * Outer wrapper: getResultBean returns whatever was last set, and returns null when no result was
 * set, so callers must check it before reading fields.
 */
public class MineMaterialEntity {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Holds percentages, amounts, switch values and date strings side by side. Each *Gone() method
     * compares one field against the literal "隐藏" and has no other state.
     */
    public static class ResultBeanBean {

        private String id;
        private String accountNo;
        private String realName;
        /**
         * Rates such as profitPercent are stored as text and never parsed here, so a value like
         * "0.5" and the marker "隐藏" live in the same field.
         */
        private String profitPercent;
        private String passRabackPercent;
        private String servFeePercent;
        private String rebackPercent;
        private String servFeeAmt;
        private String nakedServAmt;
        private String rebackCarryMachPercent;
        private String activityType;
        /**
         * The three creatDate values are opaque strings; no date parsing or formatting happens in
         * this class.
         */
        private String creatDate1;
        private String creatDate2;
        private String creatDate3;
        private String passRabackFlag;
        private String dailyReback;
        private String dailyProfit;
        private String mthTransBonumSwt;
        private String halfYearTransBonumSwt;
        private String actPosBonumSwt;
        private String comServFeeSwt;
        private String nakedComSwt;
        private String nakedComPercent;
        private String effActBonumSwt;

        // 字段值为"隐藏"时对应控件不显示
        public int passRabackPercentGone(){
            // TextUtils.equals is null-safe, so a null or missing passRabackPercent gives
            // View.VISIBLE (0). Only the exact value "隐藏" gives View.GONE (8). The match is exact,
            // so " 隐藏" with a leading space stays visible.
            return TextUtils.equals("隐藏",passRabackPercent)?View.GONE:View.VISIBLE;
        }

        public int nakedComSwtGone(){
            return TextUtils.equals("隐藏",nakedComSwt)?View.GONE:View.VISIBLE;
        }

        public int nakedComPercentGone(){
            return TextUtils.equals("隐藏",nakedComPercent)?View.GONE:View.VISIBLE;
        }

        public int nakedServAmtGone(){
            return TextUtils.equals("隐藏",nakedServAmt)?View.GONE:View.VISIBLE;
        }
        /**
         * Plain accessor; the visibility decision for this value is made separately by
         * nakedServAmtGone.
         */
        public String getNakedServAmt() {
            return nakedServAmt;
        }

        public String getNakedComSwt() {
            return nakedComSwt;
        }

        public String getNakedComPercent() {
            return nakedComPercent;
        }

        public String getEffActBonumSwt() {
            return effActBonumSwt;
        }

        /**
         * Same rule as the other *Gone methods, applied to effActBonumSwt; unset means visible.
         */
        public int effActBonumSwtGone(){
            return TextUtils.equals("隐藏",effActBonumSwt)?View.GONE:View.VISIBLE;
        }

        public int dailyProfitGone(){
            return TextUtils.equals("隐藏",dailyProfit)?View.GONE:View.VISIBLE;
        }

        /**
         * The name drops "Percent", but the method tests profitPercent, and only that field.
         */
        public int profitGone(){
            return TextUtils.equals("隐藏",profitPercent)?View.GONE:View.VISIBLE;
        }

        /**
         * dailyReback and rebackPercent are checked by separate methods, so a layout can hide one
         * while the other stays shown.
         */
        public int dailyRebackGone(){
            return TextUtils.equals("隐藏",dailyReback)?View.GONE:View.VISIBLE;
        }

        public int rebackGone(){
            return TextUtils.equals("隐藏",rebackPercent)?View.GONE:View.VISIBLE;
        }

        /**
         * Tests rebackCarryMachPercent; it is independent of rebackGone even though both relate to
         * reback values.
         */
        public int rebackCarryMachGone(){
            return TextUtils.equals("隐藏",rebackCarryMachPercent)?View.GONE:View.VISIBLE;
        }

        public String getDailyProfit() {
            return dailyProfit;
        }

        public int mthTransBonumSwtGone(){
            return TextUtils.equals("隐藏",mthTransBonumSwt)?View.GONE:View.VISIBLE;
        }

        public int halfYearTransBonumSwtGone(){
            return TextUtils.equals("隐藏",halfYearTransBonumSwt)?View.GONE:View.VISIBLE;
        }

        public int actPosBonumSwtGone(){
            return TextUtils.equals("隐藏",actPosBonumSwt)?View.GONE:View.VISIBLE;
        }

        public int comServFeeSwtGone(){
            return TextUtils.equals("隐藏",comServFeeSwt)?View.GONE:View.VISIBLE;
        }

        /**
         * servFeePercent and servFeeAmt each have their own switch, so hiding the percentage does
         * not hide the amount.
         */
        public int servFeePercentGone(){
            return TextUtils.equals("隐藏",servFeePercent)?View.GONE:View.VISIBLE;
        }

        public int servFeeAmtGone(){
            return TextUtils.equals("隐藏",servFeeAmt)?View.GONE:View.VISIBLE;
        }

        public void setEffActBonumSwt(String effActBonumSwt) {
            this.effActBonumSwt = effActBonumSwt;
        }

        public String getMthTransBonumSwt() {
            return mthTransBonumSwt;
        }

        public void setMthTransBonumSwt(String mthTransBonumSwt) {
            this.mthTransBonumSwt = mthTransBonumSwt;
        }

        public String getHalfYearTransBonumSwt() {
            return halfYearTransBonumSwt;
        }

        public void setHalfYearTransBonumSwt(String halfYearTransBonumSwt) {
            this.halfYearTransBonumSwt = halfYearTransBonumSwt;
        }

        public String getActPosBonumSwt() {
            return actPosBonumSwt;
        }

        public void setActPosBonumSwt(String actPosBonumSwt) {
            this.actPosBonumSwt = actPosBonumSwt;
        }

        public String getComServFeeSwt() {
            return comServFeeSwt;
        }

        public void setComServFeeSwt(String comServFeeSwt) {
            this.comServFeeSwt = comServFeeSwt;
        }

        public String getServFeePercent() {
            return servFeePercent;
        }

        public void setServFeePercent(String servFeePercent) {
            this.servFeePercent = servFeePercent;
        }

        public String getServFeeAmt() {
            return servFeeAmt;
        }

        public void setServFeeAmt(String servFeeAmt) {
            this.servFeeAmt = servFeeAmt;
        }

        public String getPassRabackFlag() {
            return passRabackFlag;
        }

        public void setPassRabackFlag(String passRabackFlag) {
            this.passRabackFlag = passRabackFlag;
        }

        public String getDailyReback() {
            return dailyReback;
        }

        public void setDailyReback(String dailyReback) {
            this.dailyReback = dailyReback;
        }

        public String getCreatDate2() {
            return creatDate2;
        }

        public void setCreatDate2(String creatDate2) {
            this.creatDate2 = creatDate2;
        }

        public String getCreatDate1() {
            return creatDate1;
        }

        public void setCreatDate1(String creatDate1) {
            this.creatDate1 = creatDate1;
        }

        public String getRebackCarryMachPercent() {
            return rebackCarryMachPercent;
        }

        public void setRebackCarryMachPercent(String rebackCarryMachPercent) {
            this.rebackCarryMachPercent = rebackCarryMachPercent;
        }

        /**
         * Tests passRabackFlag, which is a different field from the one passRabackPercentGone
         * checks; each can hide its own control alone.
         */
        public int passRackFlagGone(){
            return TextUtils.equals("隐藏",passRabackFlag)?View.GONE:View.VISIBLE;
        }

        public String getCreatDate3() {
            return creatDate3;
        }

        public void setCreatDate3(String creatDate3) {
            this.creatDate3 = creatDate3;
        }

        public String getRebackPercent() {
            return rebackPercent;
        }

        public void setRebackPercent(String rebackPercent) {
            this.rebackPercent = rebackPercent;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getPassRabackPercent() {
            return passRabackPercent;
        }

        public void setPassRabackPercent(String passRabackPercent) {
            this.passRabackPercent = passRabackPercent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }
    }
}
