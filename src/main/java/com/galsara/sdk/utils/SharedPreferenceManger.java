/*
 * Opens a private SharedPreferences file per SPName. The file name is "galsara_sdk_" plus the
 * constant's name, for example galsara_sdk_AppInfo.
 */
package com.galsara.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsara.sdk.Utils;

/**
 * 描述信息：SDK的一个SharedPreferences文件，按SPName区分
 */
public class SharedPreferenceManger {
    private final SharedPreferences sharedPreferences;

    public SharedPreferenceManger(SPName name) {
        sharedPreferences = Utils.getContext().getSharedPreferences("galsara_sdk_" + name.name(), Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        // Each call makes a new Editor, so edits must be committed or applied on the same Editor
        // they were made on.
        return sharedPreferences.edit();
    }

    /**
     * 清除SDK的全部配置
     */
    public static void clearAll() {
        for (SPName name : SPName.values()) {
            // commit writes each file synchronously before the next one is cleared.
            new SharedPreferenceManger(name).getEditor().clear().commit();
        }
    }
}
