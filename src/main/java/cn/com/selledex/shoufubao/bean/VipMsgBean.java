/*
 * Read-only nested data holder: resultBean wraps dataList, a list of DataListBean entries with
 * title, content, dtCreate, id and readFlag strings.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class VipMsgBean extends BaseResponseEntity {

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

            private String title;
            private String content;
            private String dtCreate;
            private String id;
            /**
             * readFlag is a String, not a boolean, and has no setter, so its value cannot change
             * on an existing object. A null here is not the same as false.
             */
            private String readFlag;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getDtCreate() {
                return dtCreate;
            }

            public String getId() {
                return id;
            }

            public String getReadFlag() {
                return readFlag;
            }
        }
    }
}
