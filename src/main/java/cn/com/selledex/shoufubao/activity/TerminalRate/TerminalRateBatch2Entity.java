/*
 * Holds the queryWaitDoPosFeeHandle answer: a result holding a list of terminals, each with an SN
 * and a brand code. There are no setters, so values reach the private fields only from outside
 * this class's methods.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

/**
 * Answer of queryWaitDoPosFeeHandle: the terminals of an SN range whose rates can be set together.
 */
public class TerminalRateBatch2Entity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * getDataList returns this list itself, so changes made by a caller show in this object.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * snCd is the text MultiAdapter shows for each row.
             */
            private String snCd;
            private String brandCd;

            public String getSnCd() {
                return snCd;
            }

            public String getBrandCd() {
                return brandCd;
            }
        }
    }
}
