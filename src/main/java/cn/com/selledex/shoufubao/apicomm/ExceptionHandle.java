/*
 * Maps any Throwable from a request to an ApiException. Existing ApiExceptions pass through
 * unchanged. HTTP errors keep their status code and take the server's desc when the error body
 * parses. Network failures get code 500 with a fixed hint, and everything else gets 500 with the
 * default text.
 */
package cn.com.selledex.shoufubao.apicomm;

import android.text.TextUtils;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 请求异常处理
 */
class ExceptionHandle {

    static ApiException handleException(Throwable e) {
        // Passing the exception through keeps business codes such as 0001 intact for the relogin
        // check.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        String errMsg = "请求失败";
        //网络异常
        if (e instanceof HttpException) {
            try {
                // For a 404 whose body parses with desc set, the result has code "404" and that
                // desc; if reading the body throws IOException, the default 请求失败 is kept.
                String errBody = ((HttpException) e).response()
                        .errorBody().string();

                BaseResponseEntity value = JSONUtils.fromJson(errBody, BaseResponseEntity.class);
                if (value != null && !TextUtils.isEmpty(value.getDesc())) {
                    errMsg = value.getDesc();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return new ApiException(((HttpException) e).code() + "", errMsg);
        } else if (e instanceof ConnectException) { //连接失败
            return new ApiException(ApiException.CONNECT_ERROR + "", "请检查网络");
        } else if (e instanceof SocketTimeoutException) {  //连接超时
            return new ApiException(ApiException.CONNECT_ERROR + "", "请求超时");
        } else if (e instanceof UnknownHostException) {
            return new ApiException(ApiException.CONNECT_ERROR + "", "请检查网络");
        } else {
            return new ApiException("500" + "", errMsg);  //其他原因
        }
    }
}
