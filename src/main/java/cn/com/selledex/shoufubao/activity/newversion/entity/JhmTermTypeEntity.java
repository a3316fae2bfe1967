/*
 * Holds a response of four option lists, all built from the same CommListBean type of name and
 * code, so one piece of code can render any of them.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.util.List;

public class JhmTermTypeEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<CommListBean> typeList;
        private List<CommListBean> statusList;
        private List<CommListBean> zsFlagList;
        private List<CommListBean> termPolicyList;

        public List<CommListBean> getTypeList() {
            return typeList;
        }

        public List<CommListBean> getStatusList() {
            return statusList;
        }

        public List<CommListBean> getZsFlagList() {
            return zsFlagList;
        }

        public List<CommListBean> getTermPolicyList() {
            return termPolicyList;
        }

        public static class CommListBean {

            private String name;
            /**
             * list nests more CommListBean entries, so options can form a tree, and it is null
             * where a node has no children.
             */
            private List<CommListBean> list;
            private String code;

            public String getName() {
                return name;
            }

            public List<CommListBean> getList() {
                return list;
            }

            public String getCode() {
                return code;
            }

            /**
             * True only for code "1"; null or any other code gives false.
             */
            public boolean showZs() {
                return TextUtils.equals("1", code);
            }
        }
    }
}
