/*
 * Holds a response whose result gives a total count and a list of merchants, each described by
 * strings for identity, category, hours and address.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import java.util.List;

/**
 * 商户查询结果 (queryMerchantList).
 */
public class PowerBankMerchantEntity {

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
         * A string, not a number: a caller must parse it and cope with null or text that is not
         * numeric.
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
         * Not Serializable, so an entry cannot be written out whole with Java serialization.
         */
        public static class ListBean {

            /**
             * The only identifier in an entry; like every field here it is text and null when the
             * response left it out.
             */
            private String id;
            private String merchantName;
            private String industryCategory;
            private String openingHours;
            private String merchantAddressDetail;

            public String getId() {
                return id;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getIndustryCategory() {
                return industryCategory;
            }

            public String getOpeningHours() {
                return openingHours;
            }

            public String getMerchantAddressDetail() {
                return merchantAddressDetail;
            }
        }
    }
}
