/*
 * Models a response whose resultBean lists terminals, each with a serial number, brand, brand code
 * and agent id, plus two int counters, num and totalNum.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class TerminalFenpeiMultiEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;
        /**
         * Primitive ints, so a missing count reads as 0; nothing here checks that num is at most
         * totalNum or that either matches dataList.size().
         */
        private int num;
        private int totalNum;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getNum() {
            return num;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public static class DataListBean {

            private String serialNum;
            private String posBrandCode;
            private String agentId;
            private String posBrand;

            public String getSerialNum() {
                return serialNum;
            }

            public String getPosBrandCode() {
                return posBrandCode;
            }

            public String getAgentId() {
                return agentId;
            }

            public String getPosBrand() {
                return posBrand;
            }
        }
    }
}
