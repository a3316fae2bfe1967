package com.zallalin.terminal;

/**
 * 全局状态标志类
 * 存放应用程序中使用的全局状态标志
 */
public final class StatusFlags {
    // 全局状态标志，默认为false
    public static boolean isBusy = false;
}
