/*
 * Observer base for SDK calls. onStart shows the loading dialog when showLoading is set, and
 * onComplete or onError hides it again. onError passes an ApiException's own message and code to
 * onFailure, and turns any other error into a generic network message with code "-1".
 */
package com.galsara.sdk.http;

import android.content.Context;

import com.galsara.sdk.ShowUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * 描述信息：SDK请求的订阅者。请求开始时按需显示等待框，结束时关闭；成功的结果(JSON文本)交给
 * onSuccess，失败交给onFailure(提示, 错误码)
 */
public abstract class ApiSubscriber extends DisposableObserver<Object> {
    private final Context context;
    private final boolean showLoading;

    public ApiSubscriber(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart() {
        if (showLoading) {
            ShowUtils.showLoading(context);
        }
    }

    /**
     * Does nothing by default; subclasses override it to receive the result JSON.
     */
    public void onSuccess(String json) {
    }

    @Override
    public void onComplete() {
        if (showLoading) {
            ShowUtils.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showLoading) {
            ShowUtils.hideLoading();
        }
        if (e instanceof ApiException) {
            onFailure(e.getMessage(), ((ApiException) e).getCode());
        } else {
            onFailure("网络连接失败，请稍后重试！", "-1");
        }
    }

    public void onFailure(String msg, String code) {
    }
}
