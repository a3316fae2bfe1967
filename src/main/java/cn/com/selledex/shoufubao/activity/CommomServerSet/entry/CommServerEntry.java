/*
 * Holds one serializable record made of a start and end serial-number string, an integer count and
 * an integer on/off switch, with getters and setters for each. The switch can be read two ways: as
 * the raw number through getSwitchStatus, or as a display label through getSwitchs.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet.entry;

import java.io.Serializable;

public class CommServerEntry implements Serializable {
    private String snCdStart;
    private String snCdEnd;
    private int sn_total;
    private int switchs;

    public CommServerEntry(String snCdStart, String snCdEnd, int sn_total, int switchs) {
        this.snCdStart = snCdStart;
        this.snCdEnd = snCdEnd;
        this.sn_total = sn_total;
        this.switchs = switchs;

    }

    public CommServerEntry(String snCdStart, String snCdEnd, int switchs) {
        this.snCdStart = snCdStart;
        this.snCdEnd = snCdEnd;
        this.sn_total = sn_total;
        this.switchs = switchs;

    }

    public int getSn_total() {
        return sn_total;
    }

    public void setSn_total(int sn_total) {
        this.sn_total = sn_total;
    }

    public String getSnCdStart() {
        return snCdStart;
    }

    public void setSnCdStart(String snCdStart) {
        this.snCdStart = snCdStart;
    }

    public String getSnCdEnd() {
        return snCdEnd;
    }

    public void setSnCdEnd(String snCdEnd) {
        this.snCdEnd = snCdEnd;
    }

    public int getSwitchStatus() {
        return switchs;
    }

    /**
     * Only 0 gives the closed label (关闭); any other value, such as 1 or 2, gives the enabled label
     * (开通).
     */
    public String getSwitchs() {
        return switchs == 0 ? "关闭" : "开通";
    }

    public void setSwitchs(int switchs) {
        this.switchs = switchs;
    }

}
