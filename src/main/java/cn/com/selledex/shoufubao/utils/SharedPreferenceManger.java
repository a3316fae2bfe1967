/*
 * Hands out one shared instance that wraps a SharedPreferences file chosen by each getInstance
 * call. The file and context are static, so every call rebinds them for all holders. As a result,
 * getPreferences and getEdit work on whichever file the latest getInstance call selected. The
 * clear methods walk the fixed list of file names rather than the current file.
 */
package cn.com.selledex.shoufubao.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManger {

    private static SharedPreferenceManger mInstance;

    private static Context mContext;

    // 存储数据的文件名
    private static String[] spNameDatas = {"defualt", "merchant_check_city"};

    /**
     * Each constant reads its name from spNameDatas by index, so the array and the enum must be
     * kept in step. A new file needs an entry in the array for clearAll to reach it.
     */
    public enum SPName {
        DEFUALT(spNameDatas[0]),
        MERCHANT_CITY(spNameDatas[1]);

        private String spName;

        SPName (String spName) {
            this.spName = spName;
        }

        public String getSpName() {
            return spName;
        }
    }

    private static SharedPreferences preferences;

    private SharedPreferenceManger (){}

    public static SharedPreferenceManger getInstance(Context context, SPName spName){

        if (mInstance == null) {
            synchronized (SharedPreferenceManger.class) {
                mInstance = new SharedPreferenceManger();
            }
        }

        mContext = context;

        // Rebinds the shared preferences to the requested file on every call, even when the
        // instance already exists.
        preferences = context.getSharedPreferences(spName.getSpName(), Context.MODE_PRIVATE);

        return mInstance;
    }

    public static SharedPreferenceManger getInstance(Context context){

        if (mInstance == null) {
            synchronized (SharedPreferenceManger.class) {
                mInstance = new SharedPreferenceManger();
            }
        }

        mContext = context;

        // spNameDatas[0] is the same file as SPName.DEFUALT.
        preferences = context.getSharedPreferences(spNameDatas[0], Context.MODE_PRIVATE);

        return mInstance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    // 获取存储数据的编辑器
    public SharedPreferences.Editor getEdit() {
        // Returns a fresh editor on each call; changes take effect only once the caller applies or
        // commits it.
        return preferences.edit();
    }

    public void clearAll() {
        for (String sp_name : spNameDatas) {
            // commit writes each file synchronously before the loop moves on to the next one.
            mContext.getSharedPreferences(sp_name, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    public void clearAllNoDefalut() {
        for (String sp_name : spNameDatas) {
            // Clears every listed file except the default one.
            if (!sp_name.equals(SPName.DEFUALT.getSpName())) {
                mContext.getSharedPreferences(sp_name, Context.MODE_PRIVATE).edit().clear().commit();
            }
        }
    }
}
