/*
 * Serializable holder for an identity-card result. Top-level fields carry the name, ID number, sex
 * and nation codes, address, photos, issuing authority and validity text. A nested DataBeanBean
 * carries a message code and text plus the card's validity start and end dates. The nested class
 * gives the dates without '-', treats an unset end date as an empty string, and reports whether
 * the end date is the literal "长期" (long-term), as "1"/"0" or as a boolean.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.text.TextUtils;

import java.io.Serializable;

public class LegalCardResultEntity implements Serializable {

    private String name;
    private String citizenIdNumber;
    private String sexCode;
    private String nationCode;
    private String address;
    private String photos;
    private String issueAuthority;
    private String vaildPriod;
    /**
     * May be null. The getter returns it as stored and does not create one.
     */
    private DataBeanBean dataBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCitizenIdNumber() {
        return citizenIdNumber;
    }

    public void setCitizenIdNumber(String citizenIdNumber) {
        this.citizenIdNumber = citizenIdNumber;
    }

    public String getSexCode() {
        return sexCode;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public String getVaildPriod() {
        return vaildPriod;
    }

    public void setVaildPriod(String vaildPriod) {
        this.vaildPriod = vaildPriod;
    }

    public DataBeanBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBeanBean dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBeanBean implements Serializable {

        private String msg_code;
        private String msg_text;
        private String issueAuthority;
        /**
         * 这张身份证有效期限的开始时间
         */
        private String certifStartDate;
        /**
         * 这张身份证有效期限的结束时间
         * 表示长期的情况：长期
         */
        private String certifEndDate;

        /**
         * Never null even when the end date is unset, because getCertifEndDate substitutes an
         * empty string. For example, "2030-01-01" gives "20300101", and "长期" passes through
         * unchanged.
         */
        public String getCertifEndDateDeal() {
            return getCertifEndDate().replace("-", "");
        }

        /**
         * 这张身份证有效期限的结束时间，为空时返回空串
         */
        public String getCertifEndDate() {
            return TextUtils.isEmpty(certifEndDate) ? "" : certifEndDate;
        }

        /**
         * Returns "1" only when the end date is exactly "长期". It returns "0" otherwise, including
         * for a null or empty date.
         */
        public String iscertifLong() {
            return TextUtils.equals("长期", getCertifEndDate()) ? "1" : "0";
        }

        /**
         * 这张身份证有效期限的结束时间 - 是否长期, true - 长期
         */
        public boolean iscertiLongCheck() {
            // Converts the "1"/"0" answer of iscertifLong to a boolean, so the two always agree.
            return TextUtils.equals("1", iscertifLong());
        }

        /**
         * Unlike getCertifStartDateDeal, this may return null.
         */
        public String getCertifStartDate() {
            return certifStartDate;
        }

        /**
         * 这张身份证有效期限的开始时间，去掉"-"
         */
        public String getCertifStartDateDeal() {
            // A null or empty date yields "". Otherwise every '-' is removed, so "2020-05-01"
            // becomes "20200501".
            return !TextUtils.isEmpty(certifStartDate) ? certifStartDate.replace("-", "") : "";
        }


        /**
         * 这张身份证有效期限的开始时间
         */
        public void setCertifStartDate(String certifStartDate) {
            this.certifStartDate = certifStartDate;
        }

        /**
         * Stored as given. Null and empty are handled only by the getters.
         */
        public void setCertifEndDate(String certifEndDate) {
            this.certifEndDate = certifEndDate;
        }

        public String getMsg_code() {
            return msg_code;
        }

        public void setMsg_code(String msg_code) {
            this.msg_code = msg_code;
        }

        public String getMsg_text() {
            return msg_text;
        }

        public void setMsg_text(String msg_text) {
            this.msg_text = msg_text;
        }
    }
}
