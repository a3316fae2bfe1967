/*
 * Read-only holder with three levels: resultBean wraps dataList, and each DataListBean holds
 * raisePriceTransCount and a data list of DataBean rows. Each row carries realName, accountNo,
 * raisePriceTrans, priceSharePercent and priceShareProfit strings.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class calculatorBean extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private List<DataBean> data;
            /**
             * raisePriceTransCount is stored as its own String. Nothing here counts data or sums
             * raisePriceTrans, so it can differ from data.size().
             */
            private String raisePriceTransCount;

            public List<DataBean> getData() {
                return data;
            }

            public String getRaisePriceTransCount() {
                return raisePriceTransCount;
            }

            public static class DataBean {

                private String realName;
                private String accountNo;
                private String raisePriceTrans;
                /**
                 * priceSharePercent and priceShareProfit are separate texts. No code here computes
                 * one from the other or from raisePriceTrans, so checking how they relate needs
                 * parsing.
                 */
                private String priceSharePercent;
                private String priceShareProfit;

                public String getRealName() {
                    return realName;
                }

                public String getAccountNo() {
                    return accountNo;
                }

                public String getRaisePriceTrans() {
                    return raisePriceTrans;
                }

                public String getPriceSharePercent() {
                    return priceSharePercent;
                }

                public String getPriceShareProfit() {
                    return priceShareProfit;
                }
            }
        }
    }
}
