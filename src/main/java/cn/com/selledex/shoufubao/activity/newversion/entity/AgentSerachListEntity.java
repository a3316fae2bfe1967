/*
 * Holds one decoded agent search response: code and desc, then a ResultBeanBean with two int
 * counters and a list of DataListBean agent rows. Every row field is a String. Many of these
 * fields do double duty. A getter returns the raw text for display, and a matching method ending
 * in Gone maps that same field to a visibility constant: View.GONE when the field holds exactly 隐藏
 * (hide), and View.VISIBLE otherwise. A view binder can therefore feed the text getter and the
 * Gone method of one field into the same widget.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

public class AgentSerachListEntity {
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
     * Counters are ints that read 0 when unset. dataList is null until setDataList stores a list,
     * which is kept by reference.
     */
    public static class ResultBeanBean {
        private int totalNum;
        private int num;
        private List<DataListBean> dataList;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {

            /**
             * The same string that holds a rate, amount or switch value may instead hold the
             * marker 隐藏. Code that reads a text getter should check the matching Gone method
             * first.
             */
            private String servFeePercent;//代理分润定价服务费率
            private String comServFeeSwt;//商户服务费定价结算按钮
            private String effActBonumSwt;//商户零流量激活按钮
            private String halfYearTransBonumSwt;//商户半年活跃按钮
            private String mthTransBonumSwt;//商户月度活跃按钮
            /**
             * crymchRewardSw is read through two getter names, getCrymchRewardSw and
             * getCryMchRewardSwFlag, and written only by setCryMchRewardSwFlag. It has no Gone
             * method.
             */
            private String crymchRewardSw;//乘风破浪奖励
            private String cardNo;
            private String servFeeAmt;//代理服务费月成本
            private String id;
            private String mobile;
            private String realName;
            private String accountNumber;
            private String raisePriceFlag;//代理提现服务费定价
            private String raisePricePercent;
            private String passRackFlag;//代理返现金额
            private String passRabackPercent;
            private String nakedServAmt;//代理零流量月成本
            private String nakedComSwt;//商户零流量定价结算按钮
            /**
             * raiseFlag, raisePriceFlag, raisePricePercent, cardNo, id, mobile, realName,
             * accountNumber, activity, daily and dtCreate have plain getters and setters and no
             * Gone method.
             */
            private String raiseFlag;
            private String nakedComPercent;//零流量服务费定价
            private String actPosBonumSwt;//终端激活奖励按钮
            private String dailyProfit;//机具每日分润预估
            private String profit;//机具月度分润预估
            private String dailyReback;//机具每日返现预估
            private String reback;//机具月度返现预估
            private String rebackCarryMach;//返现带机预估
            private String activity;
            private String daily;
            private String dtCreate;

            /**
             * This first run of getters has no matching setters in this class, so none of this
             * class's methods write those fields. It covers nakedServAmt, nakedComSwt,
             * nakedComPercent, effActBonumSwt, mthTransBonumSwt, halfYearTransBonumSwt,
             * actPosBonumSwt, comServFeeSwt, servFeePercent and servFeeAmt.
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

            public int passRackFlagGone() {
                // The match on the literal 隐藏 is exact. "隐藏" gives View.GONE, while null, "",
                // "0.5" or "隐藏 " with a trailing space all give View.VISIBLE, so a missing value
                // still shows its widget.
                return TextUtils.equals("隐藏", passRackFlag) ? View.GONE : View.VISIBLE;
            }

            public int passRabackPercentGone() {
                // Same rule for passRabackPercent. It checks its own field, not passRackFlag, so
                // the flag and the percent can be hidden separately.
                return TextUtils.equals("隐藏", passRabackPercent) ? View.GONE : View.VISIBLE;
            }

            public int effActBonumSwtGone() {
                return TextUtils.equals("隐藏", effActBonumSwt) ? View.GONE : View.VISIBLE;
            }

            public int mthTransBonumSwtGone() {
                return TextUtils.equals("隐藏", mthTransBonumSwt) ? View.GONE : View.VISIBLE;
            }

            public int halfYearTransBonumSwtGone() {
                return TextUtils.equals("隐藏", halfYearTransBonumSwt) ? View.GONE : View.VISIBLE;
            }

            public String getCrymchRewardSw() {
                return crymchRewardSw;
            }

            public String getMthTransBonumSwt() {
                return mthTransBonumSwt;
            }

            public String getHalfYearTransBonumSwt() {
                return halfYearTransBonumSwt;
            }

            public String getActPosBonumSwt() {
                return actPosBonumSwt;
            }

            public String getComServFeeSwt() {
                return comServFeeSwt;
            }

            public String getServFeePercent() {
                return servFeePercent;
            }

            public String getServFeeAmt() {
                return servFeeAmt;
            }

            public int actPosBonumSwtGone() {
                return TextUtils.equals("隐藏", actPosBonumSwt) ? View.GONE : View.VISIBLE;
            }

            public int comServFeeSwtGone() {
                return TextUtils.equals("隐藏", comServFeeSwt) ? View.GONE : View.VISIBLE;
            }

            public int servFeePercentGone() {
                return TextUtils.equals("隐藏", servFeePercent) ? View.GONE : View.VISIBLE;
            }

            public int nakedComSwtGone() {
                return TextUtils.equals("隐藏", nakedComSwt) ? View.GONE : View.VISIBLE;
            }

            public int nakedServAmtGone() {
                return TextUtils.equals("隐藏", nakedServAmt) ? View.GONE : View.VISIBLE;
            }

            public int nakedComPercentGone() {
                return TextUtils.equals("隐藏", nakedComPercent) ? View.GONE : View.VISIBLE;
            }

            public int servFeeAmtGone() {
                // servFeeAmt and servFeePercent are checked separately, so one can be GONE while
                // the other stays VISIBLE.
                return TextUtils.equals("隐藏", servFeeAmt) ? View.GONE : View.VISIBLE;
            }

            public int dailyProfitGone() {
                // The estimate fields from dailyProfit to rebackCarryMach follow the same rule.
                // With a plain value such as "12.30", the method returns View.VISIBLE and
                // getDailyProfit returns that text.
                return TextUtils.equals("隐藏", dailyProfit) ? View.GONE : View.VISIBLE;
            }

            public int profitGone() {
                return TextUtils.equals("隐藏", profit) ? View.GONE : View.VISIBLE;
            }

            public int dailyRebackGone() {
                return TextUtils.equals("隐藏", dailyReback) ? View.GONE : View.VISIBLE;
            }

            public int rebackGone() {
                return TextUtils.equals("隐藏", reback) ? View.GONE : View.VISIBLE;
            }

            public int rebackCarryMachGone() {
                return TextUtils.equals("隐藏", rebackCarryMach) ? View.GONE : View.VISIBLE;
            }

            public String getCryMchRewardSwFlag() {
                // Alias of getCrymchRewardSw: both return the same field, so a value set through
                // setCryMchRewardSwFlag is seen by either getter.
                return crymchRewardSw;
            }

            public void setCryMchRewardSwFlag(String cryMchRewardSwFlag) {
                this.crymchRewardSw = cryMchRewardSwFlag;
            }

            public String getAccountNumber() {
                return accountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getDaily() {
                return daily;
            }

            public void setDaily(String daily) {
                this.daily = daily;
            }

            public String getDailyProfit() {
                return dailyProfit;
            }

            public void setDailyProfit(String dailyProfit) {
                this.dailyProfit = dailyProfit;
            }

            public String getDailyReback() {
                return dailyReback;
            }

            public void setDailyReback(String dailyReback) {
                this.dailyReback = dailyReback;
            }

            public String getDtCreate() {
                // dtCreate is kept as the text it arrived with; nothing in this class parses or
                // reformats it.
                return dtCreate;
            }

            public void setDtCreate(String dtCreate) {
                this.dtCreate = dtCreate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPassRabackPercent() {
                // Returns the raw text even when it is 隐藏, so check passRabackPercentGone before
                // showing it.
                return passRabackPercent;
            }

            public void setPassRabackPercent(String passRabackPercent) {
                this.passRabackPercent = passRabackPercent;
            }

            public String getPassRackFlag() {
                // Likewise returns passRackFlag as stored, marker included; passRackFlagGone maps
                // 隐藏 to View.GONE.
                return passRackFlag;
            }

            public void setPassRackFlag(String passRackFlag) {
                this.passRackFlag = passRackFlag;
            }

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getRaiseFlag() {
                return raiseFlag;
            }

            public void setRaiseFlag(String raiseFlag) {
                this.raiseFlag = raiseFlag;
            }

            public String getRaisePriceFlag() {
                return raisePriceFlag;
            }

            public void setRaisePriceFlag(String raisePriceFlag) {
                this.raisePriceFlag = raisePriceFlag;
            }

            public String getRaisePricePercent() {
                return raisePricePercent;
            }

            public void setRaisePricePercent(String raisePricePercent) {
                this.raisePricePercent = raisePricePercent;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getReback() {
                return reback;
            }

            public void setReback(String reback) {
                this.reback = reback;
            }

            public String getRebackCarryMach() {
                return rebackCarryMach;
            }

            public void setRebackCarryMach(String rebackCarryMach) {
                this.rebackCarryMach = rebackCarryMach;
            }
        }
    }
}
