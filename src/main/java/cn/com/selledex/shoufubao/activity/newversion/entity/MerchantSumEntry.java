/*
 * Models a merchant summary reply with a code, a desc and a resultBean that holds totalNum, num
 * and a dataList of DataListBean rows. Each row is a plain holder of upper-case named values,
 * mostly strings plus the ints COUNT and ROW_ID. Each field has one getter and one setter and no
 * other logic. Amounts are kept as strings, so any sum or comparison needs parsing by the caller.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class MerchantSumEntry {

    private String code;
    private String desc;
    /**
     * This is null until set, so a caller must check it before reading totals or rows.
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
     * Has the same shape as MerchantSearchEntity.ResultBeanBean, but it is a separate class with a
     * different row type, so the two are not interchangeable.
     */
    public static class ResultBeanBean {
        private int totalNum;
        private int num;
        /**
         * Stays null when never set. getDataList hands out this same list, not a copy.
         */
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

        /**
         * Accessor names repeat each field name in capitals, so they read getTHISMONEY, getROW_ID
         * and so on.
         */
        public static class DataListBean {
            private String THISMONEY;
            private String SERIALNUM;
            private String ACTIVEDATE;
            private String ISBIND;
            private String CELLPHONE;
            private String GREYTYPE;
            /**
             * COUNT and ROW_ID are ints and read 0 when never set, while every String field reads
             * null.
             */
            private int COUNT;
            private String MCHT;
            private String MERCHANTNAME;
            private String POLICYNAME;
            /**
             * MONEY and THISMONEY are stored as text, and nothing here converts them to numbers.
             */
            private String MONEY;
            private String ISACTIVE;
            private int ROW_ID;

            public String getTHISMONEY() {
                return THISMONEY;
            }

            public void setTHISMONEY(String THISMONEY) {
                this.THISMONEY = THISMONEY;
            }

            public String getSERIALNUM() {
                return SERIALNUM;
            }

            public void setSERIALNUM(String SERIALNUM) {
                this.SERIALNUM = SERIALNUM;
            }

            public String getACTIVEDATE() {
                return ACTIVEDATE;
            }

            public void setACTIVEDATE(String ACTIVEDATE) {
                this.ACTIVEDATE = ACTIVEDATE;
            }

            public String getISBIND() {
                return ISBIND;
            }

            public void setISBIND(String ISBIND) {
                this.ISBIND = ISBIND;
            }

            public String getCELLPHONE() {
                return CELLPHONE;
            }

            public void setCELLPHONE(String CELLPHONE) {
                this.CELLPHONE = CELLPHONE;
            }

            public String getGREYTYPE() {
                return GREYTYPE;
            }

            public void setGREYTYPE(String GREYTYPE) {
                this.GREYTYPE = GREYTYPE;
            }

            /**
             * Returns 0 for a row whose COUNT was never set, which looks the same as a real count
             * of 0.
             */
            public int getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(int COUNT) {
                this.COUNT = COUNT;
            }

            public String getMCHT() {
                return MCHT;
            }

            public void setMCHT(String MCHT) {
                this.MCHT = MCHT;
            }

            public String getMERCHANTNAME() {
                return MERCHANTNAME;
            }

            public void setMERCHANTNAME(String MERCHANTNAME) {
                this.MERCHANTNAME = MERCHANTNAME;
            }

            public String getPOLICYNAME() {
                return POLICYNAME;
            }

            public void setPOLICYNAME(String POLICYNAME) {
                this.POLICYNAME = POLICYNAME;
            }

            /**
             * Returns the amount text unchanged, possibly null, so a caller must parse it before
             * doing arithmetic.
             */
            public String getMONEY() {
                return MONEY;
            }

            public void setMONEY(String MONEY) {
                this.MONEY = MONEY;
            }

            public String getISACTIVE() {
                return ISACTIVE;
            }

            public void setISACTIVE(String ISACTIVE) {
                this.ISACTIVE = ISACTIVE;
            }

            /**
             * Returns 0 when never set, so ROW_ID alone cannot tell an unset row from one numbered
             * 0.
             */
            public int getROW_ID() {
                return ROW_ID;
            }

            public void setROW_ID(int ROW_ID) {
                this.ROW_ID = ROW_ID;
            }
        }
    }
}
