/*
 * Host-supplied loading display that ShowUtils uses for both showing and hiding once it is
 * registered.
 */
package com.galsara.sdk.config;

import android.content.Context;

/**
 * 描述信息：宿主App自定义的等待框，设置后SDK请求时的等待都交给它显示
 */
public interface IDiyDialogLoading {
    void showLoading(Context context);

    void hideLoading();
}
