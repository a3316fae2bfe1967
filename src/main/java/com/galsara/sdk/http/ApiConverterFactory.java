/*
 * Converts SDK messages for Retrofit. An outgoing BaseRequest becomes a JSON body through
 * AppService's Gson. An incoming body for a String call is decrypted, checked for code "0000" and
 * cut down to the resultBean text. A failure at any step reaches the caller as an IOException, and
 * a server refusal keeps its code as an ApiException.
 */
package com.galsara.sdk.http;

import com.galsara.sdk.AppService;
import com.galsara.sdk.utils.encrypt.PublicKeySecurityUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述信息：SDK报文的转换。请求：BaseRequest转JSON。应答：服务端以PrivateKeySecurityUtil的格式
 * ({one, two, three})加密的JSON，由PublicKeySecurityUtil.decryptParams解密；其中code为"0000"时
 * 结果为resultBean，否则抛出ApiException(code, desc)
 */
public class ApiConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null for any other type lets Retrofit ask the next converter factory.
        if (type != BaseRequest.class) {
            return null;
        }
        return (Converter<BaseRequest, RequestBody>) request ->
                RequestBody.create(JSON, AppService.getGson().toJson(request));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return (Converter<ResponseBody, String>) body -> {
            try {
                String json = PublicKeySecurityUtil.decryptParams(body.string());
                // A null from decryptParams is treated as a failed signature check.
                if (json == null) {
                    throw new IOException("应答签名校验失败");
                }
                JSONObject answer = new JSONObject(json);
                // A missing code is read as empty, so it fails the check below and is treated as a
                // refusal.
                String code = answer.optString("code");
                if (!"0000".equals(code)) {
                    throw new ApiException(code, answer.optString("desc"));
                }
                JSONObject result = answer.optJSONObject("resultBean");
                // A success without resultBean yields "{}", never null.
                return result == null ? "{}" : result.toString();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException("应答解析失败", e);
            }
        };
    }
}
