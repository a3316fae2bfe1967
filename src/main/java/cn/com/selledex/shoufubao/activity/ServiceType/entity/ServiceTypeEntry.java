package cn.com.selledex.shoufubao.activity.ServiceType.entity;

/**
 * Reply of operatorServiceTypeHandler: the terminal's service type (fjxflag). The same bean is one
 * option of the list, by its name and whether it is selected.
 */
public class ServiceTypeEntry {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String fjxflag;
        private String name;
        private boolean select;

        public ResultBeanBean(String name, boolean select) {
            this.name = name;
            this.select = select;
        }

        public String getFjxflag() {
            return fjxflag;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
