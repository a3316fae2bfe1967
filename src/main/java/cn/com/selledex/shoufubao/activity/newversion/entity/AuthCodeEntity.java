/*
 * Holds a standalone result with its own status, content, content code, three text fields and a
 * request value. It does not extend BaseResponseEntity, so it has no isSuccess check and status is
 * read as a plain string.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class AuthCodeEntity {

    private String status;
    private String content;
    private String contentCode;
    private String text1;
    private String text2;
    private String text3;
    private String requestHttp;

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getContentCode() {
        return contentCode;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getRequestHttp() {
        return requestHttp;
    }
}
