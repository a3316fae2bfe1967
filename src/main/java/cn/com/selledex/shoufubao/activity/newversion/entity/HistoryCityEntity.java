/*
 * Holds a list of cities, each with a name and a dicCodeSix code. Unlike most entities here it
 * does not extend BaseResponseEntity, so it has no code, desc or isSuccess. resultBean and
 * dataList are null when absent.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class HistoryCityEntity {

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

            private String dicCodeSix;
            private String name;

            public String getDicCodeSix() {
                return dicCodeSix;
            }

            public String getName() {
                return name;
            }
        }
    }
}
