/*
 * Maps a paged server response in three levels. The outer object carries a result code and
 * description. ResultBeanBean holds two integer counters and a list of groups. Each DataListBean
 * group carries two string flags and its own list of DataBean records, and every amount, date and
 * identifier in those records is a string. The types only hold values: nothing here parses, checks
 * or works out anything, so callers read the code, then walk resultBean, dataList and data,
 * checking each level for null.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class AutoDjEntry {

    /**
     * Kept as the raw string from the response; this class does not check it against any success
     * value.
     */
    private String code;
    private String desc;
    /**
     * Null when the response has no result object, and the same goes for every nested list below.
     */
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Static nested classes, so they can be created without an outer AutoDjEntry instance.
     */
    public static class ResultBeanBean {

        /**
         * Primitive ints, so a missing value reads as 0, not null, and an absent counter cannot be
         * told apart from a real zero.
         */
        private int num;
        private int totalNum;
        private List<DataListBean> dataList;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {

            private String freezeLimitFlag;
            /**
             * The field and its getSwitchFalg and setSwitchFalg accessors share this spelling;
             * renaming one without the others breaks the link between them.
             */
            private String switchFalg;
            private List<DataBean> data;

            public String getSwitchFalg() {
                return switchFalg;
            }

            public String getFreezeLimitFlag() {
                return freezeLimitFlag;
            }

            public void setFreezeLimitFlag(String freezeLimitFlag) {
                this.freezeLimitFlag = freezeLimitFlag;
            }

            public void setSwitchFalg(String switchFalg) {
                this.switchFalg = switchFalg;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Amount fields are strings, so callers must parse them themselves and deal with null,
             * empty or non-numeric text; nothing here does it.
             */
            public static class DataBean {

                private String backAmt;
                private String backFlag;
                private String clearAmt;
                private String d0Amt;
                private String freezeAmt;
                private String posBrand;
                private String serialNum;
                private String termPolicy;
                private String termType;
                private String transDay;
                /**
                 * Its accessors sit apart from the rest but work the same way as the other plain
                 * fields.
                 */
                private String limitFreezeAmt;

                public String getLimitFreezeAmt() {
                    return limitFreezeAmt;
                }

                public void setLimitFreezeAmt(String limitFreezeAmt) {
                    this.limitFreezeAmt = limitFreezeAmt;
                }

                public String getBackAmt() {
                    return backAmt;
                }

                public void setBackAmt(String backAmt) {
                    this.backAmt = backAmt;
                }

                public String getBackFlag() {
                    return backFlag;
                }

                public void setBackFlag(String backFlag) {
                    this.backFlag = backFlag;
                }

                public String getClearAmt() {
                    return clearAmt;
                }

                public void setClearAmt(String clearAmt) {
                    this.clearAmt = clearAmt;
                }

                public String getD0Amt() {
                    return d0Amt;
                }

                public void setD0Amt(String d0Amt) {
                    this.d0Amt = d0Amt;
                }

                public String getFreezeAmt() {
                    return freezeAmt;
                }

                public void setFreezeAmt(String freezeAmt) {
                    this.freezeAmt = freezeAmt;
                }

                public String getPosBrand() {
                    return posBrand;
                }

                public void setPosBrand(String posBrand) {
                    this.posBrand = posBrand;
                }

                public String getSerialNum() {
                    return serialNum;
                }

                public void setSerialNum(String serialNum) {
                    this.serialNum = serialNum;
                }

                public String getTermPolicy() {
                    return termPolicy;
                }

                public void setTermPolicy(String termPolicy) {
                    this.termPolicy = termPolicy;
                }

                public String getTermType() {
                    return termType;
                }

                public void setTermType(String termType) {
                    this.termType = termType;
                }

                public String getTransDay() {
                    return transDay;
                }

                public void setTransDay(String transDay) {
                    this.transDay = transDay;
                }
            }
        }
    }
}
