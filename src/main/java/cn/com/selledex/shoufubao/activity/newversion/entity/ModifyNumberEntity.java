/*
 * Models a response whose resultBean carries one flag and three strings: alertText, cityName and
 * mccDesc.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class ModifyNumberEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * A primitive boolean, so an absent value reads as false and isCanUpdateShopName never
         * returns null.
         */
        private boolean canUpdateShopName;
        private String alertText;
        private String cityName;
        private String mccDesc;

        public boolean isCanUpdateShopName() {
            return canUpdateShopName;
        }

        public String getAlertText() {
            return alertText;
        }

        public String getCityName() {
            return cityName;
        }

        public String getMccDesc() {
            return mccDesc;
        }
    }
}
