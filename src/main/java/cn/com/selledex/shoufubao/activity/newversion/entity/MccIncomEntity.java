/*
 * Holds a response made of a code, a description and a result bean carrying businessCategoryList,
 * a list of category rows each made of four strings. Every member is a plain getter or setter with
 * no logic, so each field stays null until it is set.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class MccIncomEntity {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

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

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBeanBean {

        /**
         * Stays null until set. getBusinessCategoryList returns this same list reference, so
         * changes made through it affect the stored list.
         */
        private List<DataListBean> businessCategoryList;

        public List<DataListBean> getBusinessCategoryList() {
            return businessCategoryList;
        }

        public void setBusinessCategoryList(List<DataListBean> businessCategoryList) {
            this.businessCategoryList = businessCategoryList;
        }

        /**
         * Only the rows are Serializable; the enclosing classes are not, so a single row can be
         * serialized and passed on by itself.
         */
        public static class DataListBean implements Serializable{

            /**
             * mccCode and the three name strings are stored exactly as given, with no trimming or
             * checks.
             */
            private String mccCode;
            private String moversName;
            private String flyersName;
            private String stairName;

            public String getMccCode() {
                return mccCode;
            }

            public void setMccCode(String mccCode) {
                this.mccCode = mccCode;
            }

            public String getFlyersName() {
                return flyersName;
            }

            public void setFlyersName(String flyersName) {
                this.flyersName = flyersName;
            }

            public String getMoversName() {
                return moversName;
            }

            public void setMoversName(String moversName) {
                this.moversName = moversName;
            }

            public String getStairName() {
                return stairName;
            }

            public void setStairName(String stairName) {
                this.stairName = stairName;
            }
        }
    }
}
