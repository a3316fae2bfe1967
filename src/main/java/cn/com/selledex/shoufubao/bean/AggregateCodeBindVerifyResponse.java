/*
 * Models an answer whose resultBean lists merchants with a type name, a merchant code, a business
 * name and two flags. The result and list types are Serializable, so they can be carried in an
 * Intent or Bundle.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

public class AggregateCodeBindVerifyResponse extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String typeName;
            /**
             * xw and auth are primitives and default to false when the answer leaves them out.
             */
            private boolean xw;
            private boolean auth;
            private String mchtCd;
            private String nameBusi;

            public String getTypeName() {
                return typeName;
            }

            public boolean isXw() {
                return xw;
            }

            public boolean isAuth() {
                return auth;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getNameBusi() {
                return nameBusi;
            }
        }
    }
}
