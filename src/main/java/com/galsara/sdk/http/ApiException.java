/*
 * Holds a server refusal: desc becomes the message and code is kept for getCode. As an
 * IOException, it can be thrown from a Retrofit converter.
 */
package com.galsara.sdk.http;

import java.io.IOException;

/**
 * 描述信息：服务端返回的失败应答（code不为"0000"）
 */
public class ApiException extends IOException {
    private final String code;

    public ApiException(String code, String desc) {
        super(desc);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
