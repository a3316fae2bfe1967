/*
 * Holds the reply of the user query; UserDaoOpt stores it as JSON, keyed by mobileNo. Fields have
 * getters only.
 */
package com.galsara.sdk.bean;

/**
 * 描述信息：SDK用户信息，用户查询接口的应答，保存在本地数据库中
 */
public class User {
    private String mobileNo;
    private String customerId;
    /**
     * 实名认证标识：0 未保存信息，1 已保存，2 审核中，3 已实名，4 审核未通过，5 上传中
     */
    private String authenFlag;
    private String cashCardFlag;
    private String heightAuth;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getAuthenFlag() {
        return authenFlag;
    }

    public String getCashCardFlag() {
        return cashCardFlag;
    }

    public String getHeightAuth() {
        return heightAuth;
    }
}
