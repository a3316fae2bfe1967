/*
 * Carries a response listing terminals by brand, serial and status name, plus a total string. Each
 * row also keeps a select flag that can be toggled through setSelect, while the other fields stay
 * read-only.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class CordListEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * select starts false for every row, so nothing is selected until setSelect(true) is
             * called.
             */
            private boolean select;
            private String brandName;
            private String termSerial;
            private String statusName;

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isSelect() {
                return select;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getTermSerial() {
                return termSerial;
            }

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
