/*
 * Carries the supplementary real-name record returned for a merchant: identity fields, shop
 * details, a merchant category given as both name and code, and three shop photos. Each photo
 * comes as an id and an image address. Everything is a String with a getter only, so nothing is
 * validated or converted here, and each value is null when the reply leaves it out. Callers read
 * code and desc first, then take the record from getResultBean, which is null when the reply has
 * no body.
 */
package cn.com.selledex.shoufubao.activity.debitCard.entity;

/**
 * 补充实名信息查询（queryRealNameInfo）的应答
 */
public class VipSuppleEntity {

    private String code;
    private String desc;
    /**
     * The doubled "BeanBean" name is used as it stands by every caller of getResultBean.
     */
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * The record's own id, kept apart from the photo ids below.
         */
        private String id;
        private String realName;
        private String cardNo;
        private String mobile;
        private String shopName;
        /**
         * Category name for display; mccCode holds the matching code, and the two arrive as
         * separate strings with no link checked here.
         */
        private String mccName;
        private String mccCode;
        /**
         * 门头照、店内照、收银台照：图片 id 与图片地址
         */
        private String shopFrontImgId;
        private String shopIndoorImgId;
        private String shopCashierImgId;
        /**
         * These three hold image addresses and line up one to one with the three id fields above:
         * front, indoor, cashier.
         */
        private String shopFrontImg;
        private String shopIndoorImg;
        private String shopCashierImg;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getShopName() {
            return shopName;
        }

        public String getMccName() {
            return mccName;
        }

        public String getMccCode() {
            return mccCode;
        }

        public String getShopFrontImgId() {
            return shopFrontImgId;
        }

        public String getShopIndoorImgId() {
            return shopIndoorImgId;
        }

        public String getShopCashierImgId() {
            return shopCashierImgId;
        }

        public String getShopFrontImg() {
            return shopFrontImg;
        }

        public String getShopIndoorImg() {
            return shopIndoorImg;
        }

        public String getShopCashierImg() {
            return shopCashierImg;
        }
    }
}
