/*
 * Models a response whose resultBean holds three sections, percent, rate and priceSharePercent,
 * each a title with a list of strings. rate is a list of such sections while the other two are
 * single objects. The three section classes have the same shape but are distinct types, so code
 * cannot pass one where another is expected.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class MyPolicyEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private PercentBean percent;
        /**
         * The only section held as a List; each RateBean has its own title and lists, and any of
         * them may be null since nothing here fills them.
         */
        private List<RateBean> rate;
        private PriceSharePercentBean priceSharePercent;

        public PercentBean getPercent() {
            return percent;
        }

        public List<RateBean> getRate() {
            return rate;
        }

        public PriceSharePercentBean getPriceSharePercent() {
            return priceSharePercent;
        }

        public static class RateBean {

            private String title;
            private List<String> lists;

            public String getTitle() {
                return title;
            }

            public List<String> getLists() {
                return lists;
            }
        }

        public static class PercentBean {

            private String title;
            private List<String> lists;

            public String getTitle() {
                return title;
            }

            public List<String> getLists() {
                return lists;
            }
        }

        public static class PriceSharePercentBean {

            private List<String> lists;
            private String title;

            public List<String> getLists() {
                return lists;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
