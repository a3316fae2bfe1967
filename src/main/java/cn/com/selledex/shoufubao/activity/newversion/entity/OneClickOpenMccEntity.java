/*
 * Models a response whose resultBean holds a tree of ListBean nodes, each with mccCode, mccName
 * and a child list of the same type.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class OneClickOpenMccEntity extends BaseResponseEntity {

    private ResultBean resultBean;

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String mccCode;
            private String mccName;
            /**
             * Self-referencing child list; a recursive walk must stop on a null or empty list, and
             * because ListBean is Serializable a node serializes together with its whole subtree.
             */
            private List<ListBean> list;

            public String getMccCode() {
                return mccCode;
            }

            public String getMccName() {
                return mccName;
            }

            public List<ListBean> getList() {
                return list;
            }
        }
    }
}
