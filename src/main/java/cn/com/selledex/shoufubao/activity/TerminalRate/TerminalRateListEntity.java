/*
 * Holds a response that carries one page of terminal rows, nested as resultBean and then dataList,
 * on top of the fields of BaseResponseEntity. Nothing here assigns any field, so each getter
 * returns null until the object is filled from outside this class.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

/**
 * Answer of queryZsPosFeeHandle: a page of the agent's terminals with their rate lock.
 */
public class TerminalRateListEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * Every value, the two flags included, is kept as text, so callers compare strings
             * rather than test booleans.
             */
            private String serialNum;
            private String posBrand;
            private String posName;
            private String isBind;
            private String limitBizFeeFlag;

            public String getSerialNum() {
                return serialNum;
            }

            public String getPosBrand() {
                return posBrand;
            }

            public String getPosName() {
                return posName;
            }

            public String getIsBind() {
                return isBind;
            }

            public String getLimitBizFeeFlag() {
                return limitBizFeeFlag;
            }
        }
    }
}
