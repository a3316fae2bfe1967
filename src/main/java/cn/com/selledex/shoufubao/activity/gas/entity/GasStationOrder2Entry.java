/*
 * Holds the parsed gas orders: three totals as text and a list of order rows. Every row keeps
 * station, fuel grade, paid amount, time and discount as strings. One helper strips the sign from
 * the discount so it can follow a currency symbol. The class is read-only, and each value is null
 * when the source leaves it out.
 */
package cn.com.selledex.shoufubao.activity.gas.entity;

import java.util.List;

/**
 * The gas orders inside GasStationOrderEntry's data string: the totals and one row per order.
 */
public class GasStationOrder2Entry {

    /**
     * All three totals stay strings, so display needs no formatting, but arithmetic needs parsing.
     */
    private String total_amount;
    private String order_num;
    private String save_amount;
    /**
     * Null when the data has no order_data key; callers should guard before looping.
     */
    private List<OrderDataBean> order_data;

    public String getTotal_amount() {
        return total_amount;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getSave_amount() {
        return save_amount;
    }

    public List<OrderDataBean> getOrder_data() {
        return order_data;
    }

    public static class OrderDataBean {

        private String order_id;
        private String station_name;
        private String station_img;
        private String oil_no;
        private String pay_amount;
        private String pay_time;
        /**
         * Kept with its sign as received; use getDiscount_amountReplace to drop it.
         */
        private String discount_amount;

        public String getOrder_id() {
            return order_id;
        }

        public String getStation_name() {
            return station_name;
        }

        public String getStation_img() {
            return station_img;
        }

        public String getOil_no() {
            return oil_no;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        /**
         * The discount without its sign, for a row that already puts "￥" before it.
         */
        public String getDiscount_amountReplace() {
            // Removes every "-", not just a leading one: "-3.50" gives "3.50", "2.00" stays
            // "2.00", and null gives "" so the row never shows "null".
            return discount_amount == null ? "" : discount_amount.replace("-", "");
        }
    }
}
