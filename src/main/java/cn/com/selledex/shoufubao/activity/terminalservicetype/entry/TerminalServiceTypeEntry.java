/*
 * Serializable record of a terminal range from snCdStart to snCdEnd, together with its policy
 * type, service type and a count. Besides plain getters and setters, it turns stored policy values
 * and given service labels into short code strings. Any value it does not recognise becomes an
 * empty string.
 */
package cn.com.selledex.shoufubao.activity.terminalservicetype.entry;

import android.text.TextUtils;

import java.io.Serializable;

public class TerminalServiceTypeEntry implements Serializable {
    private String policyType;
    private String serviceType;
    private String snCdEnd;
    private String snCdStart;
    /**
     * Not set by the constructor, so it stays 0 until setSn_total is called.
     */
    private int sn_total;

    public int getSn_total() {
        return this.sn_total;
    }

    public void setSn_total(int sn_total) {
        this.sn_total = sn_total;
    }

    public TerminalServiceTypeEntry(String snCdStart, String snCdEnd, String policyType, String serviceType) {
        this.snCdStart = snCdStart;
        this.snCdEnd = snCdEnd;
        this.policyType = policyType;
        this.serviceType = serviceType;
    }

    public String getPolicyType() {
        return this.policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    /**
     * Maps the stored policy type to a code. For example, "14" gives "1" and "1" gives "0". Null,
     * empty and any other value give "".
     */
    public String getPolicyTypeSm() {
        if (TextUtils.isEmpty(this.policyType)) {
            return "";
        }
        switch (this.policyType) {
            case "14":
                return "1";
            case "1":
                return "0";
            default:
                return "";
        }
    }

    /**
     * Reads its argument, not the serviceType field, so callers must pass the label they want
     * converted. The three listed labels map to "0", "1" and "2" in order, and anything else gives
     * "".
     */
    public String getServiceTypeSm(String curerviceType) {
        if (TextUtils.isEmpty(curerviceType)) {
            return "";
        }
        switch (curerviceType) {
            case "高端":
                return "0";
            case "高端/普通":
                return "1";
            case "综合":
                return "2";
            default:
                return "";
        }
    }

    @Override
    public String toString() {
        // Includes sn_total without quotes because it is an int, while the four string fields are
        // quoted.
        return "TerminalServiceTypeEntry{snCdStart='" + this.snCdStart + "', snCdEnd='" + this.snCdEnd + "', policyType='" + this.policyType + "', serviceType='" + this.serviceType + "', sn_total=" + this.sn_total + '}';
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getSnCdStart() {
        return this.snCdStart;
    }

    public void setSnCdStart(String snCdStart) {
        this.snCdStart = snCdStart;
    }

    public String getSnCdEnd() {
        return this.snCdEnd;
    }

    public void setSnCdEnd(String snCdEnd) {
        this.snCdEnd = snCdEnd;
    }
}
