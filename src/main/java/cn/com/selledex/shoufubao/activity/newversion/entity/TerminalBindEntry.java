/*
 * Models a response whose resultBean lists terminals, each with a serial number, brand and name
 * labels with their matching codes, a type and a usage string.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class TerminalBindEntry extends BaseResponseEntity {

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

            private String serialNum;
            /**
             * posBrand and posName sit beside posBrandCode and posNameCode; nothing here keeps a
             * label in step with its code, so the pair must be read together from the same entry.
             */
            private String posBrand;
            private String posName;
            private String posType;
            /**
             * isUsed is a String, not a boolean; tests of it compare text and must allow for null.
             */
            private String isUsed;
            private String posBrandCode;
            private String posNameCode;

            public String getSerialNum() {
                return serialNum;
            }

            public String getPosBrand() {
                return posBrand;
            }

            public String getPosName() {
                return posName;
            }

            public String getPosType() {
                return posType;
            }

            public String getIsUsed() {
                return isUsed;
            }

            public String getPosBrandCode() {
                return posBrandCode;
            }

            public String getPosNameCode() {
                return posNameCode;
            }
        }
    }
}
