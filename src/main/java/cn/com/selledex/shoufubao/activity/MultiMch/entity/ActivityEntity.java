/*
 * Holds a parsed reply as code, desc and a ResultBean whose list carries ActivityBean records.
 * Setters on both levels let a mapper or a test fill every value.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import java.util.List;

/**
 * Reply of queryTransSumHandler: code, desc and the activity records of the account.
 */
public class ActivityEntity {

    private String code;
    private String desc;
    private ResultBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBean {

        /**
         * Stays null unless set, so a reply without the list yields null rather than an empty
         * list.
         */
        private List<ActivityBean> list;

        public List<ActivityBean> getList() {
            return list;
        }

        public void setList(List<ActivityBean> list) {
            this.list = list;
        }
    }
}
