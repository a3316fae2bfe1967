/*
 * Plain holder of seven String fields with matching getters and setters. No getter converts, trims
 * or defaults its value, so an unset field reads as null.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class AgentMarketDetailListEntity1 {
    private String prodCd;
    private String marketingAmt;
    private String upProdit;
    private String outType;
    private String agentProfit;

    /**
     * transCnt and transAmt are kept as strings, so a count such as "3" or an amount must be
     * parsed before arithmetic or numeric sorting.
     */
    private String transCnt;
    private String transAmt;

    public String getTransCnt() {
        return transCnt;
    }

    public void setTransCnt(String transCnt) {
        this.transCnt = transCnt;
    }

    public String getTransAmt() {
        return transAmt;
    }

    public void setTransAmt(String transAmt) {
        this.transAmt = transAmt;
    }

    public String getProdCd() {
        return prodCd;
    }

    public void setProdCd(String prodCd) {
        this.prodCd = prodCd;
    }

    public String getMarketingAmt() {
        return marketingAmt;
    }

    public void setMarketingAmt(String marketingAmt) {
        this.marketingAmt = marketingAmt;
    }

    /**
     * Returns upProdit exactly as stored; the setter beside it is the only method in this class
     * that writes it.
     */
    public String getUpProdit() {
        return upProdit;
    }

    public void setUpProdit(String upProdit) {
        this.upProdit = upProdit;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public String getAgentProfit() {
        return agentProfit;
    }

    public void setAgentProfit(String agentProfit) {
        this.agentProfit = agentProfit;
    }
}
