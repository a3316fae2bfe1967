/*
 * Models a server reply with a code, a desc and a result. The result holds the counts num and
 * totalNum and a list of DataListBean rows. Some row getters format values for display. highLimit
 * and highValue get a "%" suffix, highDay gets a "天" suffix, and an empty or null value returns
 * "". The two date strings return "-" when empty. Because of this, those getters do not return the
 * stored raw value. For example, setHighLimit("5") followed by getHighLimit() gives "5%".
 */
package cn.com.selledex.shoufubao.bean;

import android.text.TextUtils;

import java.util.List;

public class ConnSetEntity {
    private ResultBeanBean resultBean;
    private String code;
    private String desc;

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

    public static class ResultBeanBean {
        /**
         * num and totalNum are ints, so they default to 0 when they are never set.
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
            private String highDay;
            private String highValue;
            private String posType;
            private String snCd;
            private String highLimit;
            private String highFlag;
            private String posPolicy;
            private String activeDateStr;
            private String runDateStr;

            /**
             * TextUtils.isEmpty treats null and "" the same way, so both return "" instead of
             * "null%". For example, "3.5" returns "3.5%". The value gets no numeric check, so a
             * stored "3.5%" would come back as "3.5%%".
             */
            public String getHighLimit() {
                if (TextUtils.isEmpty(highLimit)) {
                    return "";
                } else {
                    return highLimit + "%";
                }
            }

            public void setHighLimit(String highLimit) {
                this.highLimit = highLimit;
            }

            public String getActiveDateStr() {
                // The result is "-" when the value is null or empty, so a table cell is never
                // blank. Any other value is returned unchanged.
                return TextUtils.isEmpty(activeDateStr) ? "-" : activeDateStr;
            }

            public void setActiveDateStr(String activeDateStr) {
                this.activeDateStr = activeDateStr;
            }

            public String getRunDateStr() {
                return TextUtils.isEmpty(runDateStr) ? "-" : runDateStr;
            }

            public void setRunDateStr(String runDateStr) {
                this.runDateStr = runDateStr;
            }

            /**
             * Works the same way as getHighLimit. For example, "80" returns "80%", and null or ""
             * returns "".
             */
            public String getHighValue() {
                if (TextUtils.isEmpty(highValue)) {
                    return "";
                } else {
                    return highValue + "%";
                }
            }

            public void setHighValue(String highValue) {
                this.highValue = highValue;
            }

            public String getPosPolicy() {
                return posPolicy;
            }

            public void setPosPolicy(String posPolicy) {
                this.posPolicy = posPolicy;
            }

            public String getHighFlag() {
                return highFlag;
            }

            public void setHighFlag(String highFlag) {
                this.highFlag = highFlag;
            }

            public String getSnCd() {
                return snCd;
            }

            public void setSnCd(String snCd) {
                this.snCd = snCd;
            }

            /**
             * The day count is returned with a "天" suffix. For example, "30" returns "30天", and an
             * empty value returns "" with no suffix.
             */
            public String getHighDay() {
                if (TextUtils.isEmpty(highDay)) {
                    return "";
                } else {
                    return highDay + "天";
                }
            }

            public void setHighDay(String highDay) {
                this.highDay = highDay;
            }

            public String getPosType() {
                return posType;
            }

            public void setPosType(String posType) {
                this.posType = posType;
            }
        }
    }
}
