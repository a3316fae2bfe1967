/*
 * Answer whose resultBean carries an info string and a list of strings. Either is null when absent
 * from the answer.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.util.List;

public class LogOffEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String info;
        private List<String> list;

        public String getInfo() {
            return info;
        }

        public List<String> getList() {
            return list;
        }
    }
}
