/*
 * A plain holder: three private fields, exposed by getters only, with no setters or constructor
 * that fill them.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

/**
 * 银行卡识别（orcDebitCard）的应答：resultBean 为银行卡识别结果
 */
public class DebitCardOcrEntity {

    private String code;
    private String desc;
    private DebitCardResultEntity resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public DebitCardResultEntity getResultBean() {
        return resultBean;
    }
}
