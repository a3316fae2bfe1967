/*
 * Holds a response whose result bean carries three lists: generalUnitList and
 * publicInstitutionList of code-name pairs, and businessCategoryList of category rows. The only
 * logic is isYhMcc, which turns the string field of the same name into a boolean. Everything else
 * stores and returns values as given.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MccNameEntity {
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

    /**
     * The three lists are independent, and nothing here links a CommMccBean to a DataListBean or
     * fills one list from another.
     */
    public static class ResultBeanBean {
        private List<CommMccBean> generalUnitList;

        private List<CommMccBean> publicInstitutionList;

        private List<DataListBean> businessCategoryList;

        public List<CommMccBean> getGeneralUnitList() {
            return generalUnitList;
        }

        public void setGeneralUnitList(List<CommMccBean> generalUnitList) {
            this.generalUnitList = generalUnitList;
        }

        public List<CommMccBean> getPublicInstitutionList() {
            return publicInstitutionList;
        }

        public void setPublicInstitutionList(List<CommMccBean> publicInstitutionList) {
            this.publicInstitutionList = publicInstitutionList;
        }

        public List<DataListBean> getBusinessCategoryList() {
            return businessCategoryList;
        }

        public void setBusinessCategoryList(List<DataListBean> businessCategoryList) {
            this.businessCategoryList = businessCategoryList;
        }

        public static class DataListBean implements Serializable{
            private String mccCode;
            private String isYhMcc;
            private String flyersName;


            /**
             * Returns true only when isYhMcc is exactly "2"; null, empty, "02" or " 2" all give
             * false. getIsYhMcc returns the raw string, so use it for the stored value and this
             * method for the test.
             */
            public boolean isYhMcc(){
                return !(TextUtils.isEmpty(isYhMcc)) && TextUtils.equals("2",isYhMcc);

            }

            public String getIsYhMcc() {
                return isYhMcc;
            }

            public String getMccCode() {
                return mccCode;
            }

            public void setMccCode(String mccCode) {
                this.mccCode = mccCode;
            }

            public void setIsYhMcc(String isYhMcc) {
                this.isYhMcc = isYhMcc;
            }

            public String getFlyersName() {
                return flyersName;
            }

            public void setFlyersName(String flyersName) {
                this.flyersName = flyersName;
            }
        }

        /**
         * Code-name pair, Serializable so that a single entry can be serialized and passed on by
         * itself.
         */
        public static class CommMccBean implements Serializable{
            private String code;
            private String name;

            /**
             * Stores both values as given, with no null or empty check.
             */
            public CommMccBean(String code, String name) {
                this.code = code;
                this.name = name;
            }

            /**
             * Leaves code and name null until the setters run, so instances built this way rely on
             * setCode and setName.
             */
            public CommMccBean() {
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
