package com.galsara.sdk.utils;

/**
 * 描述信息：SDK的SharedPreferences文件名
 */
public enum SPName {
    /**
     * 应用信息：APPKEY、认证状态、定位信息
     */
    AppInfo,
    /**
     * 用户信息：手机号、认证标识、客户号
     */
    UserInfo
}
