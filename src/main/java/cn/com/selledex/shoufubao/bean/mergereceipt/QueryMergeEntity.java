/*
 * Read-only nested data holder: resultBean wraps list, a list of ListBean records with mchtName,
 * mchtCdDesc, switchTitle and mchtCd strings plus a switchFlag boolean.
 */
package cn.com.selledex.shoufubao.bean.mergereceipt;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class QueryMergeEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String mchtName;
            private String mchtCdDesc;
            private String switchTitle;
            /**
             * This is a primitive, so a record filled without this value reads as false rather
             * than null.
             */
            private boolean switchFlag;
            private String mchtCd;

            public String getMchtName() {
                return mchtName;
            }

            public String getMchtCdDesc() {
                return mchtCdDesc;
            }

            public String getSwitchTitle() {
                return switchTitle;
            }

            /**
             * Returns the flag as filled. There is no setter, so the value on an existing record
             * cannot be changed.
             */
            public boolean getSwitchFlag() {
                return switchFlag;
            }

            public String getMchtCd() {
                return mchtCd;
            }
        }
    }
}
