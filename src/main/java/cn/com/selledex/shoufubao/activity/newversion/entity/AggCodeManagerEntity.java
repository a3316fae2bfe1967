/*
 * Carries a response with a total and a list of merchants. Each row gives a type, codes, names,
 * bound and unbound counts, and a province, city and area address. All fields are read-only, so an
 * instance reflects what was received.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class AggCodeManagerEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * total is a string, not a number, so parse it before comparing it with the list size.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Only ListBean is Serializable, so one row can be serialized on its own, and because
         * every field is a String it serializes without failing on a field. ResultBeanBean and the
         * outer entity are not Serializable.
         */
        public static class ListBean implements Serializable {

            private String merchantsType;
            private String mchtCd;
            private String name;
            private String nameBusi;
            private String bindFlagMsg;
            private String bindNum;
            private String noBindNum;
            private String provName;
            private String cityName;
            private String areaName;
            private String businDetaileAddr;

            public String getMerchantsType() {
                return merchantsType;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getName() {
                return name;
            }

            public String getNameBusi() {
                return nameBusi;
            }

            public String getBindFlagMsg() {
                return bindFlagMsg;
            }

            public String getBindNum() {
                return bindNum;
            }

            public String getNoBindNum() {
                return noBindNum;
            }

            public String getProvName() {
                return provName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getBusinDetaileAddr() {
                return businDetaileAddr;
            }
        }
    }
}
