/*
 * Read-only nested data holder: resultBean carries a total string and data, a list of DataBean
 * records with serialNum, posBrand, posName, posType, assetFlag and policy strings.
 */
package cn.com.selledex.shoufubao.bean.termlaidin;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class TermnalLaidInEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * total is its own String and is never computed from data here. It can differ from
         * data.size() and needs parsing before any arithmetic.
         */
        private String total;
        private List<DataBean> data;

        public String getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String serialNum;
            private String posBrand;
            private String posName;
            private String posType;
            /**
             * assetFlag is text, not a boolean, so the caller has to handle a null or unexpected
             * value.
             */
            private String assetFlag;
            private String policy;

            public String getSerialNum() {
                return serialNum;
            }

            public String getPosBrand() {
                return posBrand;
            }

            public String getPosName() {
                return posName;
            }

            public String getPosType() {
                return posType;
            }

            public String getAssetFlag() {
                return assetFlag;
            }

            public String getPolicy() {
                return policy;
            }
        }
    }
}
