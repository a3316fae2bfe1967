/*
 * Holds a parsed reply as read-only fields. code and desc carry the outcome, and resultBean
 * carries the payload: three flags that decide which parts of the form appear, and two lists that
 * supply the choices. Nothing here sets the fields, so any field the reply lacks keeps Java's
 * default, which is null for strings and lists and false for the flags.
 */
package cn.com.selledex.shoufubao.activity.agentNewAdd;

import java.util.List;

/**
 * Reply of queryAgentProfitModuleHandler: the profit modules a new agent can be given, the
 * invoice rates to pick from, and which of the module list, invoice rate and serial code show.
 */
public class AgentNewEntity2 {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private boolean isShowModule;
        private boolean isShowRateFlag;
        private boolean isShowCodeFlag;
        /**
         * Each entry pairs a numeric id with the name shown to the user.
         */
        private List<ProfitModelListBean> profitModelList;
        /**
         * Each entry pairs a display name with a code, and both are kept as strings.
         */
        private List<InvoiceRateListBean> invoiceRateList;

        public boolean isIsShowModule() {
            return isShowModule;
        }

        public boolean isIsShowRateFlag() {
            return isShowRateFlag;
        }

        public boolean isIsShowCodeFlag() {
            return isShowCodeFlag;
        }

        public List<ProfitModelListBean> getProfitModelList() {
            return profitModelList;
        }

        public List<InvoiceRateListBean> getInvoiceRateList() {
            return invoiceRateList;
        }

        public static class ProfitModelListBean {

            private int id;
            private String moduleName;

            public int getId() {
                return id;
            }

            public String getModuleName() {
                return moduleName;
            }
        }

        public static class InvoiceRateListBean {

            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
