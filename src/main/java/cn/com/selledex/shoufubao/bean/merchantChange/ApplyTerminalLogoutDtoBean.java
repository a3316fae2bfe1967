/*
 * Read-only holder of terminalList, a list of TerminalListBean records with terminalNo, sn,
 * terminalName, installAddress and statusName strings. Unlike most holders here, it extends
 * nothing, so it has only this list.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import java.util.List;

public class ApplyTerminalLogoutDtoBean {

    private List<TerminalListBean> terminalList;

    /**
     * Returns the stored list itself, or null when never filled.
     */
    public List<TerminalListBean> getTerminalList() {
        return terminalList;
    }

    public static class TerminalListBean {

        private String terminalNo;
        private String sn;
        private String terminalName;
        private String installAddress;
        private String statusName;

        public String getTerminalNo() {
            return terminalNo;
        }

        public String getSn() {
            return sn;
        }

        public String getTerminalName() {
            return terminalName;
        }

        public String getInstallAddress() {
            return installAddress;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
