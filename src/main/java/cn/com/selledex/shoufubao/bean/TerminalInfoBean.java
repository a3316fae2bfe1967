/*
 * Read-only nested data holder: resultBean wraps terminalList, a list of TerminalListBean entries,
 * each carrying mchtCd and termId strings.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class TerminalInfoBean extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<TerminalListBean> terminalList;

        /**
         * Returns the stored list itself. It and getResultBean are null when never filled, so
         * check both before iterating.
         */
        public List<TerminalListBean> getTerminalList() {
            return terminalList;
        }

        public static class TerminalListBean {

            private String mchtCd;
            private String termId;

            public String getMchtCd() {
                return mchtCd;
            }

            public String getTermId() {
                return termId;
            }
        }
    }
}
