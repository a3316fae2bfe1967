/*
 * Serves two replies with one shape, so each reply fills only the parts of resultBean that apply
 * to it: one the station list and popup flag, the other the page url. Whatever a reply leaves out
 * stays null. Each station row keeps names, address, image, two prices and distance, all as
 * strings. Callers check code and desc before reading resultBean, and must not expect url and
 * dataList from the same reply.
 */
package cn.com.selledex.shoufubao.activity.gas.entity;

import java.util.List;

/**
 * Reply of gasGetInfoListHandler (a page of nearby stations and the bind-card prompt flag) and of
 * gasGetDetailHandler (the url of a station's H5 page).
 */
public class GasStationEntry {

    private String code;
    private String desc;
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
         * A string flag, so callers compare its text; null when the reply is a detail reply.
         */
        private String gasPopup;
        /**
         * Set only by the detail reply; null in a list reply.
         */
        private String url;
        /**
         * Set only by the list reply; null in a detail reply.
         */
        private List<DataListBean> dataList;

        public String getGasPopup() {
            return gasPopup;
        }

        public String getUrl() {
            return url;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * The snake_case names match the reply's keys, and the getters keep that spelling,
             * such as getGas_id.
             */
            private String gas_id;
            private String gas_name;
            private String address;
            private String platform_gas_img;
            /**
             * The sale and official prices are strings; comparing or subtracting them needs
             * parsing first.
             */
            private String price_sale;
            private String price_official;
            /**
             * Distance text is shown as received, with no unit or rounding applied here.
             */
            private String distance;

            public String getGas_id() {
                return gas_id;
            }

            public String getGas_name() {
                return gas_name;
            }

            public String getAddress() {
                return address;
            }

            public String getPlatform_gas_img() {
                return platform_gas_img;
            }

            public String getPrice_sale() {
                return price_sale;
            }

            public String getPrice_official() {
                return price_official;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
