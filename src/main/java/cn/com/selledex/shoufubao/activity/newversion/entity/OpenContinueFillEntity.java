/*
 * Holds a reply used to continue filling in an opening form: a code and desc pair plus a
 * ResultBeanBean of previously entered merchant, shop and identity data. The bean is a flat set of
 * String properties with getters and setters, with no checks, no conversion and no links between
 * fields. Unset fields stay null, so callers must check for null before showing or sending a
 * value.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class OpenContinueFillEntity {

    private String code;
    private String desc;
    /**
     * Null until setResultBean is called; getResultBean returns it as-is.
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

    public static class ResultBeanBean {

        /**
         * Shop name and the MCC code/name pair are kept apart; nothing here keeps mccCode and
         * mccName in step.
         */
        private String shopName;
        private String mccCode;
        private String mccName;
        /**
         * The shop photos come in pairs: an *ImgId field and an *Img field for the front, indoor
         * and cashier views. Each of the six has its own setter, so updating one half of a pair
         * leaves the other unchanged.
         */
        private String shopFrontImgId;
        private String shopIndoorImgId;
        private String shopCashierImgId;
        private String shopFrontImg;
        private String shopIndoorImg;
        private String shopCashierImg;
        /**
         * Personal details such as name, ID card number and mobile number are plain text with no
         * format or length checks.
         */
        private String realName;
        /**
         * Start and end dates are kept as strings exactly as received; nothing in this class
         * parses or compares them.
         */
        private String startDateStr;
        private String endDateStr;
        /**
         * The front, reverse and two handle image fields have no matching *Id fields, unlike the
         * shop images above.
         */
        private String frontImage;
        /**
         * resultDetail and status are raw strings; this class gives no meaning to any particular
         * value.
         */
        private String resultDetail;
        private String idCardNo;
        private String mchtCd;
        private String handleImage;
        private String handleTwoImage;
        private String mobileNo;
        private String revereImage;
        private String status;

        /**
         * All accessors below read or write one field directly and return null for anything never
         * set.
         */
        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getMccCode() {
            return mccCode;
        }

        public void setMccCode(String mccCode) {
            this.mccCode = mccCode;
        }

        public String getMccName() {
            return mccName;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public String getShopFrontImgId() {
            return shopFrontImgId;
        }

        public void setShopFrontImgId(String shopFrontImgId) {
            this.shopFrontImgId = shopFrontImgId;
        }

        public String getShopIndoorImgId() {
            return shopIndoorImgId;
        }

        public void setShopIndoorImgId(String shopIndoorImgId) {
            this.shopIndoorImgId = shopIndoorImgId;
        }

        public String getShopCashierImgId() {
            return shopCashierImgId;
        }

        public void setShopCashierImgId(String shopCashierImgId) {
            this.shopCashierImgId = shopCashierImgId;
        }

        public String getShopFrontImg() {
            return shopFrontImg;
        }

        public void setShopFrontImg(String shopFrontImg) {
            this.shopFrontImg = shopFrontImg;
        }

        public String getShopIndoorImg() {
            return shopIndoorImg;
        }

        public void setShopIndoorImg(String shopIndoorImg) {
            this.shopIndoorImg = shopIndoorImg;
        }

        public String getShopCashierImg() {
            return shopCashierImg;
        }

        public void setShopCashierImg(String shopCashierImg) {
            this.shopCashierImg = shopCashierImg;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getStartDateStr() {
            return startDateStr;
        }

        public void setStartDateStr(String startDateStr) {
            this.startDateStr = startDateStr;
        }

        public String getFrontImage() {
            return frontImage;
        }

        public void setFrontImage(String frontImage) {
            this.frontImage = frontImage;
        }

        public String getResultDetail() {
            return resultDetail;
        }

        public void setResultDetail(String resultDetail) {
            this.resultDetail = resultDetail;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public String getHandleImage() {
            return handleImage;
        }

        public void setHandleImage(String handleImage) {
            this.handleImage = handleImage;
        }

        public String getHandleTwoImage() {
            return handleTwoImage;
        }

        public void setHandleTwoImage(String handleTwoImage) {
            this.handleTwoImage = handleTwoImage;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getRevereImage() {
            return revereImage;
        }

        public void setRevereImage(String revereImage) {
            this.revereImage = revereImage;
        }

        public String getEndDateStr() {
            return endDateStr;
        }

        public void setEndDateStr(String endDateStr) {
            this.endDateStr = endDateStr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
