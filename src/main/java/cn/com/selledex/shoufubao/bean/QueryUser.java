/*
 * Wraps a user-center query reply that holds only an AuthDic value, which stays null until set.
 */
package cn.com.selledex.shoufubao.bean;

/**
 * Description:用户中心查询用户返回
 */
public class QueryUser {

    private AuthDic authDict;

    public AuthDic getAuthDict() {
        return authDict;
    }

    public void setAuthDict(AuthDic authDict) {
        this.authDict = authDict;
    }
}
