/*
 * Base reply wrapper that keeps the ApiRespose and renders its values as JSON; the subclasses add
 * only a constructor.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.excute.ApiRespose;

import org.json.JSONObject;

/**
 * 描述信息：接口应答的基类。子类声明的字段名就是从应答JSON中取出的键，取值通过respose读取
 */
public class Key {
    protected ApiRespose respose;

    public Key(ApiRespose apiRespose) {
        this.respose = apiRespose;
    }

    /**
     * 取出的键值，JSON文本
     */
    public String getJson() {
        return new JSONObject(respose.getValues()).toString();
    }

    @Override
    public String toString() {
        // For example, a KeyPay holding one value prints as KeyPay{"orderId":"1"}.
        return getClass().getSimpleName() + getJson();
    }
}
