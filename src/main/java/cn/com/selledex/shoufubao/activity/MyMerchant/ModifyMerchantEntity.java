/*
 * Carries a reply that has only a status code and a description, as two plain string properties
 * that are null until set.
 */
package cn.com.selledex.shoufubao.activity.MyMerchant;

/**
 * Reply of changeTicketNameHandler: code and desc only.
 */
public class ModifyMerchantEntity {

    private String code;
    private String desc;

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
}
