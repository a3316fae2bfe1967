/*
 * Holds a page of the merchant search reply: total gives the match count as a string, and list
 * holds the rows on this page, each with a merchant code, name and trade type name. code and desc
 * report the outcome. Every field is read-only and null when absent.
 */
package cn.com.selledex.shoufubao.activity.goodsmanage.entity;

import java.util.List;

/**
 * Reply of queryDirectlyMchtInfo: the total number of merchants found and one page of them.
 */
public class GoodsManageEntity {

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
         * A string, and the count of all matches, so it can exceed list's size for one page.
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
         * One merchant row; mchtCd is the value to send back when picking a merchant, and the
         * names are for display.
         */
        public static class ListBean {

            private String mchtCd;
            private String mchtName;
            private String tradeTypeName;

            public String getMchtCd() {
                return mchtCd;
            }

            public String getMchtName() {
                return mchtName;
            }

            public String getTradeTypeName() {
                return tradeTypeName;
            }
        }
    }
}
