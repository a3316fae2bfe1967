/*
 * Holds the parsed reply listing merchants whose price may be raised, nested as the reply, then a
 * result bean, then a list of per-merchant entries. Every entry value is kept as a String,
 * including those with fee, price, range and date in their names, so callers parse any numbers or
 * dates themselves.
 */
package cn.com.selledex.shoufubao.activity.Priceset;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import java.util.List;

/**
 * Answer of queryRaisePriceMchtListHandler: a page of merchants whose price may be raised.
 */
public class PriceAddBean extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Stays null when nothing fills it, so getDataList can return null and callers must check
         * before iterating.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String mchtName;
            private String mchtCd;
            private String mchtFee;
            private String raisePrice;
            private String raiseFlag;
            private String raiseRange;
            private String raiseRangeMax;
            private String raiseDate;

            public String getMchtName() {
                return mchtName;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getMchtFee() {
                return mchtFee;
            }

            public String getRaisePrice() {
                return raisePrice;
            }

            /**
             * raisePrice and raiseFlag are the only entry fields with setters, so they are the
             * only values code can change on an entry after it has been filled.
             */
            public void setRaisePrice(String raisePrice) {
                this.raisePrice = raisePrice;
            }

            public String getRaiseFlag() {
                return raiseFlag;
            }

            public void setRaiseFlag(String raiseFlag) {
                this.raiseFlag = raiseFlag;
            }

            public String getRaiseRange() {
                return raiseRange;
            }

            public String getRaiseRangeMax() {
                return raiseRangeMax;
            }

            public String getRaiseDate() {
                return raiseDate;
            }
        }
    }
}
