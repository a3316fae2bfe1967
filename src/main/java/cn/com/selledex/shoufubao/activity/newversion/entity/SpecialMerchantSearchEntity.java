/*
 * Models a response whose resultBean lists records, each with a merchant code, business name,
 * timestamp string, status string and one boolean flag.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class SpecialMerchantSearchEntity extends BaseResponseEntity {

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

            private String mchtCd;
            /**
             * Primitive boolean, so an entry without it reads as false, never null.
             */
            private boolean newApplyFlag;
            private String merNameBusi;
            /**
             * Kept as a String, so sorting records by it compares text, not times.
             */
            private String recCrtTsStr;
            private String mchtStatus;

            public String getMchtCd() {
                return mchtCd;
            }

            public boolean isNewApplyFlag() {
                return newApplyFlag;
            }

            public String getMerNameBusi() {
                return merNameBusi;
            }

            public String getRecCrtTsStr() {
                return recCrtTsStr;
            }

            public String getMchtStatus() {
                return mchtStatus;
            }
        }
    }
}
