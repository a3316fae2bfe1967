/*
 * Models a terminal search response: a code and desc, a result object with two counters and a
 * list, and one entry type per terminal. Data is reached from the envelope through getResultBean
 * and then getDataList, and each entry is read by its getters. Five entry getters (brand date,
 * active date, end check date, POS brand, POS name) substitute "-" for null or empty text, so they
 * never return null. The other getters return the stored value unchanged and may return null.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.util.List;

public class TerminalSearchListEntity {

    private String code;
    private String desc;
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
     * Both int counters default to 0, and the list stays null until set, so getDataList must be
     * checked before iterating.
     */
    public static class ResultBeanBean {

        /**
         * Stored and returned as given. This class never checks num against totalNum or against
         * the list size.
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

            private String agentNo;
            private String endCheckDateStr;
            private String isBind;
            private String isUsed;
            private String mercCode;
            private String tekId;
            private String serialNum;
            private String flagName;
            private String posName;
            private String posBrand;
            /**
             * Primitive int, so an unset agent id reads as 0 rather than null.
             */
            private int agentId;
            private String agentName;
            private String activeDate;
            private String brandDt;

            /**
             * Returns "-" when brandDt is null or empty, so "" and null both give "-". Any
             * non-empty text, even a single space, is returned as is, because TextUtils.isEmpty
             * checks length only.
             */
            public String getBrandDt() {
                return TextUtils.isEmpty(brandDt) ? "-" : brandDt;
            }

            /**
             * Stores the raw value. The getter still maps an empty stored value to "-", so empty
             * text cannot be read back through it.
             */
            public void setBrandDt(String brandDt) {
                this.brandDt = brandDt;
            }

            public String getActiveDate() {
                return TextUtils.isEmpty(activeDate) ? "-" : activeDate;
            }

            public void setActiveDate(String activeDate) {
                this.activeDate = activeDate;
            }

            public int getAgentId() {
                return agentId;
            }

            public void setAgentId(int agentId) {
                this.agentId = agentId;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            /**
             * Same "-" substitution as getBrandDt, so an unset end check date is never returned as
             * null.
             */
            public String getEndCheckDateStr() {
                return TextUtils.isEmpty(endCheckDateStr) ? "-" : endCheckDateStr;
            }

            public void setEndCheckDateStr(String endCheckDateStr) {
                this.endCheckDateStr = endCheckDateStr;
            }

            public String getFlagName() {
                return flagName;
            }

            public void setFlagName(String flagName) {
                this.flagName = flagName;
            }

            /**
             * isBind and isUsed stay strings and are returned raw. Nothing here turns them into
             * booleans.
             */
            public String getIsBind() {
                return isBind;
            }

            public void setIsBind(String isBind) {
                this.isBind = isBind;
            }

            public String getIsUsed() {
                return isUsed;
            }

            public void setIsUsed(String isUsed) {
                this.isUsed = isUsed;
            }

            public String getMercCode() {
                return mercCode;
            }

            public void setMercCode(String mercCode) {
                this.mercCode = mercCode;
            }

            /**
             * Same "-" substitution: a null or empty brand reads as "-".
             */
            public String getPosBrand() {
                return TextUtils.isEmpty(posBrand) ? "-" : posBrand;
            }

            public void setPosBrand(String posBrand) {
                this.posBrand = posBrand;
            }

            /**
             * Same "-" substitution for the POS name.
             */
            public String getPosName() {
                return TextUtils.isEmpty(posName) ? "-" : posName;
            }

            public void setPosName(String posName) {
                this.posName = posName;
            }

            /**
             * serialNum and tekId get no placeholder and return null when unset, unlike the five
             * substituted getters above.
             */
            public String getSerialNum() {
                return serialNum;
            }

            public void setSerialNum(String serialNum) {
                this.serialNum = serialNum;
            }

            public String getTekId() {
                return tekId;
            }

            public void setTekId(String tekId) {
                this.tekId = tekId;
            }
        }
    }
}
