/*
 * Gives subclasses code, desc and a success check.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class BaseResponseEntity {

    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * A null code gives false, not an exception.
     */
    public boolean isSuccess() {
        return "0000".equals(code);
    }
}
