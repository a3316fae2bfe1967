/*
 * Read-only nested data holder: resultBean carries the strings transAmt and transNum beside list,
 * a list of Serializable ListBean rows of thirteen strings, each read through a getter.
 */
package cn.com.selledex.shoufubao.bean.mergereceipt;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

public class MergeReceiptItemEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    /**
     * This class is not Serializable, unlike ListBean, so only single rows can be serialized on
     * their own.
     */
    public static class ResultBeanBean {

        /**
         * transAmt and transNum are stored as given. Nothing here sums or counts list, so they can
         * differ from the rows it holds.
         */
        private String transAmt;
        private String transNum;
        private List<ListBean> list;

        public String getTransAmt() {
            return transAmt;
        }

        public String getTransNum() {
            return transNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String transTypeName;
            private String orderDate;
            private String transAmtDesc;
            /**
             * transStatusName sits beside transStatus, and nothing here derives one from the
             * other, so the two can disagree if filled that way.
             */
            private String transStatusName;
            private String transStatus;
            private String mchtCd;
            private String mchtName;
            private String nameBusi;
            /**
             * transDate and transTime are separate strings, and orderDate is a third. None is
             * parsed here, so joining or comparing them is up to the caller.
             */
            private String transDate;
            private String transTime;
            private String orderNo;
            private String systemNo;
            private String remark;

            public String getTransTypeName() {
                return transTypeName;
            }

            public String getOrderDate() {
                return orderDate;
            }

            public String getTransAmtDesc() {
                return transAmtDesc;
            }

            public String getTransStatusName() {
                return transStatusName;
            }

            public String getTransStatus() {
                return transStatus;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getMchtName() {
                return mchtName;
            }

            public String getNameBusi() {
                return nameBusi;
            }

            public String getTransDate() {
                return transDate;
            }

            public String getTransTime() {
                return transTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getSystemNo() {
                return systemNo;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
