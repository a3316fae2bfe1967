/*
 * Read-only nested data holder: resultBean is Serializable and carries an mchtCd and a list of
 * Serializable ListBean entries made of mchtCd, typeCode and typeName.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

public class ChangeTypeAllResponse extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    /**
     * Serializing a ResultBeanBean writes its list too, which works only when the list
     * implementation is Serializable.
     */
    public static class ResultBeanBean implements Serializable {

        private List<ListBean> list;
        private String mchtCd;

        public List<ListBean> getList() {
            return list;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public static class ListBean implements Serializable {

            private String mchtCd;
            private String typeCode;
            private String typeName;

            public String getMchtCd() {
                return mchtCd;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public String getTypeName() {
                return typeName;
            }

            /**
             * This is the only setter in the file. An entry's mchtCd can be overwritten after
             * filling, while typeCode and typeName cannot.
             */
            public void setMchtCd(String mchtCd) {
                this.mchtCd = mchtCd;
            }
        }
    }
}
