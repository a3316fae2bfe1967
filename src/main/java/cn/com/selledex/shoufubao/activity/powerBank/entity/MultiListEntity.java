/*
 * Holds a response with a status code, a description and a result whose item list nests to any
 * depth, each item carrying a code, a name and its own child list of the same type.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 经营类目，逐级嵌套 (queryIndustryCategory): an item with a list opens the next level.
 */
public class MultiListEntity {

    private String code;
    private String desc;
    private ResultBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Only the item type is Serializable, so one item and its subtree can be written out,
         * provided the List it holds is itself serializable, but the wrapper objects cannot.
         */
        public static class ListBean implements Serializable {

            private String code;
            private String name;
            /**
             * The same type as the enclosing list, so one class serves every level; it stays null
             * when nothing set it, so a walker must test for null as well as empty.
             */
            private List<ListBean> list;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }
        }
    }
}
