/*
 * Maps each authentication state to its authenFlag string; NOT_User's "-1" is not among the listed
 * authenFlag values.
 */
package com.galsara.sdk.bean;

/**
 * 描述信息：用户认证状态，取值同User的authenFlag
 */
public enum UserAuthState {
    NOT_User("-1"),
    NOT_Save("0"),
    OK_Save("1"),
    ON_RealName("2"),
    OK_RealName("3"),
    ERR_RealName("4"),
    UPLOAD_RealName("5");

    private String state;

    UserAuthState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
