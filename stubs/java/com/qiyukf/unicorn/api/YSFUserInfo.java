/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn): the signed-in user (id and a JSON
 * text of details).
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
