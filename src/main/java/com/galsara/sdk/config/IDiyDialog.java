/*
 * Host-supplied toast display that ShowUtils uses in place of Toast once it is registered.
 */
package com.galsara.sdk.config;

/**
 * 描述信息：宿主App自定义的提示框，设置后SDK的提示都交给它显示
 */
public interface IDiyDialog {
    void showToast(String msg);
}
