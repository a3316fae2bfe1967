/*
 * Mirrors the reply shape as code and desc plus a resultBean wrapping datalist. Each entry in
 * datalist carries a name, a value, a min and max kept as strings, and a flag.
 */
package cn.com.selledex.shoufubao.activity.ComServiceSet.entry;

import java.util.List;

/**
 * Reply of queryCommunicationHandler: the communication-fee collection cycles to choose from,
 * each with its amount range; isChoose marks the one in force.
 */
public class CommunicationEntity {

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

        /**
         * Remains null when the reply has no datalist.
         */
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public static class DatalistBean {

            private String name;
            private String value;
            /**
             * The range bounds stay strings, so numeric comparison needs parsing first, and a
             * value absent from the reply is null.
             */
            private String min;
            private String max;
            /**
             * Defaults to false when not set. The getter keeps the name isChoose rather than an
             * isIsChoose form.
             */
            private boolean isChoose;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public String getMin() {
                return min;
            }

            public String getMax() {
                return max;
            }

            public boolean isChoose() {
                return isChoose;
            }
        }
    }
}
