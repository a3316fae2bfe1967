/*
 * Models a response whose resultBean holds a three-level tree: DataListBean groups hold ListBeanX
 * groups, which hold ListBean leaves with a code and a name. Only the leaves carry a code; the
 * upper levels have just a name and a child list.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class WxBussinessCategoryEntry extends BaseResponseEntity {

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

            /**
             * Child lists may be null at any level, since nothing here assigns them.
             */
            private List<ListBeanX> list;
            private String name;

            public List<ListBeanX> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            /**
             * ListBeanX and ListBean implement Serializable, so a second-level group can be
             * serialized with all its leaves, while a top-level DataListBean cannot.
             */
            public static class ListBeanX implements Serializable {

                private List<ListBean> list;
                private String name;

                public List<ListBean> getList() {
                    return list;
                }

                public String getName() {
                    return name;
                }

                public static class ListBean implements Serializable {

                    private String code;
                    private String name;

                    public String getCode() {
                        return code;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
