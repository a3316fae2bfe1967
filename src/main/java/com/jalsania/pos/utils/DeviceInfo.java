/*
 * Copies four android.os.Build values into public static string fields when the class loads.
 */
package com.jalsania.pos.utils;

import android.os.Build;

public class DeviceInfo {
    public static String boardName = Build.BOARD;
    public static String deviceName = Build.DEVICE;
    public static String displayName = Build.DISPLAY;
    public static String osVersion = Build.VERSION.RELEASE;

    public DeviceInfo() {
    }
}
