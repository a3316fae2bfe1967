/*
 * Carries a server or transport error code alongside its description, and the description also
 * becomes the Throwable message. Code 0001 marks a login that is no longer valid.
 */
package cn.com.selledex.shoufubao.apicomm;

import android.text.TextUtils;

public class ApiException extends Throwable {
    /**
     * Used for connection failures, timeouts and unknown hosts; ExceptionHandle turns it into the
     * string "500".
     */
    static final int CONNECT_ERROR = 500;

    private String code;
    private String errdesc;

    public ApiException(String code, String errdesc) {
        super(errdesc);
        setCode(code);
        setDesc(errdesc);
    }

    private void setDesc(String errdesc) {
        this.errdesc = errdesc;
    }

    public String getCode() {
        return code;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isUnAuthorized() {
        return TextUtils.equals(getCode(), "0001");
    }
}
