package cn.com.selledex.shoufubao.utils;

import android.util.Log;

import cn.com.selledex.shoufubao.contants.Contants;

public class Logger {
    /**
     * Private and never changed here, so all output depends on Contants.DEBUG alone.
     */
    private static boolean isRelese = false;

    /**
     * 打印到标准输出
     */
    public static void syso(String msg) {
        if (Contants.DEBUG || isRelese) {
            System.out.println(msg);
        }
    }

    /**
     * 打印info级别日志
     *
     * @param tag tag
     * @param msg 内容
     */
    public static void i(String tag, String msg) {
        if (Contants.DEBUG || isRelese) {
            Log.i(tag, msg);
        }
    }

    /**
     * 打印debug级别日志
     *
     * @param tag tag
     * @param msg 内容
     */
    public static void d(String tag, String msg) {
        if (Contants.DEBUG || isRelese) {
            Log.d(tag, msg);
        }
    }

    /**
     * 打印错误输出信息
     *
     * @param tag tag
     * @param msg 内容
     */
    public static void e(String tag, String msg) {
        if (Contants.DEBUG || isRelese) {
            Log.e(tag, msg);
        }
    }


    /**
     * 打印警告级别日志
     *
     * @param tag tag
     * @param msg 内容
     */
    public static void w(String tag, String msg) {
        if (Contants.DEBUG || isRelese) {
            Log.w(tag, msg);
        }
    }

    /**
     * 打印verbose级别日志
     *
     * @param tag tag
     * @param msg 内容
     */
    public static void v(String tag, String msg) {
        if (Contants.DEBUG || isRelese) {
            Log.v(tag, msg);
        }
    }
}
