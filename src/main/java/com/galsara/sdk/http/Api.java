/*
 * Declares the SDK's two Retrofit calls. Both POST a BaseRequest to the same path, and the second
 * also adds a no-cache request header.
 */
package com.galsara.sdk.http;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 描述信息：SDK的接口：每个请求以BaseRequest上送到同一入口，按head中的交易码处理；
 * 应答解密后为该接口的结果JSON（见ApiConverterFactory）
 */
public interface Api {

    @POST("sdkEntry.action")
    Call<String> request(@Body BaseRequest request);

    /**
     * 不经缓存，立即请求
     */
    @Headers("Cache-Control: no-cache")
    @POST("sdkEntry.action")
    Call<String> requestNow(@Body BaseRequest request);
}
