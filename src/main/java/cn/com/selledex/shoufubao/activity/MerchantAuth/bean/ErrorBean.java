package cn.com.selledex.shoufubao.activity.MerchantAuth.bean;

import java.io.Serializable;

/**
 * A form field's error: its title and description, and with a second description a suggested
 * value (smParamValue / smParamCode) the user may take over.
 */
public class ErrorBean implements Serializable {

    private String title;
    private String errorDesc;
    private String errorDesc2;
    private String smParamValue;
    private String smParamCode;

    public String getTitle() {
        return title;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getErrorDesc2() {
        return errorDesc2;
    }

    public String getSmParamValue() {
        return smParamValue;
    }

    public String getSmParamCode() {
        return smParamCode;
    }
}
