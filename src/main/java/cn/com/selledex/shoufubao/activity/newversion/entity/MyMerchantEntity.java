/*
 * Holds a result of code, desc and one ResultBeanBean with a merchant's area, code, status-type
 * flags and a nameBusi text, all Strings set and read through plain accessors with no checks.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class MyMerchantEntity {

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
     * Static nested class whose fields are null until set, so callers comparing status values
     * should call equals on a constant or check for null first.
     */
    public static class ResultBeanBean {

        private String belongArea;
        private String mchtCd;
        /**
         * smFlag, status and ticketStatus are free text; this class defines no allowed values for
         * them.
         */
        private String smFlag;
        private String status;
        private String ticketStatus;

        public String getBelongArea() {
            return belongArea;
        }

        public void setBelongArea(String belongArea) {
            this.belongArea = belongArea;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public String getTicketStatus() {
            return ticketStatus;
        }

        public void setTicketStatus(String ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        public String getSmFlag() {
            return smFlag;
        }

        public void setSmFlag(String smFlag) {
            this.smFlag = smFlag;
        }

        /**
         * Declared after the accessors above, but field order in the source has no effect on how
         * the bean behaves.
         */
        private String nameBusi;

        public String getNameBusi() {
            return nameBusi;
        }

        public void setNameBusi(String nameBusi) {
            this.nameBusi = nameBusi;
        }
    }
}
