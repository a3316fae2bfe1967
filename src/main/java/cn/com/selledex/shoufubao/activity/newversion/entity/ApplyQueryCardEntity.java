/*
 * Only provides the nested PersonCertBean, a read-only name and code pair that ApplyQueryOneDeve
 * reuses for its personCert list. The outer classes hold no fields.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class ApplyQueryCardEntity {

    public static class ResultBeanBean {

        public static class PersonCertBean {

            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
