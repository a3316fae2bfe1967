/*
 * Models a response whose resultBean lists terminal records, each with merchant code, bind status,
 * terminal id, device code, brand, business name, terminal type and status name.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class TerminalMangerEntry extends BaseResponseEntity {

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
             * bindStatus and statusName are separate strings; no method derives the name from the
             * status, so reading one says nothing about the other.
             */
            private String bindStatus;
            private String termId;
            private String deviceCd;
            private String posBrand;
            private String nameBusi;
            /**
             * termTp is a String code read as it stands; this class holds no mapping of it to a
             * label.
             */
            private String termTp;
            private String statusName;

            public String getMchtCd() {
                return mchtCd;
            }

            public String getBindStatus() {
                return bindStatus;
            }

            public String getTermId() {
                return termId;
            }

            public String getDeviceCd() {
                return deviceCd;
            }

            public String getPosBrand() {
                return posBrand;
            }

            public String getNameBusi() {
                return nameBusi;
            }

            public String getTermTp() {
                return termTp;
            }

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
