/*
 * Holds a response whose result gives a total count and a page of rental orders, each with
 * merchant, time, amount and device strings plus a state code. The state code has no getter:
 * getStatusColor maps it to a color resource id for display, while statusLable supplies the text
 * shown beside it.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import cn.com.selledex.shoufubao.R;

import java.util.List;

/**
 * 订单查询结果 (queryOrderList).
 */
public class PowerOrderEntity {

    private String code;
    private String desc;
    private ResultBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean {

        /**
         * Text, so it must be parsed before it is compared with the list size or used to decide on
         * further pages.
         */
        private String totalNum;
        private List<ListBean> list;

        public String getTotalNum() {
            return totalNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * status is the order's state code (the codes of queryOrderLabelList), statusLable its label.
         */
        public static class ListBean {

            private String merchantName;
            private String industryCategory;
            private String rentDate;
            private String returnDate;
            /**
             * Amounts are kept as text: shown as they come, but any arithmetic on them needs
             * parsing first.
             */
            private String payAmount;
            private String inCome;
            /**
             * Read only inside getStatusColor; callers get the state through the color and
             * statusLable, never as the raw code.
             */
            private String status;
            private String statusLable;
            private String deviceModel;
            private String deviceNumber;

            public String getMerchantName() {
                return merchantName;
            }

            public String getIndustryCategory() {
                return industryCategory;
            }

            public String getRentDate() {
                return rentDate;
            }

            public String getReturnDate() {
                return returnDate;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getInCome() {
                return inCome;
            }

            public String getStatusLable() {
                return statusLable;
            }

            /**
             * A color resource id for the state: "1" (租借中) blue, "2" (已完成) black, any other red.
             */
            public int getStatusColor() {
                // equals is called on the literal, so a null status does not throw; it falls
                // through to red along with any unknown code, e.g. "3" gives R.color.red.
                if ("1".equals(status)) {
                    return R.color.item_role_name_color1;
                } else if ("2".equals(status)) {
                    return R.color.black;
                }
                // The value is a resource id, not a color, so the caller must resolve it through
                // the resources before painting with it.
                return R.color.red;
            }

            public String getDeviceModel() {
                return deviceModel;
            }

            public String getDeviceNumber() {
                return deviceNumber;
            }
        }
    }
}
