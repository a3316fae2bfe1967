/*
 * Adds to BaseResponseEntity a result holding a list of terminal entries, each giving merchant
 * code and name, serial number, terminal id, brand and a text that names the kind of missing
 * transaction.
 */
package cn.com.selledex.shoufubao.activity.terminalUbind;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

/**
 * Answer of queryAgentActTermNoTranInfoHandler: a page of the agent's activated terminals without transactions.
 */
public class TerminalUbindEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * There is no total count here, unlike most of the responses here; null when the result
         * had no list.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * Merchant code, serial number and terminal id are separate identifiers of the same
             * entry, all kept as text.
             */
            private String mchtCd;
            private String mchtNameBusi;
            private String serialNum;
            private String noTranTypeName;
            private String termId;
            private String posBrand;

            public String getMchtCd() {
                return mchtCd;
            }

            public String getMchtNameBusi() {
                return mchtNameBusi;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public String getNoTranTypeName() {
                return noTranTypeName;
            }

            public String getTermId() {
                return termId;
            }

            public String getPosBrand() {
                return posBrand;
            }
        }
    }
}
