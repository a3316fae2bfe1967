/*
 * Holds a result list of named, coded nodes that nest through their own list field, forming a tree
 * of any depth; only the nodes are Serializable.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class AddressEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean implements Serializable {

            private String name;
            private List<DataListBean> list;
            private String code;

            /**
             * Sets only the name and leaves list and code null, so such a node is a leaf with no
             * code.
             */
            public DataListBean(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public List<DataListBean> getList() {
                return list;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
