/*
 * Stores users in a SQLite table with the mobile number as primary key and the whole object as a
 * Gson JSON string. The helper is created on first use from the SDK context, so Utils.init must
 * have run first; each operation fetches the writable database through db().
 */
package com.galsara.sdk.greendao.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galsara.sdk.AppService;
import com.galsara.sdk.Utils;
import com.galsara.sdk.bean.User;

/**
 * 描述信息：SDK用户表，按手机号保存用户查询的结果
 */
public class UserDaoOpt {
    private static SQLiteOpenHelper helper;

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            // The database file and table are created once, at version 1.
            helper = new SQLiteOpenHelper(Utils.getContext(), "galsara_sdk.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE SDK_USER (MOBILE_NO TEXT PRIMARY KEY, JSON TEXT NOT NULL)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    // 增加数据的方法，同一手机号的用户被替换
    public static void insertData(User user) {
        ContentValues values = new ContentValues();
        values.put("MOBILE_NO", user.getMobileNo());
        values.put("JSON", AppService.getGson().toJson(user));
        // A row with the same mobile number is replaced rather than rejected.
        db().insertWithOnConflict("SDK_USER", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // 删除所有的方法
    public static void deleteAllData() {
        db().delete("SDK_USER", null, null);
    }

    // 按手机号查询，没有时为null
    public static User queryForId(String mobileNo) {
        // Try-with-resources closes the cursor even when parsing throws.
        try (Cursor cursor = db().query("SDK_USER", new String[]{"JSON"}, "MOBILE_NO = ?",
                new String[]{mobileNo}, null, null, null)) {
            // Only the first matching row is read; the primary key allows at most one.
            return cursor.moveToFirst() ? AppService.getGson().fromJson(cursor.getString(0), User.class) : null;
        }
    }
}
