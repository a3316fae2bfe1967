/*
 * Read-only nested data holder: resultBean wraps dataList, a list of DataListBean rows, each
 * holding a createTimeStr and a sendersAmount string.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class WriteOffDetailEntry extends BaseResponseEntity {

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

            private String createTimeStr;
            /**
             * sendersAmount is text, so any total over the rows needs each value parsed, and a
             * null value has to be handled before parsing.
             */
            private String sendersAmount;

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public String getSendersAmount() {
                return sendersAmount;
            }
        }
    }
}
