/*
 * Holds one SDK request. Its Head carries the TAG's transaction code, the build time and the SDK
 * version, and its body holds string parameters in insertion order; both are sent as JSON.
 */
package com.galsara.sdk.http;

import com.galsara.sdk.config.ConfigUtils;
import com.galsara.sdk.excute.TAG;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 描述信息：SDK请求报文：head为交易码和流水信息，body为各接口的参数。以JSON上送
 */
public class BaseRequest {
    private final Head head;
    /**
     * LinkedHashMap keeps keys in put order; putting a key again replaces its value but keeps its
     * first position.
     */
    private final Map<String, String> body = new LinkedHashMap<>();

    public BaseRequest(TAG tag) {
        head = new Head(tag.value());
    }

    public void put(String key, String value) {
        body.put(key, value);
    }

    public String get(String key) {
        return body.get(key);
    }

    public Head getHead() {
        return head;
    }

    public static class Head {
        private final String transCode;
        /**
         * Fixed once when the request is built, in the device's default time zone, so a reused
         * request keeps its original time.
         */
        private final String transTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        private final String sdkVersion = ConfigUtils.sdkVersion;
        private String transLogNo;

        Head(String transCode) {
            this.transCode = transCode;
        }

        public void setTransLogNo(String transLogNo) {
            this.transLogNo = transLogNo;
        }
    }
}
