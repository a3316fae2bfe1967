/*
 * Models a response whose resultBean carries a single tmpMerNo string, the same field name
 * SpecialMerchant3rdEntity also reads.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class SpecialMerchantEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String tmpMerNo;

        public String getTmpMerNo() {
            return tmpMerNo;
        }
    }
}
