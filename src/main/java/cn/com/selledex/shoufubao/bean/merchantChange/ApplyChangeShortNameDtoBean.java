/*
 * Holds a shop name, a terminal number and a breakdownId for a short-name change. Each is a string
 * with a plain getter and setter and no validation, so unset values stay null.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

public class ApplyChangeShortNameDtoBean {
    private String shopName;
    private String terminalNo;
    private String breakdownId;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getBreakdownId() {
        return breakdownId;
    }

    public void setBreakdownId(String breakdownId) {
        this.breakdownId = breakdownId;
    }
}
