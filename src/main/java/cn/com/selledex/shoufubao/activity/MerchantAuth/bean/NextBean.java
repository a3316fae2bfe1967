package cn.com.selledex.shoufubao.activity.MerchantAuth.bean;

/**
 * Status and text pair, readable through getters only, with no setters.
 */
public class NextBean {

    private String status;
    private String text;

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
